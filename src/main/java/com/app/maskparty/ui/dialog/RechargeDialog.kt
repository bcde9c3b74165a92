package com.app.maskparty.ui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Offers the recharge that unlocks a VIP-only setting; type names what asked for it. */
class RechargeDialog : DialogFragment() {
    companion object {
        fun newInstance(type: Int) = RechargeDialog().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}
