package com.app.maskparty.ui

import com.app.maskparty.R
import com.app.maskparty.base.BaseBindingActivity
import com.app.maskparty.databinding.ActivityLoginUVerifyBinding

/** The login screen the app opens after the splash and after logging out. */
class UVerifyLoginActivity :
    BaseBindingActivity<ActivityLoginUVerifyBinding>(R.layout.activity_login_u_verify, null) {
    override fun initData() {}
}
