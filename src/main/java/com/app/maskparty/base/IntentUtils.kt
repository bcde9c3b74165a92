/*
 * Opens an activity by its class from the given context, with no extras or flags.
 */
package com.app.maskparty.base

import android.app.Activity
import android.content.Context
import android.content.Intent

object IntentUtils {
    @JvmStatic
    fun startActivity(context: Context, activity: Class<out Activity>) {
        context.startActivity(Intent(context, activity))
    }
}
