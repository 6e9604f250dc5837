/*
 * Predicate over ClipData that rejects every clip, returning false without inspecting it.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate {

    @Override
    public final boolean test(final Object object) {
        final ClipData clip = (ClipData) object;
        return false;
    }
}
