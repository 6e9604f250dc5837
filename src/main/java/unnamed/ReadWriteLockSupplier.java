/*
 * Supplies a fresh ReentrantReadWriteLock on every get call, so each caller receives its own lock.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ReadWriteLockSupplier implements Supplier {
  public ReadWriteLockSupplier() {
  }

  @Override
  public final Object get() {
    return new ReentrantReadWriteLock();
  }
}
