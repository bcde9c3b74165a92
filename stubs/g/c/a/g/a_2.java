// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package g.c.a.g;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import g.c.a.i.e_2;

/** Options picker builder: keeps the settings in a picker config; a() builds the picker. */
public class a_2 {
    private final Context context;
    private final g.c.a.k.b.Config config = new g.c.a.k.b.Config();

    public a_2(Context context, e_2 listener) {
        this.context = context;
        config.optionsListener = listener;
    }

    public a_2 g(ViewGroup decorView) { config.decor = decorView; return this; }
    public a_2 k(float lineSpacingMultiplier) { config.lineSpacing = lineSpacingMultiplier; return this; }
    public a_2 l(int outsideColor) { config.outsideColor = outsideColor; return this; }
    public a_2 o(int barColor) { config.barColor = barColor; return this; }
    public a_2 p(int textColorOut) { config.textColorOut = textColorOut; return this; }
    public a_2 f(int textSizeSp) { config.textSize = textSizeSp; return this; }
    public a_2 b(boolean outsideCancelable) { config.outsideCancelable = outsideCancelable; return this; }
    public a_2 j(int itemsVisible) { config.itemsVisible = itemsVisible; return this; }
    public a_2 i(WheelView.DividerType dividerType) { config.dividerType = dividerType; return this; }
    public a_2 h(int dividerColor) { config.dividerColor = dividerColor; return this; }
    public a_2 e(String cancelText) { config.cancelText = cancelText; return this; }
    public a_2 n(String submitText) { config.submitText = submitText; return this; }
    public a_2 m(int bgColor) { config.bgColor = bgColor; return this; }
    public a_2 d(int buttonBgColor) { config.buttonBgColor = buttonBgColor; return this; }
    public a_2 q(int textColorCenter) { config.textColorCenter = textColorCenter; return this; }
    public a_2 c(int buttonTextColor) { config.buttonTextColor = buttonTextColor; return this; }
    public a_2 r(Typeface typeface) { config.typeface = typeface; return this; }

    public g.c.a.k.b a() {
        return new g.c.a.k.b(context, config);
    }
}
