/*
 * Lets a new user pick a gender before completing their profile. A radio-group listener stores 1
 * or 2 in the gender field and swaps the background image. onNext sends that value through
 * updateUser under a progress indicator. On an ok result, it copies the value into the cached
 * UserEntity, opens PerfectUserInfoActivity and finishes this screen. The request is bound to the
 * view passed to onNext, so it is disposed if that view detaches.
 */
package com.app.maskparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.maskparty.R;
import com.app.maskparty.api.ApiResult;
import com.app.maskparty.base.BaseBindingActivity;
import com.app.maskparty.base.IntentUtils;
import com.app.maskparty.entity.UpdateUserEntity;
import com.app.maskparty.entity.UserEntity;
import com.app.maskparty.databinding.ActivitySexSelectBinding;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.android.ViewScopeProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import com.app.maskparty.api.Api;
import com.app.maskparty.api.ApiServiceProvider;

public final class SexSelectActivity extends BaseBindingActivity<ActivitySexSelectBinding> {
  /**
   * Starts at 1, the value the male choice sets, so sending without touching the radio group
   * submits 1.
   */
  private int gender = 1;

  public SexSelectActivity() {
    super(R.layout.activity_sex_select, null);
  }

  @Override
  public void initData() {
    this.setTitle("");
    ImageView background = this.findViewById(R.id.sexBackground);
    RadioGroup mRadioGroup = this.findViewById(R.id.radioGroup);
    mRadioGroup.setOnCheckedChangeListener(
        (group, checkedId) -> SexSelectActivity.onGenderChecked(SexSelectActivity.this, background, group, checkedId));
  }

  private static void onGenderChecked(SexSelectActivity activity, ImageView background, RadioGroup group, int checkedId) {
    // Only the male id maps to 1; any other checked id, including the female option, maps to 2.
    if (checkedId == R.id.male) {
      activity.setGender(1);
      background.setImageResource(R.mipmap.bg_sex_male);
    } else {
      background.setImageResource(R.mipmap.bg_sex_female);
      activity.setGender(2);
    }
  }

  public final void onNext(View view) {
    // Only the ninth argument, the gender, is non-null.
    Observable dto = ApiServiceProvider.Companion.getInstance().updateUser(new UpdateUserEntity(
          null, null, null, null, null, null,
          null, null, this.gender, null, null, null,
          null, null));

    ObservableSubscribeProxy autoDisposable = (ObservableSubscribeProxy) Api.INSTANCE.showProgress(Api.INSTANCE.doInBackground(dto), this)
        .to(AutoDispose.autoDisposable(ViewScopeProvider.from(view)));

    autoDisposable.subscribe((Consumer<ApiResult>) (it) -> {
      SexSelectActivity.onGenderSaved(SexSelectActivity.this, it);
    });
  }

  private static void onGenderSaved(SexSelectActivity activity, ApiResult it) {
    // A non-ok result leaves the user on this screen, and this method shows no message.
    if (it.isOk()) {
      // The cached user is updated locally with the chosen value rather than from the reply's
      // data.
      UserEntity.CREATOR.getInstance().setGender(activity.getGender());
      IntentUtils.startActivity(activity, PerfectUserInfoActivity.class);
      activity.finish();
    }
  }

  public final int getGender() {
    return this.gender;
  }

  public final void setGender(int gender) {
    this.gender = gender;
  }
}
