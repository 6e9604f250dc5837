package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

/**
 * Supplies a new stripe instance on every call.
 */
public final class StripedSupplier implements Supplier {

    @Override
    public final Object get() {
        // Builds a fresh object on every call. None is cached or shared between callers.
        return new Striped.i();
    }
}
