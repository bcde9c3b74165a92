// AutoDispose's view scope under the name the app's code was compiled against; hands on to the
// served autodispose2-android library.
package f.i0;

import android.view.View;

import autodispose2.ScopeProvider;
import autodispose2.android.ViewScopeProvider;

public final class c {
  private c() {}

  public static ScopeProvider e(View view) {
    return ViewScopeProvider.from(view);
  }
}
