/*
 * Boots the app under Robolectric through SplashActivity and prints the application class, whether
 * the splash finished, any alert dialog it shows and the next activity it started, without
 * asserting anything.
 */
package com.app.maskparty;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.app.maskparty.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app in Robolectric as Android would and prints what opened: mvn test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void launch() {
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    // setup() drives create, start and resume, so anything the splash does on launch, such as
    // finishing or starting another screen, has already happened before the checks below.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    System.out.println("launcher: " + splash.getClass().getSimpleName() + (splash.isFinishing() ? " (finished)" : ""));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
    }
    // getNextStartedActivity removes the intent it returns from the queue; null means the splash
    // started nothing.
    Intent next = shadowOf(splash).getNextStartedActivity();
    System.out.println("next screen: " + (next == null ? "none" : next.getComponent().getShortClassName()));
  }
}
