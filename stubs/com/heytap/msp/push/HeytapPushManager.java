// Stand-in for the OPPO (HeyTap) push SDK (not served): the app only starts it.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
  private HeytapPushManager() {}

  public static void init(Context context, boolean debug) {}
}
