/*
 * Receives push messages, logs the sender and any data payload, and for messages that carry a
 * notification part posts a local notification with that body. Tapping the notification opens
 * MainActivity. onMessageReceived passes the body to notifyUser, which registers the "default"
 * channel and posts under a fixed id, so a new message replaces the one already shown. Exceptions
 * thrown while handling a message are logged, not rethrown.
 */
package cz.belremex.quiltcat.ext.firebase.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.MainActivity;

import org.jetbrains.annotations.NotNull;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public void notifyUser(String from, String notification) {
        Context context = getApplicationContext();
        // The fixed id 100 serves as both the PendingIntent request code and the notification id,
        // so repeated posts overwrite a single notification instead of stacking.
        int ID = 100;

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces its extras
        // with those of this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationChannel channel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is registered before notify because the builder targets the channel id
        // "default"; re-creating an existing channel with the same id does not add a second one.
        nm.createNotificationChannel(channel);
        Notification mNotify = new NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.mipmap.ic_quiltcat)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText(notification)
                .build();
        // This sets the same flag as setAutoCancel(true) above, so the notification is removed
        // once the user taps it.
        mNotify.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and in that case nothing is posted.
        if (mNotificationManager != null) {
            mNotificationManager.notify(ID, mNotify);
        }
    }

    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {

        try {
            Log.d("MyFirebaseMessagingService", "Mam novou zpravu, je od:" + remoteMessage.getFrom());

            // Data-only messages are only logged here; they never produce a visible notification.
            if (remoteMessage.getData().size() > 0) {
                Log.d("MyFirebaseMessagingService", "Data jsou:" + remoteMessage.getData());
            }

            // Only messages with a notification part reach notifyUser.
            if (remoteMessage.getNotification() != null) {
                Log.d("MyFirebaseMessagingService",
                        "Notifikacni zprava:" + remoteMessage.getNotification().getBody());

                notifyUser(remoteMessage.getFrom(), remoteMessage.getNotification().getBody());
            }
        } catch (Exception e) {
            Log.e("MyFirebaseMessagingService", "onMessageReceived", e);
        }
    }

}
