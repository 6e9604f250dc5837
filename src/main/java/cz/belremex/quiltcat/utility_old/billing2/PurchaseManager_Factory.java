/*
 * Supplies PurchaseManager instances to Dagger. create() hands out one shared factory that sits in
 * a holder class, so it is built on first use, while get() makes a fresh unscoped PurchaseManager
 * on each call.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseManager_Factory implements Factory<PurchaseManager> {

  @Override
  public PurchaseManager get() {
    return newInstance();
  }

  public static PurchaseManager_Factory create() {
    return PurchaseManagerFactoryHolder.INSTANCE;
  }

  public static PurchaseManager newInstance() {
    return new PurchaseManager();
  }

  public static final class PurchaseManagerFactoryHolder {

    public static final PurchaseManager_Factory INSTANCE = new PurchaseManager_Factory();
  }
}
