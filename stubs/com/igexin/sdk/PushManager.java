// Stand-in for the Getui push SDK's PushManager (not served): no push service, but it keeps the
// on/off state the settings screen shows and changes; initialize turns push on, as the SDK does.
package com.igexin.sdk;

import android.content.Context;

public final class PushManager {
  private static final PushManager INSTANCE = new PushManager();
  private boolean pushOn;

  public static PushManager getInstance() {
    return INSTANCE;
  }

  public void initialize(Context context) {
    pushOn = true;
  }

  public boolean isPushTurnedOn(Context context) {
    return pushOn;
  }

  public void turnOnPush(Context context) {
    pushOn = true;
  }

  public void turnOffPush(Context context) {
    pushOn = false;
  }
}
