/*
 * Orders DetectedActivity instances for sorting and rejects null arguments with
 * NullPointerException before any field is read.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator implements Comparator {
    // Higher confidence first; equal confidence falls back to ascending activity type.
    @Override
    public final int compare(Object detectedActivity, Object detectedActivity2) {
        DetectedActivity first = (DetectedActivity) detectedActivity;
        DetectedActivity second = (DetectedActivity) detectedActivity2;
        Preconditions.checkNotNull(first);
        Preconditions.checkNotNull(second);
        // The arguments are swapped here to get descending confidence, so an activity at 80 sorts
        // before one at 40.
        int compare = Integer.valueOf(second.getConfidence()).compareTo(Integer.valueOf(first.getConfidence()));
        return compare == 0 ? Integer.valueOf(first.getType()).compareTo(Integer.valueOf(second.getType())) : compare;
    }
}
