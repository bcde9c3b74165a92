// Stand-in for TUIKit's configuration (not served).
package com.tencent.qcloud.tim.uikit.config;

public final class TUIKitConfigs {
  private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

  public static TUIKitConfigs getConfigs() {
    return CONFIGS;
  }
}
