/*
 * Runs SplashActivity under Robolectric and checks where the launch leads. Both tests share the
 * PreferenceStore singleton but set each flag they depend on, so their order does not matter. With
 * the in-review flag on, the splash finishes and opens the login screen; with it off, the splash
 * finishes and opens nothing.
 */
package com.app.maskparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.maskparty.prefs.PreferenceStore;
import com.app.maskparty.ui.SplashActivity;
import com.app.maskparty.ui.UVerifyLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void launcherPassesAgreementsAndOpensLogin() {
    PreferenceStore store = PreferenceStore.Companion.getInstance();
    store.setAppInReview(true);
    store.setAllowProtocol(true);
    // setup drives the activity through create, start and resume before the checks run.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

    assertTrue(splash.isFinishing());
    // Robolectric records started intents instead of launching them, and this call takes the first
    // one.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(UVerifyLoginActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void expiredAppStopsAtTheSplash() {
    PreferenceStore store = PreferenceStore.Companion.getInstance();
    store.setAppInReview(false);
    store.setAllowProtocol(true);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

    assertTrue(splash.isFinishing());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
