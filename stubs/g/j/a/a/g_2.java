// The app-channel reader under the name the app's code was compiled against; hands on to the
// served Umeng common library, which reads the channel from the app's metadata.
package g.j.a.a;

import android.content.Context;

import com.umeng.commonsdk.utils.UMUtils;

public final class g_2 {
  private g_2() {}

  public static String b(Context context) {
    return UMUtils.getChannel(context);
  }
}
