/*
 * Tests PaymentViewModel.createOrderAndPay against the order calls served through TestBackend, one
 * test per pay channel, plus the restoring of a stored WeChat app id. setUp signs in a session,
 * sets a WeChat app id, builds an activity and its view model, and records every CLOSE_PAY local
 * broadcast in closed. pay() subscribes results to the returned stream and checks that a Loading
 * dialog shows at once; lastOrder() reads the newest order the server kept. For channel "4" the
 * tests expect an Alipay order string in pay_info, and for "1" a signed WeChat request. Channel
 * "2" is expected to finish quietly with a single false.
 */
package com.app.maskparty.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.maskparty.TestBackend;
import com.app.maskparty.entity.SysConfig;
import com.app.maskparty.prefs.SdkInitializer;
import com.app.maskparty.ui.UVerifyLoginActivity;
import com.app.maskparty.ui.dialog.Loading;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentViewModelTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final List<Intent> closed = new ArrayList<>();
  private final List<Boolean> results = new ArrayList<>();
  private UVerifyLoginActivity activity;
  private PaymentViewModel model;

  @Before
  public void setUp() throws Exception {
    // Signs user u9 in under session key s-pay, so the order calls are made as a signed-in user.
    TestBackend.signIn("s-pay", "{\"id\":\"u9\",\"username\":\"pay\"}");
    PaymentViewModel.Companion.setWxAppId("YOUR_WECHAT_APP_ID");
    activity = Robolectric.buildActivity(UVerifyLoginActivity.class).setup().get();
    model = new ViewModelProvider(activity).get(PaymentViewModel.class);
    // Records each CLOSE_PAY broadcast; the tests count these to see whether the payment flow was
    // closed.
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        closed.add(intent);
      }
    }, new IntentFilter("com.app.maskparty.CLOSE_PAY"));
  }

  private Dialog pay(String channel) {
    // results gets each value the stream emits and stays empty if it emits none.
    model.createOrderAndPay(activity, "vip-30", "vip", channel).subscribe(results::add);
    Dialog loading = ShadowDialog.getLatestDialog();
    // The Loading dialog must already be showing when createOrderAndPay returns, before any answer
    // arrives.
    assertTrue(loading instanceof Loading && loading.isShowing());
    return loading;
  }

  private JsonObject lastOrder() throws Exception {
    List<JsonObject> orders = TestBackend.server().orders();
    // Orders are appended as they are created, so the last one is the order this test just made.
    return orders.get(orders.size() - 1);
  }

  @Test
  public void unpaidAlipayAnswerClosesThePaymentAndShowsTheSdksMemo() throws Exception {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    Dialog loading = pay("4");

    // Waits until the latest toast shows the memo text the test expects for an unpaid Alipay
    // answer.
    TestBackend.await(() -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    // One close broadcast, a dismissed dialog and no emitted value: the unpaid answer ends the
    // flow without a result.
    assertEquals(1, closed.size());
    assertFalse(loading.isShowing());
    assertTrue(results.isEmpty());
    assertTrue(lastOrder().get("pay_info").getAsString().contains("alipay.trade.app.pay"));
  }

  @Test
  public void wechatWithoutTheAppAsksToInstallIt() throws Exception {
    // No WeChat package is installed in this test, so the install hint is expected.
    Dialog loading = pay("1");

    TestBackend.await(() -> "安装了微信App才能使用微信支付".equals(ShadowToast.getTextOfLatestToast()));
    // The close broadcast and the dismissal may come after the toast, so they are awaited too.
    TestBackend.await(() -> closed.size() == 1 && !loading.isShowing());
    // The app id set in setUp is expected to be replaced by TestBackend's and also stored under
    // WX_APP_ID.
    assertEquals(TestBackend.WECHAT_APP_ID, PaymentViewModel.Companion.getWxAppId());
    assertEquals(TestBackend.WECHAT_APP_ID,
        SdkInitializer.getInstance().getSysConfigDao().load("WX_APP_ID").getValue());
  }

  @Test
  public void wechatPayRequestCarriesTheOrdersFields() throws Exception {
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    wechat.applicationInfo = new android.content.pm.ApplicationInfo();
    wechat.applicationInfo.packageName = "com.tencent.mm";
    wechat.applicationInfo.metaData = new Bundle();
    wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
    wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
        "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
    // Installs a package named com.tencent.mm carrying the meta-data above, so the WeChat path
    // finds the app installed.
    shadowOf(app.getPackageManager()).installPackage(wechat);
    Dialog loading = pay("1");

    TestBackend.await(() -> !results.isEmpty());
    // For channel 1, pay_info is a JSON object of the signed request fields; the intent sent out
    // must carry the same prepayid, partnerid and sign.
    JsonObject request = new com.google.gson.Gson().fromJson(lastOrder().get("pay_info").getAsString(), JsonObject.class);
    // The pay request leaves as a started activity, and its extras carry the _wxapi_payreq_
    // fields.
    Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(sent);
    Bundle extras = sent.getExtras();
    assertEquals(request.get("prepayid").getAsString(), extras.getString("_wxapi_payreq_prepayid"));
    assertEquals(request.get("partnerid").getAsString(), extras.getString("_wxapi_payreq_partnerid"));
    assertEquals(request.get("sign").getAsString(), extras.getString("_wxapi_payreq_sign"));
    assertEquals(TestBackend.WECHAT_APP_ID, extras.getString("_wxapi_payreq_appid"));
    // After handing off to WeChat, the stream emits a single false and the loading dialog is gone.
    assertEquals(List.of(false), results);
    assertFalse(loading.isShowing());
  }

  @Test
  public void otherChannelsPayNothing() {
    // Toasts are counted before paying so the test can show that channel 2 adds none.
    int toasts = ShadowToast.shownToastCount();
    Dialog loading = pay("2");

    TestBackend.await(() -> !results.isEmpty());
    assertEquals(List.of(false), results);
    assertFalse(loading.isShowing());
    assertEquals(toasts, ShadowToast.shownToastCount());
    // Channel 2 sends no close broadcast, unlike the Alipay and WeChat failure paths.
    assertTrue(closed.isEmpty());
  }

  @Test
  public void initRestoresTheStoredWechatAppId() {
    // Stores an app id, then clears the in-memory id and API, so init has to restore both.
    SdkInitializer.getInstance().getSysConfigDao().insertOrReplace(new SysConfig("WX_APP_ID", "wx-stored"));
    PaymentViewModel.Companion.setWxAppId("");
    PaymentViewModel.Companion.setWxApi(null);

    // init is expected to read WX_APP_ID back from the SysConfig table and create the API object.
    PaymentViewModel.Companion.init(app);
    assertEquals("wx-stored", PaymentViewModel.Companion.getWxAppId());
    assertNotNull(PaymentViewModel.Companion.getWxApi());
  }
}
