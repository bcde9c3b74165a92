// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The picker itself: a full-size overlay added to the decor ViewGroup, with a bar holding the
 * cancel and submit buttons above either one options wheel or year/month/day wheels (time mode,
 * when the config has a time listener). Submit reports the pick and removes the overlay; cancel
 * (or a tap outside the panel, if outsideCancelable) only removes it.
 */
public class BasePickerView extends FrameLayout {

    /** What a builder collects; the picker reads it. */
    public static class Config {
        public ViewGroup decor;
        public OnOptionsSelectListener optionsListener;
        public OnTimeSelectListener timeListener;
        public float lineSpacing = 1.6f;
        public int outsideColor = 0x60000000;
        public int titleBgColor = 0xFFF5F5F5;
        public int bgColor = Color.WHITE;
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        public int textColorCenter = 0xFF2A2A2A;
        public int textColorOut = 0xFFA8A8A8;
        public int dividerColor = 0xFFD5D5D5;
        public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        public int textSize = 18; // sp
        public int itemsVisible = 7;
        public boolean alphaGradient;
        public boolean outsideCancelable = true;
        public String cancelText = "Cancel";
        public String submitText = "OK";
        public Typeface typeface = Typeface.DEFAULT;
        public Calendar date;
        public Calendar start;
        public Calendar end;
        public int[] labelOffsets = new int[6]; // px, added to the year/month/day wheels' x
    }

    private final Config config;
    private final Button cancelButton;
    private final Button submitButton;
    private final LinearLayout wheelRow;
    private final List<WheelView> wheels = new ArrayList<>();
    // Time mode: days as yyyyMMdd numbers, and the first value of the month and day wheels.
    private int minKey, maxKey, firstMonth, firstDay;
    private boolean updating;

    public BasePickerView(Context context, Config config) {
        super(context);
        this.config = config;
        setBackgroundColor(config.outsideColor);
        setOnClickListener(v -> {
            if (config.outsideCancelable) dismiss();
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(config.bgColor);
        panel.setClickable(true); // taps on the panel are not outside taps
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.titleBgColor);
        cancelButton = button(context, config.cancelText, config.cancelColor);
        submitButton = button(context, config.submitText, config.submitColor);
        bar.addView(cancelButton);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submitButton);
        panel.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        wheelRow = new LinearLayout(context);
        panel.addView(wheelRow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        cancelButton.setOnClickListener(v -> dismiss());
        submitButton.setOnClickListener(v -> {
            submit(v);
            dismiss();
        });

        if (config.timeListener != null) initDateWheels(); else addWheel();
    }

    private Button button(Context context, String text, int textColor) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize,
                getResources().getDisplayMetrics());
        wheel.setStyle(px, config.textColorCenter, config.textColorOut, config.dividerColor,
                config.dividerType, config.itemsVisible, config.lineSpacing, config.typeface, config.alphaGradient);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }

    /** Shows the picker over the decor ViewGroup. */
    public void show() {
        // Unlike the library, which slides the panel in with an animation, this stub adds the
        // overlay at once, and a second call while it is shown does nothing.
        if (getParent() == null) {
            config.decor.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void dismiss() {
        // The overlay is removed at once here, with no closing animation and no dismiss callback,
        // both of which the library's picker has.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    private void submit(View v) {
        if (config.timeListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(selectedYear(), selectedMonth() - 1, selectedDay());
            config.timeListener.onTimeSelect(picked.getTime(), v);
        } else if (config.optionsListener != null) {
            // Options mode has only one wheel in this stub, so options2 and options3 are passed as
            // 0, while the library can link up to three wheels and reports the index of each.
            config.optionsListener.onOptionsSelect(wheels.get(0).getCurrentItem(), 0, 0, v);
        }
    }

    /** One wheel (options mode) or the year, month and day wheels (time mode). */
    public List<WheelView> getWheels() {
        return Collections.unmodifiableList(wheels);
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getSubmitButton() {
        return submitButton;
    }

    // ---- time mode ----

    private static int key(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private void initDateWheels() {
        Calendar start = config.start != null ? config.start : new GregorianCalendar(1900, 0, 1);
        Calendar end = config.end != null ? config.end : new GregorianCalendar(2100, 11, 31);
        Calendar date = config.date != null ? config.date : Calendar.getInstance();
        minKey = key(start);
        maxKey = Math.max(minKey, key(end));
        // Only year, month and day wheels are built here, while the library's time picker can also
        // show hour, minute and second wheels, chosen by its type flags.
        for (int i = 0; i < 3; i++) {
            WheelView wheel = addWheel();
            wheel.setTranslationX(config.labelOffsets[i]);
            wheel.setOnItemSelectedListener(index -> {
                if (!updating) setDate(selectedYear(), selectedMonth(), selectedDay());
            });
        }
        int k = Math.max(minKey, Math.min(maxKey, key(date)));
        setDate(k / 10000, k / 100 % 100, k % 100);
    }

    private int selectedYear() {
        return minKey / 10000 + wheels.get(0).getCurrentItem();
    }

    private int selectedMonth() {
        return firstMonth + wheels.get(1).getCurrentItem();
    }

    private int selectedDay() {
        return firstDay + wheels.get(2).getCurrentItem();
    }

    /** Fills the wheels so that only days inside [start, end] can be picked, and selects y-m-d (clamped). */
    private void setDate(int y, int m, int d) {
        updating = true;
        int minY = minKey / 10000, maxY = maxKey / 10000;
        y = clamp(y, minY, maxY);
        int minM = y == minY ? minKey / 100 % 100 : 1;
        int maxM = y == maxY ? maxKey / 100 % 100 : 12;
        m = clamp(m, minM, maxM);
        int minD = y == minY && m == minM ? minKey % 100 : 1;
        int maxD = y == maxY && m == maxM ? maxKey % 100 : new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        d = clamp(d, minD, maxD);
        // In this stub the labels are fixed and written into each item's text, so every row reads
        // like "2024年", while the library takes its labels from the builder's setLabel.
        fill(wheels.get(0), minY, maxY, "年", y);
        fill(wheels.get(1), minM, maxM, "月", m);
        fill(wheels.get(2), minD, maxD, "日", d);
        firstMonth = minM;
        firstDay = minD;
        updating = false;
    }

    private static void fill(WheelView wheel, int from, int to, String label, int selected) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) items.add(i + label);
        wheel.setItems(items);
        wheel.setCurrentItem(selected - from);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(v, max));
    }
}
