// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called when the options picker is confirmed; options2 and options3 are always 0 here. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
