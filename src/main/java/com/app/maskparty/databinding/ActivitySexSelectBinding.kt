package com.app.maskparty.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.app.maskparty.m.LayoutBinding

/** SexSelectActivity looks its views up itself, so the binding exposes none. */
abstract class ActivitySexSelectBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
