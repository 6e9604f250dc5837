/*
 * Turns incoming Firebase push messages into local notifications. onMessageReceived reacts only to
 * messages that carry a notification payload and passes its body text to notifyUser. notifyUser
 * creates the "default" channel on Android O and later, then builds an auto-cancelling
 * notification with that text whose tap opens the app's launcher activity. Every notification is
 * posted under the fixed ID 100, so a new message replaces the one already shown. Any exception
 * during handling is logged and swallowed.
 */
package cz.belremex.quiltcat.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;

import org.jetbrains.annotations.NotNull;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Tag
     */
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();


    public void notifyUser(String from, String notification) {
        Context context = getApplicationContext();

        // Intent which opens an notification =)
        int NOTIFICATION_ID = 100;

        // The fixed number 100 is used both as this PendingIntent's request code and as the
        // notification ID. FLAG_UPDATE_CURRENT lets an existing PendingIntent with the same
        // request code take the new launch intent, instead of a second one being created.
        final PendingIntent pendingIntent = PendingIntent
                .getActivity(context, NOTIFICATION_ID,
                        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                        PendingIntent.FLAG_UPDATE_CURRENT);

        final String CHANNEL_ID = "default";
        final String CHANNEL_NAME = "default";
        final NotificationChannel notificationChannel;

        // Notification channels exist only from API 26. On older versions the channel ID given to
        // the builder below is ignored. Creating a channel whose ID already exists does not add a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // setAutoCancel removes the notification once the user taps it. The flag OR-ed in below
        // sets the same FLAG_AUTO_CANCEL bit again on the built Notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_quiltcat).setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText(notification);

        // Notifikace "Auto Cancel"
        Notification notification1 = mBuilder.build();

        notification1.flags |= Notification.FLAG_AUTO_CANCEL;
        // Request the notification.


        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        if (mNotificationManager != null) {
            // Reusing ID 100 means a notification already on screen is updated in place rather
            // than a new one being stacked.
            mNotificationManager.notify(NOTIFICATION_ID, notification1);
        }
    }

    /**
     * Prichazi zprava
     *
     * @param remoteMessage zprava
     */
    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {
        // Any failure while reading the message or posting the notification is logged under TAG,
        // so the service callback always returns normally.
        try {

            String from = remoteMessage.getFrom();

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                String info = "Message data payload: " + remoteMessage.getData();
            }
            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                String info = remoteMessage.getNotification().getBody();

                // Data-only messages reach this method without a notification payload and
                // therefore produce no visible notification here.
                notifyUser(from, remoteMessage.getNotification().getBody());
            }

        } catch (Exception e) {
            Log.e(TAG, "onMessageReceived", e);
        }
    }
}
