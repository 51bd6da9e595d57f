/*
 * Firebase messaging service that decides who handles an incoming push. A message with a data
 * payload becomes a NotificationInfo whose intent is pointed at SplashActivity. The live, rankings
 * and selector modules are then offered the message in that order, and a system notification is
 * posted only if none of them claims it. New registration tokens are kept in a static field.
 */
package com.allefen.app_full.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.allefen.app_full.App;
import com.allefen.app_full.R;
import com.allefen.app_full.view.SplashActivity;
import com.allefen.view_commons.converter.NotificationConverter;
import com.allefen.view_commons.model.NotificationInfo;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = AppFirebaseMessagingService.class.toString();
    private static final String CHANNEL_ID = "AppFirebaseMessagingService";
    /**
     * Holds the most recent token from onNewToken; it stays empty until a token has been received
     * in this process.
     */
    public static String LAST_TOKEN = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Only data-payload messages are processed; a message that has only a notification
            // payload is just logged below.
            sendNotification(remoteMessage);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        LAST_TOKEN = token;
        super.onNewToken(token);
    }

    private void sendNotification(RemoteMessage message) {
        NotificationInfo notificationInfo = NotificationConverter.toNotificationInfo(message);
        // A null intent skips the redirect, and showNotification then returns without posting
        // anything.
        if(notificationInfo.getIntent() != null) {
            notificationInfo.getIntent().setClass(this, SplashActivity.class);
            notificationInfo.getIntent().putExtra(
                "splashActivity:extra_from_push", true
            );
        }

        // The checks stop at the first module that returns true, so a later module is not asked
        // once an earlier one has claimed the message. Each check casts getApplication() to App
        // and needs its modules to be built.
        if(!managedByViewLive(notificationInfo)
            && !managedByViewRankings(notificationInfo)
            && !managedByViewSelector(notificationInfo)
        ) {
            showNotification(notificationInfo);
        }
    }
    private void showNotification(NotificationInfo notificationInfo) {
        if(notificationInfo.getIntent() == null) return;

        // The pending intent opens SplashActivity and is one-shot, so it can be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
            notificationInfo.getIntent(),
                PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26 on; older versions skip this block and the
        // builder below ignores CHANNEL_ID there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "MyFirebaseMessagingService", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("MyFirebaseMessagingService");
            channel.enableLights(true);
            channel.setLightColor(Color.YELLOW);
            // The pattern means wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_launcher_notif)
                            .setContentTitle(notificationInfo.getNotification().getTitle())
                            .setContentText(notificationInfo.getNotification().getBody())
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent)
                            .build();

        // The fixed id 0 means each new notification replaces the one currently shown instead of
        // adding to it.
        notificationManager.notify(0 /* ID of notification */, notification);
    }

    /**
     * Returns true when the live module's notification service handles the message itself.
     */
    private boolean managedByViewLive(NotificationInfo notificationInfo) {
        return ((App) getApplication()).getViewLiveApp().getSharedComponents().getNotificationService().manageNotification(notificationInfo);
    }
    private boolean managedByViewRankings(NotificationInfo notificationInfo) {
        return ((App) getApplication()).getViewRankingsApp().getSharedComponents().getNotificationService().manageNotification(notificationInfo);
    }

    private boolean managedByViewSelector(NotificationInfo notificationInfo) {
        return ((App) getApplication()).getViewSelectorApp().getAppComponent().getNotificationService().manageNotification(notificationInfo);
    }
}
