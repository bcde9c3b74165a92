/*
 * Shows bottom wheel pickers inside an activity's content view through one shared stateless
 * instance. Both pickers use the same dark styling and the same cancel and confirm labels. One
 * picker chooses a single string from a list, starting at a given index. The other chooses a
 * birthday between early 1950 and the date 18 years before today.
 */
package com.app.maskparty.utils;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class PickerDialogs {
    public static final PickerDialogs INSTANCE = new PickerDialogs();

    private PickerDialogs() {}

    public final void showOptionsPicker(FragmentActivity context, List<String> strings, int index, OnOptionsSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, listener);
        // The picker is attached to the activity's content root, so that activity must already
        // have its content view set.
        builder.setDecorView(context.findViewById(android.R.id.content));
        builder.setLineSpacingMultiplier(2.2f);
        // Colours are ARGB ints written as negative hex. For example, -0x50000000 equals
        // 0xB0000000, a translucent black overlay, and -0xe5e5e6 equals 0xFF1A1A1A, a near-black
        // background.
        builder.setOutSideColor(-0x50000000);
        builder.setTextColorCenter(-0xf0f10);
        builder.setTextColorOut(-0x444445);
        builder.setContentTextSize(22);
        builder.isAlphaGradient(true);
        builder.setItemVisibleCount(6);
        builder.setDividerType(WheelView.DividerType.WRAP);
        builder.setDividerColor(-0xaaaaab);
        builder.setCancelText(cancle);
        builder.setSubmitText(confirm);
        builder.setSubmitColor(Color.WHITE);
        builder.setCancelColor(Color.WHITE);
        builder.setTitleBgColor(-0xe5e5e6);
        builder.setBgColor(-0xe5e5e6);
        builder.setTypeFace(Typeface.DEFAULT);
        OptionsPickerView picker = builder.build();
        // Passing one list gives a single-wheel picker, and index chooses which item is centred
        // when the picker opens.
        picker.setPicker(strings);
        picker.setSelectOptions(index);
        picker.show();
    }

    private static final String cancle = "取消";
    private static final String confirm = "确定";


    public final void showBirthdayPicker(FragmentActivity context, String birthday, OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Calendar begin = Calendar.getInstance(Locale.CHINA);
        Calendar end = Calendar.getInstance();

        // Calendar months are zero-based, so month 1 is February: the earliest date is 1 February
        // 1950, at the current time of day.
        begin.set(1950, 1, 1);
        // The latest date keeps today's month and day but moves back 18 years, so no one younger
        // than 18 can be picked.
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) - 18);
        // Without a stored birthday the wheel starts at the latest allowed date. Otherwise the
        // string is parsed by DateUtils.
        if (birthday == null || birthday.isEmpty()) calendar.setTime(end.getTime()); else calendar.setTime(
            DateUtils.INSTANCE.parse(birthday));
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);

        builder.setDecorView(context.findViewById(android.R.id.content));
        builder.setLineSpacingMultiplier(2.2f);
        builder.setOutSideColor(-0x50000000);
        builder.setTextColorCenter(-0xf0f10);
        builder.setTextColorOut(-0x444445);
        builder.setContentTextSize(22);

        builder.isAlphaGradient(true);
        builder.setItemVisibleCount(6);
        builder.setDividerType(WheelView.DividerType.WRAP);
        builder.setDividerColor(-0xaaaaab);
        builder.setCancelText(cancle);
        builder.setSubmitText(confirm);
        builder.setSubmitColor(Color.WHITE);
        builder.setCancelColor(Color.WHITE);
        builder.setTitleBgColor(-0xe5e5e6);
        builder.setBgColor(-0xe5e5e6);
        builder.setDate(calendar);
        builder.setRangDate(begin, end);
        // Offsets are given per wheel; only the first and third wheels are shifted, by 40 in
        // opposite directions.
        builder.setTextXOffset(40, 0, -40, 0, 0, 0);
        builder.build().show();
    }
}
