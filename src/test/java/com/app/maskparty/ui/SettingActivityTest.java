/*
 * Exercises the settings screen against the local BackendServer. Switches reflect the cached user
 * and the push state. Changes go to the server, and its answer replaces the cached user. VIP-only
 * switches open a recharge dialog for free users, and logout and unregister end the session. A
 * refused request is produced by storing a session key the server does not know. Each test signs
 * in with its own key, so server-side users never collide.
 */
package com.app.maskparty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;

import com.app.maskparty.R;
import com.app.maskparty.TestBackend;
import com.app.maskparty.databinding.ActivitySettingBinding;
import com.app.maskparty.entity.UserEntity;
import com.app.maskparty.prefs.PreferenceStore;
import com.app.maskparty.ui.dialog.RechargeDialog;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
  /**
   * The VIP user has level 1 with protect and SMS notify on; FREE has level 0 and no flags.
   */
  private static final String VIP =
      "{\"id\":\"u1\",\"username\":\"amy\",\"vip_level\":1,\"is_protect\":true,\"is_sms_notify\":true}";
  private static final String FREE = "{\"id\":\"u2\",\"username\":\"bob\",\"vip_level\":0}";

  private BackendServer server;
  private final PreferenceStore store = PreferenceStore.Companion.getInstance();
  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    server = TestBackend.server();
    // Push starts off in every test, and tests that need it turn it on.
    PushManager.getInstance().turnOffPush(app);
  }

  private SettingActivity open() {
    // setup() runs the activity to resumed, so the switch listeners are attached before a test
    // toggles anything.
    return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
  }

  private static void confirmLatestDialog() {
    // Clicks the positive button of the latest alert and idles, so the work the click posts runs
    // before the caller checks.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Intent nextStarted() {
    // Reads the application's queue of started activities; each call removes the intent it
    // returns.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void showsTheCachedUserAndPushState() throws Exception {
    TestBackend.signIn("s-show", VIP);
    store.setShowInvisibleBtn(true);
    store.setInvisibleBtnTip("隐身后别人看不到你");
    PushManager.getInstance().turnOnPush(app);
    SettingActivity activity = open();
    ActivitySettingBinding b = activity.getBinding();

    assertEquals("设置", ((TextView) activity.findViewById(R.id.customTitle)).getText().toString());
    assertNotNull(activity.getToolbar().getNavigationIcon());
    // The version row shows V followed by the version name.
    assertEquals("V2.7.3", b.versionText.getText().toString());
    assertFalse(b.hiddenSwitch.isChecked());
    assertTrue(b.protectSwitch.isChecked());
    assertFalse(b.invisibleSwitch.isChecked());
    assertTrue(b.smsNotifySwitch.isChecked());
    assertTrue(b.pushSwitch.isChecked());
    // The invisible row shows only when setShowInvisibleBtn is true; the next test covers the
    // hidden case.
    assertEquals(View.VISIBLE, b.invisibleLayout.getVisibility());
    assertEquals("隐身后别人看不到你", b.invisibleTip.getText().toString());
  }

  @Test
  public void pushShowsOffWithoutNotificationPermissionAndInvisibleRowHides() throws Exception {
    TestBackend.signIn("s-show2", VIP);
    store.setShowInvisibleBtn(false);
    PushManager.getInstance().turnOnPush(app);
    shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    ActivitySettingBinding b = open().getBinding();

    // The switch reads off when system notifications are disabled, even though the push SDK is on.
    assertFalse(b.pushSwitch.isChecked());
    assertEquals(View.GONE, b.invisibleLayout.getVisibility());
  }

  @Test
  public void vipHiddenChangeGoesToTheServerAndCachesItsAnswer() throws Exception {
    TestBackend.signIn("s-hidden", VIP);
    // The server copy is changed first, so the check below shows the server's whole answer
    // replaced the cached user, not just is_hidden.
    server.user("s-hidden").addProperty("username", "amy-on-server");
    open().getBinding().hiddenSwitch.setChecked(true);

    // await idles the main looper until the request's result has reached the cached user.
    TestBackend.await(() -> UserEntity.CREATOR.getInstance().is_hidden());
    assertTrue(server.user("s-hidden").get("is_hidden").getAsBoolean());
    assertEquals("amy-on-server", UserEntity.CREATOR.getInstance().getUsername());
    assertTrue(store.isHidden());
  }

  @Test
  public void freeUserGetsTheRechargeDialogInsteadOfVipOnlySettings() throws Exception {
    TestBackend.signIn("s-free", FREE);
    store.setPrivacyVipOnly(true);
    store.setInvisibleVipOnly(true);
    SettingActivity activity = open();
    ActivitySettingBinding b = activity.getBinding();

    // For a free user each VIP-only switch springs back unchecked and shows the dialog tagged
    // recharge-dialog. The dialog is dismissed so the next lookup finds a fresh one.
    for (CompoundButton vipOnly : new CompoundButton[] {b.hiddenSwitch, b.protectSwitch, b.invisibleSwitch}) {
      vipOnly.setChecked(true);
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(vipOnly.isChecked());
      DialogFragment dialog =
          (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("recharge-dialog");
      assertTrue(dialog instanceof RechargeDialog);
      dialog.dismiss();
      shadowOf(Looper.getMainLooper()).idle();
    }
    // settle gives any stray request a second to land; the server must never have received
    // is_hidden.
    TestBackend.settle();
    assertFalse(server.user("s-free").has("is_hidden"));
    assertFalse(UserEntity.CREATOR.getInstance().is_protect());
  }

  @Test
  public void protectAndInvisibleAreOpenToAllUnlessVipOnly() throws Exception {
    TestBackend.signIn("s-open", FREE);
    // With both VIP-only flags off, protect and invisible reach the server even for a free user.
    store.setPrivacyVipOnly(false);
    store.setInvisibleVipOnly(false);
    ActivitySettingBinding b = open().getBinding();

    b.protectSwitch.setChecked(true);
    TestBackend.await(() -> UserEntity.CREATOR.getInstance().is_protect());
    b.invisibleSwitch.setChecked(true);
    TestBackend.await(() -> UserEntity.CREATOR.getInstance().is_invisible());
    assertTrue(server.user("s-open").get("is_invisible").getAsBoolean());
  }

  @Test
  public void smsNotifySendsOnlyThatFlagAndCachesAnOkAnswer() throws Exception {
    TestBackend.signIn("s-sms", VIP);
    server.user("s-sms").addProperty("username", "amy-on-server");
    open().getBinding().smsNotifySwitch.setChecked(false);

    TestBackend.await(() -> !UserEntity.CREATOR.getInstance().is_sms_notify());
    assertEquals("amy-on-server", UserEntity.CREATOR.getInstance().getUsername());
    // The server still holds is_protect true, which shows the request carried only the SMS flag.
    assertTrue(server.user("s-sms").get("is_protect").getAsBoolean());
  }

  @Test
  public void refusedUpdatesKeepTheCachedUserAndReportNoError() throws Exception {
    TestBackend.signIn("s-sms2", VIP);
    // The server refuses an unknown session, so every cached flag below keeps its signed-in value.
    store.setSessionKey("unknown-session");
    List<Throwable> errors = new ArrayList<>();
    Timber.plant(new Timber.Tree() {
      @Override
      protected void log(int priority, String tag, String message, Throwable t) {
        errors.add(t);
      }
    });
    ActivitySettingBinding b = open().getBinding();
    b.hiddenSwitch.setChecked(true);
    b.protectSwitch.setChecked(false);
    b.invisibleSwitch.setChecked(true);
    b.smsNotifySwitch.setChecked(false);

    TestBackend.settle();
    UserEntity user = UserEntity.CREATOR.getInstance();
    assertFalse(user.is_hidden());
    assertTrue(user.is_protect());
    assertFalse(user.is_invisible());
    assertTrue(user.is_sms_notify());
    // Comparing against the string form of an empty list shows that Timber logged nothing for the
    // refusals.
    assertEquals("[]", errors.toString());
  }

  @Test
  public void pushSwitchTurnsThePushSdkOnAndOff() throws Exception {
    TestBackend.signIn("s-push", VIP);
    SettingActivity activity = open();

    activity.getBinding().pushSwitch.setChecked(true);
    // The push SDK is switched as soon as the switch changes, with no looper idle in between.
    assertTrue(PushManager.getInstance().isPushTurnedOn(activity));
    activity.getBinding().pushSwitch.setChecked(false);
    assertFalse(PushManager.getInstance().isPushTurnedOn(activity));
  }

  @Test
  public void pushWithoutNotificationPermissionOffersTheAppsNotificationSettings() throws Exception {
    TestBackend.signIn("s-push2", VIP);
    shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    SettingActivity activity = open();

    // With notifications disabled the switch refuses to turn on and shows a dialog instead,
    // leaving push off.
    activity.getBinding().pushSwitch.setChecked(true);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("检测到应用未开启通知权限", shadowOf(dialog).getMessage().toString());
    assertEquals("去开启", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertFalse(activity.getBinding().pushSwitch.isChecked());
    assertFalse(PushManager.getInstance().isPushTurnedOn(activity));

    confirmLatestDialog();
    Intent settings = nextStarted();
    // Confirming the dialog opens the system notification settings, with this package passed as
    // the app extra.
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
    assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
  }

  @Test
  public void itemsOpenTheBlacklistAndTheAgreementPages() throws Exception {
    TestBackend.signIn("s-items", VIP);
    ActivitySettingBinding b = open().getBinding();

    b.blackListItem.performClick();
    assertEquals(BlackListActivity.class.getName(), nextStarted().getComponent().getClassName());
    b.privacyItem.performClick();
    // The privacy item starts a page carrying a title extra. The agreement intent is then launched
    // as WebActivity to check its title and the URL it loads.
    assertEquals("隐私协议", nextStarted().getStringExtra("title"));
    b.userAgreementItem.performClick();
    Intent page = nextStarted();

    WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
    assertEquals("用户协议", ((TextView) web.findViewById(R.id.customTitle)).getText().toString());
    assertEquals("https://www.app-site.example/faq/s-law.html",
        shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
  }

  @Test
  public void logoutEndsTheSessionClearsTheUserAndOpensLogin() throws Exception {
    TestBackend.signIn("s-logout", VIP);
    SettingActivity activity = open();
    activity.getBinding().logoutItem.performClick();
    // Logout asks for confirmation. On success the server drops the session, the store and cached
    // user are cleared, and the login screen opens.
    confirmLatestDialog();

    TestBackend.await(activity::isFinishing);
    assertNull(server.user("s-logout"));
    assertEquals("", store.getSessionKey());
    assertEquals("", UserEntity.CREATOR.getInstance().getId());
    assertEquals(UVerifyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void refusedLogoutShowsItsMessageAndClearsNothing() throws Exception {
    TestBackend.signIn("s-logout2", VIP);
    store.setSessionKey("unknown-session");
    SettingActivity activity = open();
    activity.getBinding().logoutItem.performClick();
    confirmLatestDialog();

    // Only the toast reports the failure; the session key and cached id stay as they were.
    TestBackend.await(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(activity.isFinishing());
    assertEquals("unknown-session", store.getSessionKey());
    assertEquals("u1", store.getId());
  }

  @Test
  public void unregisterFilesTheRequestThenLogsOut() throws Exception {
    TestBackend.signIn("s-unregister", VIP);
    SettingActivity activity = open();
    activity.getBinding().unregisterItem.performClick();
    assertEquals(activity.getString(R.string.unregister_tip),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    confirmLatestDialog();

    TestBackend.await(() -> "提交注销成功".equals(ShadowToast.getTextOfLatestToast()));
    // Unregister is sent as the newest feedback entry, with the user id, type 1 and fixed content.
    // The normal logout follows.
    JsonObject request = server.feedback().get(server.feedback().size() - 1);
    assertEquals("u1", request.get("user").getAsString());
    assertEquals("1", request.get("type").getAsString());
    assertEquals("注销账号", request.get("content").getAsString());
    assertTrue(activity.isFinishing());
    assertEquals("", store.getSessionKey());
    assertEquals(UVerifyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void refusedUnregisterShowsItsMessage() throws Exception {
    TestBackend.signIn("s-unregister2", VIP);
    store.setSessionKey("unknown-session");
    SettingActivity activity = open();
    activity.getBinding().unregisterItem.performClick();
    confirmLatestDialog();

    // A refused unregister shows its own toast and leaves the screen open and the user cached.
    TestBackend.await(() -> "注销失败".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(activity.isFinishing());
    assertEquals("u1", store.getId());
  }
}
