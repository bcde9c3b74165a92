/*
 * Decides the launch path. It stops at once when the app may not be used. Otherwise it waits for
 * the agreements, and once they are accepted it records that, starts the third-party SDKs and
 * replaces itself with the login screen.
 */
package com.app.maskparty.ui

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.app.maskparty.MaskPartyApplication
import com.app.maskparty.R
import com.app.maskparty.databinding.ActivitySplashBinding
import com.app.maskparty.base.BaseBindingActivity
import com.app.maskparty.prefs.PreferenceStore
import com.app.maskparty.viewmodel.LoginProtocolViewModel

/** The launcher: past the expiry check and the agreements, on to login. */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(R.layout.activity_splash, null) {
    override fun initData() {
        if (!MaskPartyApplication.canUseApp) {
            finish()
            return
        }
        // An answer of false leaves the splash on screen with nothing started.
        ViewModelProvider(this)[LoginProtocolViewModel::class.java].checkAgreements(this).subscribe { agreed ->
            if (agreed) {
                PreferenceStore.instance.isAllowProtocol = true
                MaskPartyApplication.initThirdPartySdks()
                startActivity(Intent(this, UVerifyLoginActivity::class.java))
                finish()
            }
        }
    }
}
