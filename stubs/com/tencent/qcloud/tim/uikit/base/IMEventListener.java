// Stand-in for TUIKit's IM event listener (not served).
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public abstract class IMEventListener {
  public void onConnected() {}

  public void onDisconnected(int code, String desc) {}

  public void onForceOffline() {}

  public void onNewMessage(V2TIMMessage msg) {}

  public void onRefreshConversation(List<V2TIMConversation> conversations) {}

  public void onUserSigExpired() {}

  public void onWifiNeedAuth(String name) {}
}
