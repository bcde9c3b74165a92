/*
 * Tests the consent dialogs that SplashActivity shows when the protocol has not been accepted,
 * driving them through Robolectric's ShadowAlertDialog. Each test clears the consent flag in
 * PreferenceStore and then starts a fresh splash, so the first dialog opens during setup. press()
 * checks the newest dialog's title and message and that it cannot be cancelled, then clicks one
 * button and runs the main looper. Agreeing in either dialog is expected to store consent, finish
 * the splash and start UVerifyLoginActivity. Refusing twice finishes the splash without consent
 * and without starting anything.
 */
package com.app.maskparty.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.app.maskparty.R;
import com.app.maskparty.prefs.PreferenceStore;
import com.app.maskparty.ui.SplashActivity;
import com.app.maskparty.ui.UVerifyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginProtocolViewModelTest {
  private final PreferenceStore store = PreferenceStore.Companion.getInstance();
  private SplashActivity splash;

  @Before
  public void openSplashWithoutConsent() {
    // Must be cleared before the activity is built, because the tests expect the dialog to appear
    // during setup.
    store.setAllowProtocol(false);
    splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
  }

  private static AlertDialog press(String title, String message, int button) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Title and message are checked before the click, so a press cannot land on the wrong dialog
    // unnoticed.
    assertEquals(title, shadowOf(dialog).getTitle().toString());
    assertEquals(message, shadowOf(dialog).getMessage().toString());
    assertFalse(shadowOf(dialog).isCancelable());
    dialog.getButton(button).performClick();
    // Runs the work that the click queued on the main looper, such as the next dialog or the
    // activity start, before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
    return dialog;
  }

  private void assertWentOnToLogin() {
    assertTrue(store.isAllowProtocol());
    // getNextStartedActivity takes the intent off Robolectric's queue, so this helper can pass
    // only once per splash.
    assertTrue(splash.isFinishing());
    assertEquals(UVerifyLoginActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void agreeingAtOnceGoesOn() {
    AlertDialog dialog = press("用户协议和隐私政策", splash.getString(R.string.login_tip),
        DialogInterface.BUTTON_POSITIVE);
    assertEquals("同意并接受", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals("暂不同意", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    assertWentOnToLogin();

    // With consent already stored, a new splash is expected to finish at once and show no dialog;
    // the latest dialog is still the one from the first splash.
    store.setAllowProtocol(true);
    SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertTrue(again.isFinishing());
    assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void disagreeingThenContinuingGoesOn() {
    press("用户协议和隐私政策", splash.getString(R.string.login_tip), DialogInterface.BUTTON_NEGATIVE);
    // A first refusal does not end the splash; the confirmation dialog follows.
    assertFalse(splash.isFinishing());
    AlertDialog dialog = press("确认提示", splash.getString(R.string.login_tip2), DialogInterface.BUTTON_POSITIVE);
    assertEquals("同意并继续", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertWentOnToLogin();
  }

  @Test
  public void disagreeingThenExitingClosesTheApp() {
    press("用户协议和隐私政策", splash.getString(R.string.login_tip), DialogInterface.BUTTON_NEGATIVE);
    AlertDialog dialog = press("确认提示", splash.getString(R.string.login_tip2), DialogInterface.BUTTON_NEGATIVE);
    assertEquals("退出应用", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

    assertTrue(splash.isFinishing());
    assertFalse(store.isAllowProtocol());
    // No intent was queued, so exiting started no other screen.
    assertNull(shadowOf(splash).getNextStartedActivity());
  }
}
