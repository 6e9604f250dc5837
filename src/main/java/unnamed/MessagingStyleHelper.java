/*
 * Static wrapper that forwards the flag to setGroupConversation on a MessagingStyle.
 */
package unnamed;

import android.app.Notification;

public final class MessagingStyleHelper {
    public static void setGroupConversation(Notification.MessagingStyle messagingStyle, boolean z) {
        messagingStyle.setGroupConversation(z);
    }
}
