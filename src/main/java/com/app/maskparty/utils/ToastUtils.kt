package com.app.maskparty.utils

import android.widget.Toast
import com.app.maskparty.MaskPartyApplication

object ToastUtils {
    /** Call on a thread with a Looper. */
    fun show(message: String) {
        Toast.makeText(MaskPartyApplication.instance, message, Toast.LENGTH_SHORT).show()
    }
}
