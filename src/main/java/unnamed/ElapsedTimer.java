/*
 * Holds a Clock, checked non-null at construction, together with a mutable lastTime field that
 * starts at 0.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class ElapsedTimer {
    public long lastTime;
    public final Clock clock;

    public ElapsedTimer(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }
}
