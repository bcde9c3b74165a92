// Stand-in for the ShareTrace install-attribution SDK (not served): the app only starts it.
package cn.net.shoot.sharetracesdk;

import android.app.Application;

public final class ShareTrace {
  private ShareTrace() {}

  public static void init(Application application) {}
}
