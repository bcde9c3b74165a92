/*
 * Application entry point that keeps a list of live activities, installs a global RxJava error
 * handler that turns network and business failures into toasts, and offers shared helpers through
 * its companion object. onCreate sets the instance first, because every later SDK call reads it,
 * including initThirdPartySdks, which runs outside onCreate. The activity lifecycle callbacks fill
 * the activities list and the weak resumedActivity reference, and the stack helpers read both.
 * observeImConnection wraps chat SDK setup and its listener into an Observable of connection
 * state. It also supplies the CameraX configuration.
 */
package com.app.maskparty

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

import cn.net.shoot.sharetracesdk.ShareTrace

import com.app.maskparty.exception.ApiException
import com.app.maskparty.exception.BusinessException
import com.app.maskparty.exception.CrashHandler
import com.app.maskparty.prefs.PreferenceStore
import com.app.maskparty.prefs.SdkInitializer
import com.app.maskparty.utils.ToastUtils
import com.app.maskparty.ui.SplashActivity
import com.heytap.msp.push.HeytapPushManager
import com.igexin.sdk.PushManager
import com.taobao.sophix.SophixManager
import com.tencent.bugly.Bugly
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import retrofit2.HttpException

import timber.log.Timber

import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class MaskPartyApplication : Application(), Application.ActivityLifecycleCallbacks, CameraXConfig.Provider {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
        /**
         * Bound to the main looper, so work posted here moves off whatever thread the Rx error
         * handler runs on.
         */
        val mainHandler = Handler(Looper.getMainLooper())
        var timestamp: Long = 0
        /**
         * Set to true by the chat listener when a connection succeeds.
         */
        var imConnected = false


        /**
         * True while the clock is before the fixed millisecond limit, or whenever the stored
         * review flag is set; recomputed on every read.
         */
        val canUseApp: Boolean
            get() = // 限制使用时间
                (System.currentTimeMillis() < 1648555200000L // 当前时间早于2022年3月29日20点0分0秒（UTC+8）
                        || PreferenceStore.instance.isAppInReview)


        fun finishAllActivities() {
            // finish only asks for destruction, so onActivityDestroyed removes entries after this
            // loop ends rather than during it.
            for (activity in activities) {
                activity.finish()
            }
        }

        fun createAppSettingsIntent(): Intent {
            return Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Opens the system app-details settings page for this package name; NEW_TASK lets
                // a non-activity context start it.
                data = Uri.fromParts("package", "com.app.maskparty", null)
            }
        }

        fun getCurrentActivityClass(): Class<out Activity> {
            // Returns the splash screen when no activity is alive; otherwise returns the most
            // recently created live activity, which may not be the resumed one.
            return if (activities.isEmpty()) {
                SplashActivity::class.java
            } else {
                activities.last().javaClass
            }
        }


        /**
         * Held weakly so a finished activity can still be collected; it is replaced on each resume
         * and not cleared on pause.
         */
        var resumedActivity: WeakReference<Activity>? = null
            private set
        /**
         * Ordered by creation: added in onActivityCreated and removed in onActivityDestroyed.
         */
        private val activities = mutableListOf<Activity>()


        fun observeImConnection(context: Context): Observable<Boolean> {
            // observeOn before flatMap makes TUIKit.init and listener registration run on the main
            // thread. The stream never completes: it emits true on connect and false on
            // disconnect, forced offline or expired signature. Each subscription calls init again
            // and adds one more listener, removed when that subscription is disposed.
            return Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { integer: Int? -> createImObservable(context, integer) }
        }

        private fun createImObservable(context: Context, integer: Int?): ObservableSource<Boolean> {
            return Observable.create { emitter: ObservableEmitter<Boolean> ->
                initTuiKit(context, emitter)
            }
        }

        private fun initTuiKit(context: Context, emitter: ObservableEmitter<Boolean>) {
            // Runs on the main thread because of the observeOn in observeImConnection.
            TUIKit.init(context, 1400483584, TUIKitConfigs.getConfigs())
            val listener = object : IMEventListener() {
                override fun onConnected() {
                    super.onConnected()
                    Timber.d("连接IM成功....")
                    imConnected = true
                    emitter.onNext(true)
                }

                override fun onDisconnected(code: Int, desc: String?) {
                    super.onDisconnected(code, desc)
                    emitter.onNext(false)
                }

                override fun onForceOffline() {
                    super.onForceOffline()
                    Timber.d("IM onForceOffline.")
                    emitter.onNext(false)
                }

                override fun onNewMessage(msg: V2TIMMessage?) {
                    super.onNewMessage(msg)
                }

                override fun onRefreshConversation(conversations: MutableList<V2TIMConversation>?) {
                    super.onRefreshConversation(conversations)
                }

                override fun onUserSigExpired() {
                    super.onUserSigExpired()
                    Timber.d("IM onUserSigExpired.")
                    emitter.onNext(false)
                }

                override fun onWifiNeedAuth(name: String?) {
                    super.onWifiNeedAuth(name)
                }
            }
            TUIKit.addIMEventListener(listener)
            // Disposing the subscription removes only this listener, so other subscribers keep
            // receiving events.
            emitter.setCancellable { TUIKit.removeIMEventListener(listener) }
        }

        fun initThirdPartySdks() {
            // Call only after onCreate has set instance, since every SDK here is handed the
            // application through it.
            SophixManager.getInstance().queryAndLoadNewPatch()
            Log.i("====>", "initThreadSDK: ")
            ShareTrace.init(instance)
            // 注册个推
            PushManager.getInstance().initialize(instance)
            //注册OPPO PUSH
            HeytapPushManager.init(instance, true)
            //初始化bugly
            Bugly.init(instance, "YOUR_BUGLY_APP_ID", false)
            // Bugly and Umeng both report the same channel, read through UMUtils.
            Bugly.setAppChannel(instance, UMUtils.getChannel(instance))
            // 友盟统计
            UMConfigure.init(
                instance,
                "YOUR_UMENG_APPKEY",
                UMUtils.getChannel(instance),
                UMConfigure.DEVICE_TYPE_PHONE,
                null
            )
            UMConfigure.setLogEnabled(false)
            // AUTO mode lets the analytics SDK record page views itself.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }

        /**
         * 处理Rx异常
         */
        private fun handleRxError(throwable: Throwable) {
            // Errors from subscriptions that have no onError arrive wrapped this way; any other
            // throwable, or a wrapper with a null cause, produces neither log nor toast.
            if (throwable is OnErrorNotImplementedException) {
                if (throwable.cause != null) {
                    val cause = throwable.cause
                    if (cause is BusinessException || cause is ApiException) {
                        // A BusinessException with code -1 is only logged; other business or API
                        // errors show their message, or are logged when that message is null or
                        // empty.
                        if (cause is BusinessException && cause.code == -1) {
                            Timber.e(throwable)
                        } else {
                            val message = cause!!.message
                            if (!message.isNullOrEmpty()) {
                                // The global handler may run on any thread, so each toast is
                                // posted to the main looper.
                                mainHandler.post { showErrorToast(throwable) }
                            } else {
                                Timber.e(throwable)
                            }
                        }
                    } else if (cause is HttpException) {
                        // For example, a 502 response shows the generic server-error toast, while
                        // a 401 response is only logged.
                        val code = cause.code()
                        // Other HTTP status codes are only logged.
                        if (code == 404 || code == 500 || code == 502) {
                            mainHandler.post { showServerErrorToast() }
                        } else {
                            Timber.e(throwable)
                        }
                    } else if (cause is UnknownHostException) {
                        // A host name that cannot be resolved is reported as a network connection
                        // failure.
                        mainHandler.post { showNetworkErrorToast() }
                    } else if (cause is SocketTimeoutException) {
                        mainHandler.post { showTimeoutToast() }
                    } else {
                        Timber.e(throwable)
                    }
                }
            }
        }

        private fun showErrorToast(throwable: Throwable) {
            val msg =
                if (throwable.cause == null) "未知错误" else throwable.cause?.message ?: "未知错误"
            ToastUtils.show(msg)
        }

        private fun showServerErrorToast() {
            ToastUtils.show("服务器异常")
        }

        private fun showNetworkErrorToast() {
            ToastUtils.show("网络连接异常")
        }

        private fun showTimeoutToast() {
            ToastUtils.show("网络连接超时")
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, because SdkInitializer, preInit and initThirdPartySdks
        // all reach the application through instance.
        instance = this
        SdkInitializer.init(this)
        // Installed before the analytics pre-init, so Rx errors from later startup work go to
        // handleRxError.
        initRxErrorHandler()
        // 友盟预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", UMUtils.getChannel(instance))
        instance.registerActivityLifecycleCallbacks(this)
        // Replaces the process-wide handler for uncaught exceptions on every thread.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun getCameraXConfig(): CameraXConfig {
        // CameraX requests this through CameraXConfig.Provider when it initializes, which selects
        // the Camera2 backend.
        return Camera2Config.defaultConfig()
    }

    private fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable: Throwable -> handleRxError(throwable) }
    }
}
