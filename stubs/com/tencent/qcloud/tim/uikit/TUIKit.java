// Stand-in for Tencent's TUIKit (not served; its IM engine is an Android-only native library):
// it keeps the listeners the app adds, so the caller can play the IM service's part.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TUIKit {
  private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();

  private TUIKit() {}

  public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {}

  public static void addIMEventListener(IMEventListener listener) {
    listeners.add(listener);
  }

  public static void removeIMEventListener(IMEventListener listener) {
    listeners.remove(listener);
  }

  public static List<IMEventListener> getIMEventListeners() {
    return listeners;
  }
}
