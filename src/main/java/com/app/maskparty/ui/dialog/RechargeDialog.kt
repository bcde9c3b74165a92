package com.app.maskparty.ui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Shown when a free user asks for a VIP-only setting; type tells which screen asked. */
class RechargeDialog : DialogFragment() {
    companion object {
        fun newInstance(type: Int) = RechargeDialog().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}
