/*
 * A base activity that every screen extends to get a shared shell layout, an optional data-binding
 * layout and a toolbar. onCreate forces night mode, sets the shell, inflates the subclass's layout
 * into R.id.content, then sets up or removes the toolbar, and finally calls the subclass's
 * initData. The title used for the toolbar is the constructor value, or a value passed to setTitle
 * before onCreate runs. The status-bar helpers and showFragment are for subclasses to call
 * afterwards.
 */
package com.app.maskparty.base

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.app.maskparty.R

/**
 * A layoutId of 0 skips inflation, which leaves binding uninitialized, so reading it then throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseBindingActivity<T : ViewDataBinding>(private val layoutId: Int = 0, private var title: String? = null) :
    AppCompatActivity() {

    lateinit var binding: T
    lateinit var toolbar: Toolbar


    /**
     * Replaces any fragment held in the shell's R.id.content container; commit is asynchronous, so
     * the fragment is not attached when this returns.
     */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, fragment)
        transaction.commit()
    }

    /**
     * A null title detaches the toolbar from its parent so it takes no space, though the toolbar
     * field still points to it. Otherwise the built-in title is hidden in favour of the custom
     * TextView, and navigation clicks go back.
     */
    protected fun setupToolbar(title: String?) {
        toolbar = findViewById(R.id.tool_bar)
        if (title != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbar.findViewById<TextView>(R.id.customTitle).text = title
            toolbar.setNavigationOnClickListener { v -> this.onNavigationClick(this, v) }
        } else
            (toolbar.parent as ViewGroup).removeView(toolbar)

    }

    /**
     * Callback when the toolbar back arrow is pressed
     */
    private fun onNavigationClick(activity: BaseBindingActivity<*>, view: View) {
        activity.onBackPressed()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate so the delegate applies night mode while the activity is
        // created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        if (layoutId != 0) {
            val layout = findViewById<FrameLayout>(R.id.content)
            val inflater = LayoutInflater.from(this)
            binding = DataBindingUtil.inflate<T>(inflater, layoutId, layout, true)
        }

        setupToolbar(title)
        // Exceptions from initData are printed and swallowed, so the screen still shows even if
        // setup fails.
        try {
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only stores the value; it reaches the toolbar only if called before onCreate.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Lets content draw behind a transparent status bar; pair with setStatusBarInsets to keep
     * views out from under it.
     */
    fun makeStatusBarTransparent(activity: Activity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Pads the top by the system status bar height and sets the other three paddings to 0.
     */
    fun setStatusBarInsets(v: View) {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        v.setPadding(0, resources.getDimensionPixelSize(resourceId), 0, 0)
    }


    abstract fun initData()

}
