/*
 * Receives push messages and shows each as a notification that opens SplashActivity with the
 * message's numeric type as the "type" extra. onMessageReceived takes the title and body from the
 * notification payload and the type from the "Type" data key, and sendNotification builds and
 * posts the notification with a back stack. Notification ids come from a counter held in the
 * service object.
 */
package com.jalnofen.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.jalnofen.R;
import com.jalnofen.ui.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    /**
     * Starts at 1 for each service object and grows after each posted notification, so
     * notifications from one object do not replace each other and each gets its own PendingIntent
     * request code; a new service object starts again at 1 and replaces the notification with that
     * id.
     */
    private int notificationId = 1;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }


    @Override
    public void onDestroy() {
        // Announces the shutdown by broadcast before super.onDestroy; what follows depends on
        // whatever receives that action.
        Intent broadcastIntent = new Intent("com.myapp.startservice");
        sendBroadcast(broadcastIntent);
        super.onDestroy();
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Expects a notification payload and a "Type" data value holding a decimal integer, which
        // sendNotification parses.
        String title = remoteMessage.getNotification().getTitle();
        sendNotification(remoteMessage.getNotification().getBody(), title,
                remoteMessage.getData().get("Type"));
    }

    private void sendNotification(String text, String title, String type) {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.putExtra("type", Integer.parseInt(type));
        // With CLEAR_TOP, an existing SplashActivity in the task has the activities above it
        // cleared instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        String channelId = "channel-01";
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.logo)
                .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setVibrate(new long[]{500L, 500L})
                .setOnlyAlertOnce(true)
                .setLights(Color.RED, 3000, 3000);
        notification.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        stackBuilder.addNextIntent(intent);
        // UPDATE_CURRENT refreshes the extras of a pending intent with the same request code, so a
        // reused id carries the new type.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(pendingIntent);
        // The counter only advances when a notification was actually posted.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification.build());
            notificationId++;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
}
