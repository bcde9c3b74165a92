/*
 * Builds and shows a two-button AlertDialog in a single call.
 */
package com.app.maskparty.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object DialogUtils {
    /** A two-button dialog; a null title shows none, a null listener just closes it. */
    fun showDialog(
        context: Context,
        title: String?,
        message: String,
        negativeText: String,
        positiveText: String,
        cancelable: Boolean,
        negativeListener: DialogInterface.OnClickListener?,
        positiveListener: DialogInterface.OnClickListener
    ) {
        // Nothing is returned, so the caller cannot close the dialog itself; pressing a button
        // runs its listener and then closes the dialog, and cancelable decides whether the back
        // key can close it.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeText, negativeListener)
            .setPositiveButton(positiveText, positiveListener)
            .setCancelable(cancelable)
            .show()
    }
}
