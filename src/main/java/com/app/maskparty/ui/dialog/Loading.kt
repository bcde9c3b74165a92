/*
 * Keeps at most one progress dialog in a static slot: show closes any earlier dialog before
 * opening the next one, and dismiss empties the slot.
 */
package com.app.maskparty.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** The progress shown while a call runs; one at a time. */
class Loading(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        // The back key cannot close the dialog; only dismiss does.
        setCancelable(false)
    }

    companion object {
        private var current: Loading? = null

        fun show(context: Context) {
            dismiss()
            current = Loading(context).apply { show() }
        }

        fun dismiss() {
            current?.dismiss()
            current = null
        }
    }
}
