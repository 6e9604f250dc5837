/*
 * Supplies the QxFirebaseRemoteConfig binding, which needs nothing but the module: get() calls
 * AppModule.providesQuiltcatRemoteConfig, and a null return fails the not-null check with an
 * exception.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded here; this class keeps no instance, so every get() goes through
 * the module method again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidesQuiltcatRemoteConfigFactory implements Factory<QxFirebaseRemoteConfig> {
  public final AppModule module;

  public AppModule_ProvidesQuiltcatRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public QxFirebaseRemoteConfig get() {
    return providesQuiltcatRemoteConfig(module);
  }

  public static AppModule_ProvidesQuiltcatRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvidesQuiltcatRemoteConfigFactory(module);
  }

  public static QxFirebaseRemoteConfig providesQuiltcatRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesQuiltcatRemoteConfig());
  }
}
