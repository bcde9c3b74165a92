// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called when the time picker is confirmed, with the picked day at 00:00. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
