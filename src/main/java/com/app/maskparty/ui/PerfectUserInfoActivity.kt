package com.app.maskparty.ui

import com.app.maskparty.R
import com.app.maskparty.base.BaseBindingActivity
import com.app.maskparty.databinding.ActivityPerfectUserinfoBinding

/** Where a new user fills in the profile, after choosing a gender. */
class PerfectUserInfoActivity :
    BaseBindingActivity<ActivityPerfectUserinfoBinding>(R.layout.activity_perfect_userinfo, null) {
    override fun initData() {}
}
