/*
 * Supplies AdMobReklama by delegating to AppModule.providesAdMobRepository(). The static helper
 * throws if the module returns null, so a null result fails at the injection point. get() creates
 * a new object on every call, and reuse comes from the singleton scoping that wraps this factory.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.ext.admob.AdMobReklama;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAdMobRepositoryFactory implements Factory<AdMobReklama> {
  public final AppModule module;

  public AppModule_ProvidesAdMobRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdMobReklama get() {
    return providesAdMobRepository(module);
  }

  public static AppModule_ProvidesAdMobRepositoryFactory create(AppModule module) {
    return new AppModule_ProvidesAdMobRepositoryFactory(module);
  }

  public static AdMobReklama providesAdMobRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdMobRepository());
  }
}
