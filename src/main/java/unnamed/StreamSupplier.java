/*
 * A supplier that returns the result of calling s with argument 0 on the stream it wraps.
 */
package unnamed;

import java8.util.function.Supplier;

public final class StreamSupplier implements Supplier {
    public StreamSupplier(java8.util.stream.a $stream) {
        stream = $stream;
    }
    public final java8.util.stream.a stream;
    @Override
    public final Object get() {
        // The call is repeated on every get, with no caching.
        return stream.s(0);
    }
}
