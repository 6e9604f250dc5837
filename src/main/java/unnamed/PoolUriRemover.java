/*
 * When run, removes one URI's entry from the connection map of a trusted web activity connection
 * pool.
 */
package unnamed;

import android.net.Uri;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;

public final class PoolUriRemover implements Runnable {
    public final TrustedWebActivityServiceConnectionPool pool;
    public final Uri uri;

    public PoolUriRemover(TrustedWebActivityServiceConnectionPool pool, Uri uri) {
        this.pool = pool;
        this.uri = uri;
    }

    @Override
    public void run() {
        this.pool.mConnections.remove(uri);
    }

}
