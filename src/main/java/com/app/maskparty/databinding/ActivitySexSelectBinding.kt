package com.app.maskparty.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** SexSelectActivity looks its views up itself, so the binding exposes none. */
abstract class ActivitySexSelectBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
