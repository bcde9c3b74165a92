/*
 * Receives callbacks from the push SDK and turns each pass-through message into a local
 * notification. The client id is stored in the preference store. Each message payload is read as
 * JSON, and its title and content are posted on a high-importance channel with a custom sound.
 * Tapping the notification opens the activity class the application reports as current, and
 * dismissing it sends a broadcast to NotificationBroadcastReceiver. All other callbacks only
 * delegate to the superclass, apart from a log line for the device token.
 */
package com.app.maskparty.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.app.maskparty.BuildConfig;
import com.app.maskparty.MaskPartyApplication;
import com.app.maskparty.R;
import com.app.maskparty.prefs.PreferenceStore;
import com.app.maskparty.receiver.NotificationBroadcastReceiver;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class MaskPushIntentService extends GTIntentService {
    /**
     * Each posted notification takes the next id, so earlier ones are not replaced. The counter is
     * shared by all instances, since the push SDK may create a new one for each message.
     */
    private static int notificationId = 1;

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // A null client id is stored as an empty string, so the preference never holds null.
        PreferenceStore.Companion.getInstance().setGetuiCid(clientId == null ? "" : clientId);

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        try {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // The sound URI is built from the raw resource id. It is used twice: by the channel,
            // which governs sound where channels exist, and by the builder below, which covers
            // older versions.
            Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notice);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
                // This channel id must match the one given to NotificationCompat.Builder below.
                // The platform keeps a channel's sound and importance once it exists, so changing
                // the sound needs a new channel id.
                NotificationChannelCompat channel = new NotificationChannelCompat.Builder(
                    BuildConfig.APPLICATION_ID + ".message",
                    NotificationManager.IMPORTANCE_HIGH
                ).setName("消息").setSound(soundUri, attr).build();
                notificationManager.createNotificationChannel(channel);
            }
            // The analytics event is logged before the payload is parsed, so messages that later
            // fail to parse are still counted.
            MobclickAgent.onEvent(this, "onReceiveMessageData");
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, which is refreshed with each new message.
            PendingIntent pendingIntent = PendingIntent.getActivities(
                this, 0, new Intent[]{
                    new Intent(
                        this,
                        MaskPartyApplication.Companion.getCurrentActivityClass()
                    )
                }, PendingIntent.FLAG_UPDATE_CURRENT
            );
            Intent intentCancel =
                new Intent(this, NotificationBroadcastReceiver.class);
            intentCancel.setAction("notification_cancelled");
            intentCancel.putExtra("type", "type");

            // This broadcast fires when the user dismisses the notification. FLAG_ONE_SHOT allows
            // the PendingIntent to be sent only once.
            PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(
                this,
                0, intentCancel, PendingIntent.FLAG_ONE_SHOT
            );
            // optString returns "" for a missing key, so a payload without title or content still
            // posts with empty text. A null payload or malformed JSON throws, and no notification
            // is posted.
            JSONObject json = new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8));
            Notification notification =
                new NotificationCompat.Builder(this, BuildConfig.APPLICATION_ID + ".message")
                    .setContentTitle(json.optString("title"))
                    .setContentText(json.optString("content"))
                    .setAutoCancel(true).setWhen(System.currentTimeMillis())
                    .setSound(soundUri)
                    .setSmallIcon(R.mipmap.ic_notification).setContentIntent(pendingIntent)
                    .setDeleteIntent(pendingIntentCancel)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            getResources(),
                            R.mipmap.ic_launcher
                        )
                    ).build();

            // Post-increment means the first notification gets id 1, the next gets 2, and so on.
            notificationManager.notify(notificationId++, notification);
        } catch (Exception e) {
            // Any failure is only printed, so the message is dropped without user feedback.
            e.printStackTrace();
        }
    }

    /**
     * The callbacks from here on add no behaviour beyond the superclass.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        super.onReceiveOnlineState(context, online);
    }


    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        super.onReceiveCommandResult(context, gtCmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(
        Context context,
        GTNotificationMessage gtNotificationMessage
    ) {
        super.onNotificationMessageArrived(context, gtNotificationMessage);
    }

    @Override
    public void onNotificationMessageClicked(
        Context context,
        GTNotificationMessage gtNotificationMessage
    ) {
        super.onNotificationMessageClicked(context, gtNotificationMessage);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        super.onReceiveServicePid(context, pid);
    }

    @Override
    public void onReceiveDeviceToken(Context context, String token) {
        super.onReceiveDeviceToken(context, token);
        // Only a fixed message is logged; the token itself is neither logged nor stored.
        Log.i("Assist", "GT onReceiveDeviceToken: ");

    }
}
