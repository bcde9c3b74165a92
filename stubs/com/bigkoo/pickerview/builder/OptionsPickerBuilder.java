// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

/** Options picker builder: keeps the settings in a picker config; build() builds the picker. */
public class OptionsPickerBuilder {
    private final Context context;
    private final BasePickerView.Config config = new BasePickerView.Config();

    /**
     * As in the library, the listener comes in through the constructor. This builder has only the
     * setters below, though. The library's builder has more, such as setTitleText, setLabels,
     * setCyclic and setSelectOptions, and calls to those do not compile against this stub.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        config.optionsListener = listener;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) { config.decor = decorView; return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) { config.lineSpacing = lineSpacingMultiplier; return this; }
    public OptionsPickerBuilder setOutSideColor(int outsideColor) { config.outsideColor = outsideColor; return this; }
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) { config.textColorCenter = textColorCenter; return this; }
    public OptionsPickerBuilder setTextColorOut(int textColorOut) { config.textColorOut = textColorOut; return this; }
    public OptionsPickerBuilder setContentTextSize(int textSizeSp) { config.textSize = textSizeSp; return this; }
    public OptionsPickerBuilder isAlphaGradient(boolean alphaGradient) { config.alphaGradient = alphaGradient; return this; }
    public OptionsPickerBuilder setItemVisibleCount(int itemsVisible) { config.itemsVisible = itemsVisible; return this; }
    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) { config.dividerType = dividerType; return this; }
    public OptionsPickerBuilder setDividerColor(int dividerColor) { config.dividerColor = dividerColor; return this; }
    public OptionsPickerBuilder setCancelText(String cancelText) { config.cancelText = cancelText; return this; }
    public OptionsPickerBuilder setSubmitText(String submitText) { config.submitText = submitText; return this; }
    public OptionsPickerBuilder setSubmitColor(int submitColor) { config.submitColor = submitColor; return this; }
    public OptionsPickerBuilder setCancelColor(int cancelColor) { config.cancelColor = cancelColor; return this; }
    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) { config.titleBgColor = titleBgColor; return this; }
    public OptionsPickerBuilder setBgColor(int bgColor) { config.bgColor = bgColor; return this; }
    public OptionsPickerBuilder setTypeFace(Typeface typeface) { config.typeface = typeface; return this; }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, config);
    }
}
