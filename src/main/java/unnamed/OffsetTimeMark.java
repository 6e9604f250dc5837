/*
 * Time mark shifted by a fixed offset from another mark: its elapsed time is the origin's elapsed
 * time minus the offset, so with an offset of 5 s it reads 2 s once the origin has seen 7 s.
 * Adding a duration builds a new mark on the same origin with the offsets summed, and the
 * remaining checks use the interface defaults.
 */
package unnamed;

import kotlin.time.Duration;
import kotlin.time.ExperimentalTime;
import kotlin.time.TimeMark;

import org.jetbrains.annotations.NotNull;

@ExperimentalTime
public final class OffsetTimeMark
implements TimeMark {
    @NotNull
    public final TimeMark origin;
    public final long offset;

    public OffsetTimeMark(@NotNull TimeMark origin, long offset) {
        this.origin = origin;
        this.offset = offset;
    }

    @Override
    public final long elapsedNow_UwyO8pc() {
        return Duration.minus_LRDsOJo(this.origin.elapsedNow_UwyO8pc(), this.offset);
    }

    @Override
    public final boolean hasNotPassedNow() {
        return TimeMark.DefaultImpls.hasNotPassedNow(this);
    }

    @Override
    public final boolean hasPassedNow() {
        return TimeMark.DefaultImpls.hasPassedNow(this);
    }

    @Override
    @NotNull
    public final TimeMark minus_LRDsOJo(long l) {
        return TimeMark.DefaultImpls.minus_LRDsOJo(this, l);
    }

    @Override
    @NotNull
    public final TimeMark plus_LRDsOJo(long duration) {
        return new OffsetTimeMark(this.origin, Duration.plus_LRDsOJo(this.offset, duration));
    }
}
