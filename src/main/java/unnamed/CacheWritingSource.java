/*
 * Wraps a network body source so that every byte the caller reads is also copied into a cache body
 * sink. A single flag makes sure the cache entry is finished exactly once. An I/O error or an
 * early close aborts the entry, and reaching end of stream closes the cache body to complete it.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class CacheWritingSource implements Source {

    public final BufferedSource source;
    public final CacheRequest cacheRequest;
    public final BufferedSink cacheBody;
    /**
     * Set once the cache entry has been aborted or completed; it stops either action from
     * happening twice.
     */
    public boolean cacheRequestClosed;

    public CacheWritingSource(final BufferedSource source, final CacheRequest cacheRequest, final BufferedSink cacheBody) {
        this.source = source;
        this.cacheRequest = cacheRequest;
        this.cacheBody = cacheBody;
    }

    @Override
    public final Timeout timeout() {
        return source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // Tries to read the rest of the body within 100 milliseconds. If it cannot reach the end,
        // the cached copy would be incomplete, so the entry is aborted.
        if (!cacheRequestClosed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            cacheRequestClosed = true;
            cacheRequest.abort();
        }
        source.close();
    }

    @Override
    public final long read(final Buffer sink, final long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = source.read(sink, byteCount);
        } catch (final IOException e) {
            // A failed read would leave the cached copy truncated, so the entry is abandoned
            // before the exception is rethrown.
            if (!cacheRequestClosed) {
                cacheRequestClosed = true;
                cacheRequest.abort();
            }
            throw e;
        }

        // End of stream: closing the cache body finishes writing the entry.
        if (bytesRead == -1) {
            if (!cacheRequestClosed) {
                cacheRequestClosed = true;
                cacheBody.close();
            }
            return -1;
        }

        // The newly read bytes sit at the tail of sink, so the copy starts at size minus
        // bytesRead. For example, a 300-byte sink after a 100-byte read copies offsets 200 to 299.
        sink.copyTo(cacheBody.buffer(), sink.size() - bytesRead, bytesRead);
        // Pushes full segments on to the underlying cache sink as they build up, without flushing
        // a partial one.
        cacheBody.emitCompleteSegments();
        return bytesRead;
    }
}
