/*
 * Checks the gender selection screen. Picking a gender swaps the background image, and Next saves
 * the choice to the server behind a loading dialog. Success caches the gender and opens the
 * profile screen, while a refusal keeps the screen open and the old gender.
 */
package com.app.maskparty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.maskparty.R;
import com.app.maskparty.TestBackend;
import com.app.maskparty.entity.UserEntity;
import com.app.maskparty.prefs.PreferenceStore;
import com.app.maskparty.ui.dialog.Loading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SexSelectActivityTest {
  /**
   * The user starts with gender 0, so a saved value shows the server was written.
   */
  private static final String USER = "{\"id\":\"u7\",\"username\":\"kim\",\"gender\":0}";

  private SexSelectActivity open() {
    return Robolectric.buildActivity(SexSelectActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SexSelectActivity.class)).setup().get();
  }

  @Test
  public void chosenGenderIsSavedThenTheProfileOpens() throws Exception {
    TestBackend.signIn("s-sex", USER);
    SexSelectActivity activity = open();
    // The screen is expected to have no toolbar.
    assertNull(activity.findViewById(R.id.tool_bar));
    ImageView background = activity.findViewById(R.id.sexBackground);

    ((RadioGroup) activity.findViewById(R.id.radioGroup)).check(R.id.female);
    assertEquals(R.mipmap.bg_sex_female, shadowOf(background.getDrawable()).getCreatedFromResId());
    activity.findViewById(R.id.next).performClick();
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(progress instanceof Loading && progress.isShowing());

    TestBackend.await(activity::isFinishing);
    // Female is saved as 2 on the server and in the cached user, and the loading dialog is closed.
    assertEquals(2, TestBackend.server().user("s-sex").get("gender").getAsInt());
    assertEquals(2, UserEntity.CREATOR.getInstance().getGender());
    assertFalse(progress.isShowing());
    assertEquals(PerfectUserInfoActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    ((RadioGroup) activity.findViewById(R.id.radioGroup)).check(R.id.male);
    assertEquals(R.mipmap.bg_sex_male, shadowOf(background.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void refusedSaveKeepsTheScreenAndAnUntouchedChoiceIsMale() throws Exception {
    TestBackend.signIn("s-sex2", USER);
    PreferenceStore.Companion.getInstance().setSessionKey("unknown-session");
    SexSelectActivity activity = open();

    activity.findViewById(R.id.next).performClick();
    Dialog progress = ShadowDialog.getLatestDialog();
    // A refusal only closes the loading dialog: the cached gender stays 0 and no screen starts.
    TestBackend.await(() -> !progress.isShowing());
    assertFalse(activity.isFinishing());
    assertEquals(0, UserEntity.CREATOR.getInstance().getGender());
    assertNull(shadowOf(activity).getNextStartedActivity());

    // Restoring the signed-in key lets the retry succeed. No radio was checked, so the saved value
    // 1 shows an untouched choice counts as male.
    PreferenceStore.Companion.getInstance().setSessionKey("s-sex2");
    activity.findViewById(R.id.next).performClick();
    TestBackend.await(activity::isFinishing);
    assertEquals(1, TestBackend.server().user("s-sex2").get("gender").getAsInt());
  }
}
