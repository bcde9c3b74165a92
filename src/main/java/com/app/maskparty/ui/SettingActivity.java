/*
 * Shows and edits the signed-in user's account settings. initData fills each switch from the
 * cached UserEntity, the push SDK state and PreferenceStore flags, and only then attaches the
 * click and toggle handlers. Each privacy toggle sends an updateUser request with a single
 * non-null value, and on an ok result it replaces the cached UserEntity with the returned data.
 * Logout and account cancellation first call the server and then log out of the IM SDK through
 * logoutIm. When that succeeds, it finishes the open activities, clears the stored user and opens
 * UVerifyLoginActivity. Every request is bound to ON_DESTROY through AutoDispose, so a response
 * that arrives after the screen is destroyed is dropped.
 */
package com.app.maskparty.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.app.maskparty.R;
import com.app.maskparty.MaskPartyApplication;
import com.app.maskparty.api.Api;
import com.app.maskparty.api.ApiResult;
import com.app.maskparty.api.ApiServiceProvider;
import com.app.maskparty.base.BaseBindingActivity;
import com.app.maskparty.base.IntentUtils;
import com.app.maskparty.databinding.ActivitySettingBinding;
import com.app.maskparty.entity.RequestFeedBack;
import com.app.maskparty.entity.UpdateUserEntity;
import com.app.maskparty.entity.UserEntity;
import com.app.maskparty.exception.ApiException;
import com.app.maskparty.exception.BusinessException;
import com.app.maskparty.prefs.PreferenceStore;
import com.app.maskparty.utils.DialogUtils;
import com.app.maskparty.utils.ToastUtils;
import com.app.maskparty.ui.dialog.RechargeDialog;
import com.igexin.sdk.PushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {
  public SettingActivity() {
    super(R.layout.activity_setting, "设置");
  }

  @Override
  public void initData() {
    getBinding().versionText.setText("V2.7.3");
    // Switch states are set here, before any listener is attached below, so this first sync fires
    // no toggle handler and sends no update request.
    getBinding().hiddenSwitch.setChecked(UserEntity.CREATOR.getInstance().is_hidden());
    getBinding().protectSwitch.setChecked(UserEntity.CREATOR.getInstance().is_protect());
    getBinding().invisibleSwitch.setChecked(UserEntity.CREATOR.getInstance().is_invisible());
    getBinding().smsNotifySwitch.setChecked(UserEntity.CREATOR.getInstance().is_sms_notify());
    // Push shows as on only when the push SDK reports it enabled and the system also allows
    // notifications for the app; if either is off, the switch starts unchecked.
    getBinding().pushSwitch.setChecked(PushManager.getInstance().isPushTurnedOn(this)
        && NotificationManagerCompat.from(this).areNotificationsEnabled());
    // The invisible row's visibility and its tip text come from PreferenceStore rather than from
    // the user, so that stored flag can remove the row entirely.
    getBinding().invisibleLayout.setVisibility(PreferenceStore.Companion.getInstance().isShowInvisibleBtn()
        ? View.VISIBLE : View.GONE);
    getBinding().invisibleTip.setText(PreferenceStore.Companion.getInstance().getInvisibleBtnTip());
    // Each handler is a static method that takes the activity explicitly, and each lambda passes
    // this instance to it.
    getBinding().blackListItem.setOnClickListener((v) -> onBlacklistClick(SettingActivity.this, v));
    getBinding().userAgreementItem.setOnClickListener((v) -> onUserAgreementClick(SettingActivity.this, v));
    getBinding().privacyItem.setOnClickListener((v) -> onPrivacyClick(SettingActivity.this, v));
    getBinding().hiddenSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onHiddenToggle(SettingActivity.this, buttonView, isChecked));
    getBinding().protectSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onProtectToggle(SettingActivity.this, buttonView, isChecked));
    getBinding().invisibleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onInvisibleToggle(SettingActivity.this, buttonView, isChecked));
    getBinding().smsNotifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSmsNotifyToggle(SettingActivity.this, buttonView, isChecked));
    getBinding().pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPushToggle(SettingActivity.this, buttonView, isChecked));
    getBinding().unregisterItem.setOnClickListener((v) -> onUnregisterClick(SettingActivity.this, v));
    getBinding().logoutItem.setOnClickListener((v) -> onLogoutClick(SettingActivity.this, v));
  }

  private Observable<Boolean> logoutIm() {
    // Wraps the callback-based IM logout in an Observable that emits true once and completes on
    // success, or errors with BusinessException on failure. doOnNext runs the local cleanup before
    // any downstream subscriber sees the value.
    return Observable.<Boolean>create((it) -> SettingActivity.imLogout(it))
        .doOnNext((it) -> SettingActivity.onLogoutResult(SettingActivity.this, it));
  }

  private static void imLogout(ObservableEmitter it) {
    V2TIMManager.getInstance().logout(new V2TIMCallback() {
      @Override
      public void onError(int code, String desc) {
        // The SDK's error code and description are not passed on, so every failure becomes the
        // same BusinessException.
        it.onError(new BusinessException(1, "退出登录失败"));
      }

      @Override
      public void onSuccess() {
        Timber.d("IM退出登录成功");
        it.onNext(true);
        it.onComplete();
      }
    });
  }

  /**
   * Runs its body only for true, which is the only value imLogout emits. The order is: close the
   * open activities, clear the stored user, then start the login screen from this activity's
   * context.
   */
  private static void onLogoutResult(SettingActivity activity, Boolean it) {
    if (it) {
      MaskPartyApplication.Companion.finishAllActivities();
      UserEntity.CREATOR.logout();
      IntentUtils.startActivity(activity, UVerifyLoginActivity.class);
    }
  }

  private static void onBlacklistClick(SettingActivity activity, View v) {
    IntentUtils.startActivity(activity, BlackListActivity.class);
  }

  private static void onUserAgreementClick(SettingActivity activity, View v) {
    WebActivity.Companion.start(activity, "https://www.app-site.example/faq/s-law.html", "用户协议");
  }

  private static void onSmsNotifyToggle(SettingActivity activity, CompoundButton button, boolean isChecked) {
    // Only the thirteenth constructor argument, the switch value, is non-null; every other
    // UpdateUserEntity argument is null.
    Observable dto = ApiServiceProvider.Companion.getInstance().updateUser(new UpdateUserEntity(null, null, null, null, null, null, null, null, null,
          null, null, null, isChecked, null));

    Observable it = Api.INSTANCE.doInBackground(dto);

    // AutoDispose disposes this subscription at ON_DESTROY, so a late result never reaches
    // onSmsNotifyResult.
    ObservableSubscribeProxy autoDisposable = (ObservableSubscribeProxy) it.to(
        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));

    autoDisposable.subscribe((Consumer<ApiResult>) (result) -> SettingActivity.onSmsNotifyResult(result));
  }

  private static void onSmsNotifyResult(ApiResult result) {
    // The returned data replaces the whole cached user. A non-ok result leaves the cache unchanged
    // while the switch keeps its new position.
    if (result.isOk()) {
      UserEntity.CREATOR.setInstance((UserEntity) result.getData());
    }
  }

  private static void onPushToggle(SettingActivity activity, CompoundButton button, boolean isChecked) {
    if (isChecked) {
      // Turning push on needs the system notification permission. Without it, a dialog offers to
      // open the settings and the switch is forced back off.
      if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
        DialogUtils.INSTANCE.showDialog(activity, null, "检测到应用未开启通知权限",
            "取消", "去开启", true, null, (dialog, which) -> SettingActivity.openNotificationSettings(activity, dialog, which));
        // Unchecking here re-fires this listener with isChecked false, which reaches the
        // turnOffPush branch below.
        activity.getBinding().pushSwitch.setChecked(false);
      } else {
        PushManager.getInstance().turnOnPush(activity);
      }
    } else {
      PushManager.getInstance().turnOffPush(activity);
    }
  }

  private static void openNotificationSettings(SettingActivity activity, DialogInterface dialog, int which) {
    // Per-app notification settings are opened from API 26 (O) onward, with the package name as an
    // extra; older releases get the general application settings list instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
      activity.startActivity(intent);
    } else {
      activity.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
    }
  }

  private static void onUnregisterClick(SettingActivity activity, View v) {
    // Nothing is sent until the user confirms in this dialog.
    DialogUtils.INSTANCE.showDialog(activity, "提示", activity.getString(R.string.unregister_tip), "取消", "确定",
        false, null, (dialog, which) -> SettingActivity.confirmUnregister(activity, dialog, which));
  }

  private static void confirmUnregister(SettingActivity activity, DialogInterface dialog, int which) {
    // Cancellation is submitted as a feedback request. On success, it then runs the same IM logout
    // as a normal logout.
    Observable dto = ApiServiceProvider.Companion.getInstance().feedback(new RequestFeedBack(null, "1", "注销账号", null, null));

    Observable it = Api.INSTANCE.doInBackground(dto);
    // The flatMap switches to logoutIm only when the feedback result is ok. Otherwise
    // feedbackThenLogout throws, and the chain ends in error before any local state is cleared.
    Observable observable = Api.INSTANCE.showProgress(it, activity).flatMap((result) -> SettingActivity.feedbackThenLogout(activity, (ApiResult) result));

    ObservableSubscribeProxy autoDisposable = (ObservableSubscribeProxy) observable.to(
        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));

    // The toast appears only after logoutIm's doOnNext has already cleared the user and started
    // the login screen.
    autoDisposable.subscribe((Consumer<Boolean>) (result) -> SettingActivity.showUnregisterSuccess(result));
  }

  private static ObservableSource feedbackThenLogout(SettingActivity activity, ApiResult it) throws ApiException {
    if (!it.isOk()) {
      throw new ApiException("0", "注销失败");
    } else {
      return activity.logoutIm();
    }
  }

  /**
   * A false value never arrives from logoutIm, so in practice the toast shows whenever the chain
   * succeeds.
   */
  private static void showUnregisterSuccess(Boolean it) {
    if (it) {
      ToastUtils.INSTANCE.show("提交注销成功");
    }
  }

  private static void onPrivacyClick(SettingActivity activity, View v) {
    WebActivity.Companion.start(activity, "https://www.app-site.example/faq/s-privacy.html", "隐私协议");
  }

  private static void onLogoutClick(SettingActivity activity, View v) {
    DialogUtils.INSTANCE.showDialog(activity, "提示", "确定要退出登录吗?", "取消", "确定",
        false, null, (dialog, which) -> SettingActivity.confirmLogout(activity, dialog, which));
  }

  /**
   * Mirrors confirmUnregister: it runs the server logout under a progress indicator, then the IM
   * logout through logoutFlow.
   */
  private static void confirmLogout(SettingActivity activity, DialogInterface dialog, int which) {
    Observable dto = ApiServiceProvider.Companion.getInstance().logout();
    Observable observable = Api.INSTANCE.showProgress(Api.INSTANCE.doInBackground(dto), activity).flatMap((result) -> logoutFlow(activity, (ApiResult) result));

    ObservableSubscribeProxy autoDisposable = (ObservableSubscribeProxy) observable.to(
        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));

    autoDisposable.subscribe((Consumer<Boolean>) (it) -> SettingActivity.onLogoutDone(it));
  }

  private static void onLogoutDone(Boolean it) {
  }

  /**
   * A failed server logout throws ApiException, so the IM session and the cached user stay
   * untouched.
   */
  private static ObservableSource logoutFlow(SettingActivity activity, ApiResult it) throws ApiException {
    if (!it.isOk()) {
      throw new ApiException("0", "退出登录失败");
    } else {
      return activity.logoutIm();
    }
  }

  private static void onHiddenToggle(SettingActivity activity, CompoundButton button, boolean isChecked) {
    // Hidden mode is gated on VIP. A non-VIP user who checks it is reverted and shown the recharge
    // dialog, and no request is sent.
    if (!UserEntity.CREATOR.getInstance().isVip()) {
      if (isChecked) {
        // This setChecked re-fires the listener with false. For a non-VIP user that call does
        // nothing, because only a true value is handled.
        activity.getBinding().hiddenSwitch.setChecked(false);
        RechargeDialog.Companion.newInstance(6).show(activity.getSupportFragmentManager(), "recharge-dialog");
      }
    } else {
      // VIP users send only the tenth argument, the switch value, whether they are turning the
      // option on or off.
      Observable dto = ApiServiceProvider.Companion.getInstance().updateUser(new UpdateUserEntity(null, null, null, null, null, null, null, null, null,
            isChecked, null, null, null, null));
      Observable it = Api.INSTANCE.doInBackground(dto);

      ObservableSubscribeProxy autoDisposable = (ObservableSubscribeProxy) it.to(
          AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));

      autoDisposable.subscribe((Consumer<ApiResult>) (result) -> SettingActivity.onHiddenResult(result));
    }
  }

  private static void onHiddenResult(ApiResult result) {
    if (result.isOk()) {
      UserEntity.CREATOR.setInstance((UserEntity) result.getData());
    }
  }

  private static void onProtectToggle(SettingActivity activity, CompoundButton button, boolean isChecked) {
    // Here the VIP gate applies only when PreferenceStore marks protection as VIP-only, and only
    // when the switch is turned on. Every other case, including turning it off, sends the request.
    if (PreferenceStore.Companion.getInstance().isPrivacyVipOnly()
        && !UserEntity.CREATOR.getInstance().isVip() && isChecked) {
      // The forced uncheck re-fires this listener with false, which does not meet the gate, so
      // that call goes to the request branch with false.
      activity.getBinding().protectSwitch.setChecked(false);
      RechargeDialog.Companion.newInstance(6).show(activity.getSupportFragmentManager(), "recharge-dialog");
    } else {
      // Only the eleventh argument, the switch value, is non-null.
      Observable dto = ApiServiceProvider.Companion.getInstance().updateUser(new UpdateUserEntity(null, null, null, null, null, null, null, null, null, null, isChecked, null, null, null));
      Observable it = Api.INSTANCE.doInBackground(dto);

      ObservableSubscribeProxy autoDisposable = (ObservableSubscribeProxy) it.to(
          AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));

      autoDisposable.subscribe((Consumer<ApiResult>) (result) -> SettingActivity.onProtectResult(result));
    }
  }

  private static void onProtectResult(ApiResult result) {
    if (result.isOk()) {
      UserEntity.CREATOR.setInstance((UserEntity) result.getData());
    }
  }

  private static void onInvisibleToggle(SettingActivity activity, CompoundButton button, boolean isChecked) {
    // Uses the same gate as protection, but with the invisible-specific VIP-only flag; the request
    // carries the value in the twelfth argument.
    if (PreferenceStore.Companion.getInstance().isInvisibleVipOnly()
        && !UserEntity.CREATOR.getInstance().isVip() && isChecked) {
      // As with protection, this uncheck re-enters the listener with false and reaches the request
      // branch.
      activity.getBinding().invisibleSwitch.setChecked(false);
      RechargeDialog.Companion.newInstance(6).show(activity.getSupportFragmentManager(), "recharge-dialog");
    } else {
      Observable dto = ApiServiceProvider.Companion.getInstance().updateUser(new UpdateUserEntity(null, null, null, null, null, null, null, null, null, null, null, isChecked, null, null));
      Observable it = Api.INSTANCE.doInBackground(dto);

      ObservableSubscribeProxy autoDisposable = (ObservableSubscribeProxy) it.to(
          AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));

      autoDisposable.subscribe((Consumer<ApiResult>) (result) -> onInvisibleResult(result));
    }
  }

  private static void onInvisibleResult(ApiResult result) {
    // On an ok result, the cached user becomes the returned data; otherwise the cache is left as
    // it was.
    if (result.isOk()) {
      UserEntity.CREATOR.setInstance((UserEntity) result.getData());
    }
  }
}
