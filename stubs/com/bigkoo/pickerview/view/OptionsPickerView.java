// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package com.bigkoo.pickerview.view;

import android.content.Context;

import java.util.List;

/** The picker with one options wheel. */
public class OptionsPickerView extends BasePickerView {

    public OptionsPickerView(Context context, Config config) {
        super(context, config);
    }

    /** Sets the items of the wheel. */
    public void setPicker(List<String> options) {
        getWheels().get(0).setItems(options);
    }

    /** Selects the start index (clamped into the items). */
    public void setSelectOptions(int index) {
        getWheels().get(0).setCurrentItem(index);
    }
}
