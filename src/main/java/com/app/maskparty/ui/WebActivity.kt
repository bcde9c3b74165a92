/*
 * Loads the url extra into the layout's WebView and titles the screen from the title extra; start
 * is how callers supply both.
 */
package com.app.maskparty.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.app.maskparty.R
import com.app.maskparty.base.BaseBindingActivity
import com.app.maskparty.databinding.ActivityWebBinding

/** Shows a web page under the given title. */
class WebActivity : BaseBindingActivity<ActivityWebBinding>(R.layout.activity_web, null) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate; a missing extra gives a null title.
        setTitle(intent.getStringExtra("title"))
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // The !! throws NullPointerException when the url extra is missing.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra("url")!!)
    }

    companion object {
        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, WebActivity::class.java).putExtra("url", url).putExtra("title", title)
            )
        }
    }
}
