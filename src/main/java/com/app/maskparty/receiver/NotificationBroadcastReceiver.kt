package com.app.maskparty.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.umeng.analytics.MobclickAgent

/** Told when the user swipes away a push notification (MaskPushIntentService's delete intent). */
class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "notification_cancelled") {
            MobclickAgent.onEvent(context, "notification_cancelled")
        }
    }
}
