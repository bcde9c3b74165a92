// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package g.c.a.g;

import android.content.Context;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import g.c.a.i.g_2;

import java.util.Calendar;

/** Time (year/month/day) picker builder: keeps the settings in a picker config; a() builds the picker. */
public class b {
    private final Context context;
    private final g.c.a.k.b.Config config = new g.c.a.k.b.Config();

    public b(Context context, g_2 listener) {
        this.context = context;
        config.timeListener = listener;
    }

    public b h(ViewGroup decorView) { config.decor = decorView; return this; }
    public b l(float lineSpacingMultiplier) { config.lineSpacing = lineSpacingMultiplier; return this; }
    public b m(int outsideColor) { config.outsideColor = outsideColor; return this; }
    public b q(int barColor) { config.barColor = barColor; return this; }
    public b r(int textColorOut) { config.textColorOut = textColorOut; return this; }
    public b f(int textSizeSp) { config.textSize = textSizeSp; return this; }
    public b b(boolean outsideCancelable) { config.outsideCancelable = outsideCancelable; return this; }
    public b k(int itemsVisible) { config.itemsVisible = itemsVisible; return this; }
    public b j(WheelView.DividerType dividerType) { config.dividerType = dividerType; return this; }
    public b i(int dividerColor) { config.dividerColor = dividerColor; return this; }
    public b e(String cancelText) { config.cancelText = cancelText; return this; }
    public b p(String submitText) { config.submitText = submitText; return this; }
    public b o(int bgColor) { config.bgColor = bgColor; return this; }
    public b d(int buttonBgColor) { config.buttonBgColor = buttonBgColor; return this; }
    public b t(int textColorCenter) { config.textColorCenter = textColorCenter; return this; }
    public b c(int buttonTextColor) { config.buttonTextColor = buttonTextColor; return this; }
    /** The date the wheels start on; it is clamped into the range. */
    public b g(Calendar date) { config.date = date; return this; }
    public b n(Calendar start, Calendar end) { config.start = start; config.end = end; return this; }
    /** x offsets (px) of the year, month, day, hour, minute and second wheels; only the first three are used. */
    public b s(int year, int month, int day, int hour, int minute, int second) {
        config.labelOffsets = new int[] {year, month, day, hour, minute, second};
        return this;
    }

    public g.c.a.k.b a() {
        return new g.c.a.k.b(context, config);
    }
}
