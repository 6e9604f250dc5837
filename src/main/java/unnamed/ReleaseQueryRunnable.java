/*
 * Wraps a Room query so that releasing it can be handed off as a Runnable.
 */
package unnamed;

import androidx.room.RoomSQLiteQuery;

public final class ReleaseQueryRunnable implements Runnable {
    public final RoomSQLiteQuery query;

    public ReleaseQueryRunnable(RoomSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public final void run() {
        query.release();
    }
}
