/*
 * Completion callback for MobileAds.initialize that ignores the initialization status. Callers can
 * start initialization without acting on its result.
 */
package cz.belremex.quiltcat.ext.admob;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // NOP
    }
}
