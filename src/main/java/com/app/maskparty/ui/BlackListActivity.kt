package com.app.maskparty.ui

import androidx.databinding.ViewDataBinding
import com.app.maskparty.base.BaseBindingActivity

/** The users this user has blocked. */
class BlackListActivity : BaseBindingActivity<ViewDataBinding>(0, "黑名单") {
    override fun initData() {}
}
