/*
 * Lets the Google Play services package post notifications on this app's behalf, through
 * setNotificationDelegate.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationDelegates {
  public static void allowGmsNotifications(NotificationManager notificationManager) {
    notificationManager.setNotificationDelegate("com.google.android.gms");
  }
}
