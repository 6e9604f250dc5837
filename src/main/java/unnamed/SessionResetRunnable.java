/*
 * When run, calls G and then E with the stored event on the owner's a member, always in that
 * order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzo;

public final class SessionResetRunnable implements Runnable {
    public final zzhj owner;
    public final zzo event;

    public SessionResetRunnable(zzhj owner, zzo handout) {
        this.owner = owner;
        this.event = handout;
    }

    @Override
    public void run() {
        owner.a.G();
        owner.a.E(event);
    }
}
