// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** Time (year/month/day) picker builder: keeps the settings in a picker config; build() builds the picker. */
public class TimePickerBuilder {
    private final Context context;
    private final BasePickerView.Config config = new BasePickerView.Config();

    /**
     * As in the library, the listener comes in through the constructor. This builder has only the
     * setters below, though. The library's builder also has setType, setLabel, setTitleText,
     * isCyclic and setLunarCalendar, and calls to those do not compile against this stub.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        config.timeListener = listener;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) { config.decor = decorView; return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) { config.lineSpacing = lineSpacingMultiplier; return this; }
    public TimePickerBuilder setOutSideColor(int outsideColor) { config.outsideColor = outsideColor; return this; }
    public TimePickerBuilder setTextColorCenter(int textColorCenter) { config.textColorCenter = textColorCenter; return this; }
    public TimePickerBuilder setTextColorOut(int textColorOut) { config.textColorOut = textColorOut; return this; }
    public TimePickerBuilder setContentTextSize(int textSizeSp) { config.textSize = textSizeSp; return this; }
    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) { config.alphaGradient = alphaGradient; return this; }
    public TimePickerBuilder setItemVisibleCount(int itemsVisible) { config.itemsVisible = itemsVisible; return this; }
    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) { config.dividerType = dividerType; return this; }
    public TimePickerBuilder setDividerColor(int dividerColor) { config.dividerColor = dividerColor; return this; }
    public TimePickerBuilder setCancelText(String cancelText) { config.cancelText = cancelText; return this; }
    public TimePickerBuilder setSubmitText(String submitText) { config.submitText = submitText; return this; }
    public TimePickerBuilder setSubmitColor(int submitColor) { config.submitColor = submitColor; return this; }
    public TimePickerBuilder setCancelColor(int cancelColor) { config.cancelColor = cancelColor; return this; }
    public TimePickerBuilder setTitleBgColor(int titleBgColor) { config.titleBgColor = titleBgColor; return this; }
    public TimePickerBuilder setBgColor(int bgColor) { config.bgColor = bgColor; return this; }
    /** The date the wheels start on; it is clamped into the range. */
    public TimePickerBuilder setDate(Calendar date) { config.date = date; return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { config.start = start; config.end = end; return this; }
    /** x offsets (px) of the year, month, day, hour, minute and second wheels; only the first three are used. */
    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hour, int minute, int second) {
        config.labelOffsets = new int[] {year, month, day, hour, minute, second};
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, config);
    }
}
