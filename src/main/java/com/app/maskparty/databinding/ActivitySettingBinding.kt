/*
 * Exposes the settings screen's switches, texts and rows as public fields, each found by id in the
 * root view once, when the binding is built.
 */
package com.app.maskparty.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.app.maskparty.R

abstract class ActivitySettingBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root) {
    /**
     * The result of findViewById is checked against the non-null field type, so a layout that
     * lacks any of these ids makes construction throw NullPointerException.
     */
    @JvmField val versionText: TextView = root.findViewById(R.id.versionText)
    @JvmField val hiddenSwitch: CompoundButton = root.findViewById(R.id.hiddenSwitch)
    @JvmField val protectSwitch: CompoundButton = root.findViewById(R.id.protectSwitch)
    @JvmField val invisibleSwitch: CompoundButton = root.findViewById(R.id.invisibleSwitch)
    @JvmField val smsNotifySwitch: CompoundButton = root.findViewById(R.id.smsNotifySwitch)
    @JvmField val pushSwitch: CompoundButton = root.findViewById(R.id.pushSwitch)
    @JvmField val invisibleLayout: View = root.findViewById(R.id.invisibleLayout)
    @JvmField val invisibleTip: TextView = root.findViewById(R.id.invisibleTip)
    @JvmField val blackListItem: View = root.findViewById(R.id.blackListItem)
    @JvmField val userAgreementItem: View = root.findViewById(R.id.userAgreementItem)
    @JvmField val privacyItem: View = root.findViewById(R.id.privacyItem)
    @JvmField val unregisterItem: View = root.findViewById(R.id.unregisterItem)
    @JvmField val logoutItem: View = root.findViewById(R.id.logoutItem)
}
