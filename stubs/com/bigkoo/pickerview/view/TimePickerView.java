// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package com.bigkoo.pickerview.view;

import android.content.Context;

/** The picker with year, month and day wheels. */
public class TimePickerView extends BasePickerView {

    public TimePickerView(Context context, Config config) {
        super(context, config);
    }
}
