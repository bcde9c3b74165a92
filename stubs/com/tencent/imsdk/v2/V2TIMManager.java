// Stand-in for the Tencent IM SDK's manager (the served SDK runs only through an Android-only
// native library): with no IM server, logging out always succeeds.
package com.tencent.imsdk.v2;

public final class V2TIMManager {
  private static final V2TIMManager INSTANCE = new V2TIMManager();

  public static V2TIMManager getInstance() {
    return INSTANCE;
  }

  public void logout(V2TIMCallback callback) {
    callback.onSuccess();
  }
}
