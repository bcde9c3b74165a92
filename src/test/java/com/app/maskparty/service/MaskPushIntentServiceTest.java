/*
 * Drives the push intent service's callbacks directly, as the push SDK would. A client id is saved
 * in the preference store. JSON payloads become notifications on a high-importance message
 * channel, and a payload that is not JSON posts nothing.
 */
package com.app.maskparty.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.maskparty.R;
import com.app.maskparty.prefs.PreferenceStore;
import com.app.maskparty.receiver.NotificationBroadcastReceiver;
import com.app.maskparty.ui.SplashActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MaskPushIntentServiceTest {
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Robolectric creates the service and runs its startup; the tests then call its callbacks
   * themselves.
   */
  private final MaskPushIntentService service = Robolectric.setupService(MaskPushIntentService.class);
  private final ShadowNotificationManager notifications =
      shadowOf(app.getSystemService(NotificationManager.class));

  private static GTTransmitMessage message(String payload) {
    GTTransmitMessage message = new GTTransmitMessage();
    // Payloads are sent as UTF-8 bytes, so the Chinese text survives the round trip.
    message.setPayload(payload.getBytes(StandardCharsets.UTF_8));
    return message;
  }

  @Test
  public void clientIdIsStored() {
    service.onReceiveClientId(app, "cid-42");
    assertEquals("cid-42", PreferenceStore.Companion.getInstance().getGetuiCid());
    // A null client id is stored as an empty string.
    service.onReceiveClientId(app, null);
    assertEquals("", PreferenceStore.Companion.getInstance().getGetuiCid());
  }

  @Test
  public void transmittedMessagesBecomeNotifications() {
    service.onReceiveMessageData(app, message("{\"title\":\"新消息\",\"content\":\"你好\"}"));
    // The push SDK may create a new service for each message.
    Robolectric.setupService(MaskPushIntentService.class).onReceiveMessageData(app, message("{\"title\":\"又一条\"}"));

    // The two services post with ids 1 and 2, so numbering continues across service instances
    // instead of restarting.
    assertEquals(2, notifications.size());
    NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("com.app.maskparty.message");
    assertEquals("消息", channel.getName().toString());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    // The channel sound is the raw notice resource, addressed by an android.resource URI with this
    // package name.
    assertEquals("android.resource://com.app.maskparty/" + R.raw.notice, channel.getSound().toString());

    Notification first = notifications.getNotification(1);
    assertEquals("com.app.maskparty.message", first.getChannelId());
    assertEquals("新消息", first.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("你好", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(R.mipmap.ic_notification, first.getSmallIcon().getResId());
    assertNotNull(first.getLargeIcon());
    // Auto-cancel removes the notification on tap. Tapping opens SplashActivity, and dismissing
    // broadcasts notification_cancelled.
    assertNotEquals(0, first.flags & Notification.FLAG_AUTO_CANCEL);
    assertEquals(SplashActivity.class.getName(),
        shadowOf(first.contentIntent).getSavedIntents()[0].getComponent().getClassName());
    Intent cancelled = shadowOf(first.deleteIntent).getSavedIntent();
    assertEquals("notification_cancelled", cancelled.getAction());
    assertEquals(NotificationBroadcastReceiver.class.getName(),
        app.getPackageManager().queryBroadcastReceivers(cancelled, 0).get(0).activityInfo.name);
    // The second payload has a title but no content, and it still posts.
    assertEquals("又一条", notifications.getNotification(2).extras.getString(Notification.EXTRA_TITLE));
  }

  @Test
  public void payloadThatIsNotJsonPostsNothing() {
    service.onReceiveMessageData(app, message("not json"));
    assertEquals(0, notifications.size());
  }
}
