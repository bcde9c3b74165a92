package com.app.maskparty.utils;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;

import g.c.a.g.a_2;
import g.c.a.g.b;
import g.c.a.i.g_2;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stateless holder for the app's two wheel pickers. Both use the same builder settings, so a style
 * change belongs in both methods.
 */
public final class PickerDialogs {
    public static final PickerDialogs INSTANCE = new PickerDialogs();

    private PickerDialogs() {}

    public final void showOptionsPicker(FragmentActivity context, List<String> strings, int index, g.c.a.i.e_2 listener) {
        a_2 builder = new a_2(context, listener);
        builder.g((ViewGroup) context.findViewById(android.R.id.content));
        builder.k(2.2f);
        builder.l(-0x50000000);
        builder.o(-0xf0f10);
        builder.p(-0x444445);
        builder.f(22);
        builder.b(true);
        builder.j(6);
        builder.i(WheelView.DividerType.WRAP);
        builder.h(-0xaaaaab);
        builder.e(cancle);
        builder.n(confirm);
        builder.m(-0x1);
        builder.d(-0x1);
        builder.q(-0xe5e5e6);
        builder.c(-0xe5e5e6);
        builder.r(Typeface.DEFAULT);
        g.c.a.k.b picker = builder.a();
        picker.z(strings);
        picker.B(index);
        picker.u();
    }

    /**
     * Button texts shared by both pickers.
     */
    private static final String cancle = "取消";
    private static final String confirm = "确定";


    public final void showBirthdayPicker(FragmentActivity context, String birthday, g_2 listener) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Calendar begin = Calendar.getInstance(Locale.CHINA);
        Calendar end = Calendar.getInstance();

        // Calendar months count from 0, so month 1 here is February, not January.
        begin.set(1950, 1, 1);
        // The latest selectable birthday is today's day and month 18 years back. It keeps the
        // current time of day.
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) - 18);
        // A null or empty birthday starts the wheel on that latest allowed date.
        if (birthday == null || birthday.isEmpty()) calendar.setTime(end.getTime()); else calendar.setTime(
            DateUtils.INSTANCE.parse(birthday));
        b builder = new b(context, listener);

        builder.h((ViewGroup) context.findViewById(android.R.id.content));
        builder.l(2.2f);
        builder.m(-0x50000000);
        builder.q(-0xf0f10);
        builder.r(-0x444445);
        builder.f(22);

        builder.b(true);
        builder.k(6);
        builder.j(WheelView.DividerType.WRAP);
        builder.i(-0xaaaaab);
        builder.e(cancle);
        builder.p(confirm);
        builder.o(-0x1);
        builder.d(-0x1);
        builder.t(-0xe5e5e6);
        builder.c(-0xe5e5e6);
        builder.g(calendar);
        builder.n(begin, end);
        builder.s(40, 0, -40, 0, 0, 0);
        builder.a().u();
    }
}
