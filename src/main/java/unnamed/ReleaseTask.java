/*
 * A Runnable that calls release on the owner's releasable field as it stands when run.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final ReleasableHolder owner;

    public ReleaseTask(ReleasableHolder owner, boolean immediate) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.releasable.release();
    }
}
