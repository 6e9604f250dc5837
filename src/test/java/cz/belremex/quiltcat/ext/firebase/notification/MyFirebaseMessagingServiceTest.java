/*
 * Creates MyFirebaseMessagingService through Robolectric, feeds onMessageReceived hand-built
 * RemoteMessage objects and reads the results from the shadow NotificationManager. The message
 * helper adds the notification keys only when a body is given, so a null body yields a data-only
 * message. Posted notifications are looked up under id 100. The tap test fires the content
 * PendingIntent and checks which activity the shadow application recorded as started.
 */
package cz.belremex.quiltcat.ext.firebase.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import cz.belremex.quiltcat.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push message with a notification part is shown to the user and its tap opens the app;
 * a data-only one is not shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Robolectric's shadow of this manager keeps every notification posted through it, and the
     * tests read them back from there.
     */
    private final NotificationManager notificationManager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    private static RemoteMessage message(String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/news");
        bundle.putString("news", "1");
        if (body != null) {
            // These two keys give the message its notification part; without them only the data
            // entries remain.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.body", body);
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void notificationMessageIsShown() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onMessageReceived(message("New block patterns are here"));

        assertEquals(1, shadowOf(notificationManager).size());
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals("New block patterns are here", shadowOf(notification).getContentText().toString());
        // The service posts under id 100, and the tap test relies on that id to find the
        // notification.
        assertEquals(notification, shadowOf(notificationManager).getNotification(100));
    }

    @Test
    public void tappingTheNotificationOpensTheApp() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("New block patterns are here"));

        PendingIntent tap = shadowOf(notificationManager).getNotification(100).contentIntent;
        assertTrue(shadowOf(tap).isActivityIntent());
        // send() records the start in the shadow application instead of launching anything, so the
        // next started activity can be read back below.
        tap.send();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageIsNotShown() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onMessageReceived(message(null));

        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }
}
