/*
 * Dagger factory for QxFirebaseRemoteConfig. Both get() and newInstance() construct a new object
 * on each call, and create() returns one shared factory held in InstanceHolder. Any singleton
 * scoping is applied by the component that uses this factory.
 */
package cz.belremex.quiltcat.ext.firebase.remoteconfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QxFirebaseRemoteConfig_Factory implements Factory<QxFirebaseRemoteConfig> {
  @Override
  public QxFirebaseRemoteConfig get() {
    return newInstance();
  }

  public static QxFirebaseRemoteConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QxFirebaseRemoteConfig newInstance() {
    return new QxFirebaseRemoteConfig();
  }

  // The holder class is initialized on the first create() call, which builds the single factory
  // instance lazily.
  public static final class InstanceHolder {
    public static final QxFirebaseRemoteConfig_Factory INSTANCE = new QxFirebaseRemoteConfig_Factory();
  }
}
