// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package g.c.a.i;

import android.view.View;

import java.util.Date;

/** Called when the time picker is confirmed, with the picked day at 00:00. */
public interface g_2 {
    void a(Date date, View v);
}
