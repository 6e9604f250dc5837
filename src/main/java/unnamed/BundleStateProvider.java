/*
 * Saved-state provider that returns the very bundle object it was given on each save. Changes made
 * to that bundle before a save are therefore included.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.savedstate.SavedStateRegistry;

/**
 * Hands the view model's parameter bundle to the saved state.
 */
public final class BundleStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final Bundle bundle;

    public BundleStateProvider(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public final Bundle saveState() {
        return bundle;
    }
}
