/*
 * Callback contract that receives one event as two strings plus a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String str, String str2, Bundle bundle);
}
