/*
 * Checks the behaviour wired up in the application under Robolectric. Errors reaching RxJava's
 * global handler become toasts or stay silent. The companion tracks open activities and maps IM
 * events to a boolean stream. The push SDK starts, and the crash handler logs a crash before
 * passing it on. BlackListActivity hosts fragments and lays out under a transparent status bar.
 */
package com.app.maskparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.app.maskparty.exception.ApiException;
import com.app.maskparty.exception.BusinessException;
import com.app.maskparty.exception.CrashHandler;
import com.app.maskparty.ui.BlackListActivity;
import com.app.maskparty.ui.SplashActivity;
import com.app.maskparty.ui.UVerifyLoginActivity;
import com.igexin.sdk.PushManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MaskPartyApplicationTest {
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * The Kotlin companion of MaskPartyApplication, reached from Java through its Companion field;
   * its activity stack and IM state span every activity a test opens.
   */
  private final MaskPartyApplication.Companion application = MaskPartyApplication.Companion;

  /**
   * Counts the toasts caused by one error fed to RxJavaPlugins.onError. Idling the main looper
   * first lets any toast the handler posts appear, so the result is the number of new toasts: 0
   * when the error is only logged.
   */
  private static int toastsAfter(Throwable error) {
    int before = ShadowToast.shownToastCount();
    RxJavaPlugins.onError(error);
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowToast.shownToastCount() - before;
  }

  /**
   * Wraps the cause the way RxJava does for a subscriber without onError. Returns the toast text
   * only when exactly one toast appeared, and null otherwise.
   */
  private static String shown(Throwable cause) {
    return toastsAfter(new OnErrorNotImplementedException(cause)) == 1 ? ShadowToast.getTextOfLatestToast() : null;
  }

  /**
   * An HttpException with an empty body, so only the status code can steer the handler.
   */
  private static HttpException http(int code) {
    return new HttpException(Response.error(code, ResponseBody.create(null, "")));
  }

  @Test
  public void rxErrorsWithoutOnErrorBecomeMessages() {
    assertEquals("余额不足", shown(new BusinessException(3, "余额不足")));
    assertEquals("签名错误", shown(new ApiException("7", "签名错误")));
    // A code of -1 and a blank message are expected to be logged without a toast.
    assertNull(shown(new BusinessException(-1, "only logged")));
    assertNull(shown(new ApiException("1", "")));
    // Each of these server error codes maps to the same text, while 401 below shows nothing.
    for (int code : new int[] {404, 500, 502}) {
      assertEquals("服务器异常", shown(http(code)));
    }
    assertNull(shown(http(401)));
    assertEquals("网络连接异常", shown(new UnknownHostException("api")));
    assertEquals("网络连接超时", shown(new SocketTimeoutException()));
    assertNull(shown(new IllegalStateException("only logged")));
    // Here the cause reaches onError unwrapped, for example as an undeliverable error. It must
    // show no toast even though the same code and exception type did above.
    assertEquals(0, toastsAfter(new BusinessException(3, "undeliverable")));
  }

  @Test
  public void activityStackFollowsTheOpenActivities() {
    // With no tracked activity the companion reports SplashActivity, as the end of this test
    // confirms once both activities are destroyed.
    assertEquals(SplashActivity.class, application.getCurrentActivityClass());
    ActivityController<BlackListActivity> first = Robolectric.buildActivity(BlackListActivity.class).setup();
    ActivityController<UVerifyLoginActivity> second = Robolectric.buildActivity(UVerifyLoginActivity.class).setup();
    assertEquals(UVerifyLoginActivity.class, application.getCurrentActivityClass());
    assertSame(second.get(), application.getResumedActivity().get());

    // finishAllActivities only marks activities as finishing, and they leave the stack when
    // destroyed. Destroying the top one first therefore exposes BlackListActivity as current.
    application.finishAllActivities();
    assertTrue(first.get().isFinishing() && second.get().isFinishing());
    second.destroy();
    assertEquals(BlackListActivity.class, application.getCurrentActivityClass());
    first.destroy();
    assertEquals(SplashActivity.class, application.getCurrentActivityClass());

    // The app details settings intent addresses this package through a package: URI.
    Intent details = application.createAppSettingsIntent();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
    assertEquals("package:com.app.maskparty", details.getDataString());
  }

  @Test
  public void imConnectionFollowsTheImEvents() {
    List<Boolean> states = new ArrayList<>();
    // Subscribing and then idling lets the listener register with TUIKit; the most recently
    // registered listener is taken as the one the app added.
    application.observeImConnection(app).subscribe(states::add);
    shadowOf(Looper.getMainLooper()).idle();
    List<IMEventListener> listeners = TUIKit.getIMEventListeners();
    IMEventListener im = listeners.get(listeners.size() - 1);

    // Connected emits true, and disconnected, forced offline and expired signature each emit
    // false, in call order.
    im.onConnected();
    im.onDisconnected(6014, "network");
    im.onForceOffline();
    im.onUserSigExpired();
    assertEquals(List.of(true, false, false, false), states);
    assertTrue(application.getImConnected());
  }

  @Test
  public void thirdPartySdksStart() {
    // Push is turned off first, so the assertion can only pass if initThirdPartySdks turns it on.
    PushManager.getInstance().turnOffPush(app);
    application.initThirdPartySdks();
    assertTrue(PushManager.getInstance().isPushTurnedOn(app));
  }

  @Test
  public void crashHandlerLogsAndHandsOn() {
    // The application installs CrashHandler at startup. The test then replaces the default with a
    // recorder before building a new CrashHandler, which gives that handler something to pass the
    // crash to.
    assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    List<Throwable> handed = new ArrayList<>();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handed.add(error));
    RuntimeException crash = new RuntimeException("boom");

    new CrashHandler().uncaughtException(Thread.currentThread(), crash);
    assertEquals(List.of(crash), handed);
    // The same throwable is also logged under the tag CrashHandler.
    assertSame(crash, ShadowLog.getLogsForTag("CrashHandler").get(0).throwable);
  }

  @Test
  public void baseActivityHostsFragmentsAndLaysOutUnderTheStatusBar() {
    ActivityController<BlackListActivity> controller = Robolectric.buildActivity(BlackListActivity.class).setup();
    BlackListActivity activity = controller.get();
    Fragment fragment = new Fragment();
    activity.showFragment(fragment);
    // The fragment transaction may be committed later, so the looper is idled before the fragment
    // is looked up in R.id.content.
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.content));

    activity.makeStatusBarTransparent(activity);
    assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
    // Both layout flags must be set so content draws under the bar, plus
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the window paints the transparent bar itself.
    int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    assertEquals(layout, activity.getWindow().getDecorView().getSystemUiVisibility() & layout);
    assertTrue((activity.getWindow().getAttributes().flags
        & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
    View view = new View(activity);
    activity.setStatusBarInsets(view);
    int statusBar = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    // The top padding must equal the platform status_bar_height dimension. The check that it is
    // above zero keeps a zero resource from making the equality trivial.
    assertEquals(activity.getResources().getDimensionPixelSize(statusBar), view.getPaddingTop());
    assertTrue(view.getPaddingTop() > 0);
    controller.destroy();
  }
}
