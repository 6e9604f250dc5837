/*
 * Static wrappers that call setContextual on a notification action builder and setPersons on a
 * shortcut builder, forwarding each argument unchanged.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.content.pm.ShortcutInfo;

public final class BuilderHelper {
    public static void setContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }
}
