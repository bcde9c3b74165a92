// Timber's logger under the name the app's code was compiled against; hands on to the served
// Timber library.
package o.a;

import timber.log.Timber;

public final class a_2 {
  public static final Logger a = new Logger();

  private a_2() {}

  public static final class Logger {
    public void a(String message) {
      Timber.d(message);
    }

    public void d(String message) {
      Timber.d(message);
    }
  }
}
