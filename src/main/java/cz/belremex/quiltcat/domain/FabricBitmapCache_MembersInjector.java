/*
 * Fills FabricBitmapCache's repository field from a Provider. create or the constructor keeps the
 * provider. Each injectMembers call asks it for a repository and passes that to the static setter,
 * which writes the public field directly. DaggerInjector's inject call in
 * FabricBitmapCache.getInstance is where this setter gets a value before the cache is used.
 */
package cz.belremex.quiltcat.domain;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FabricBitmapCache_MembersInjector implements MembersInjector<FabricBitmapCache> {
  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public FabricBitmapCache_MembersInjector(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
  }

  public static MembersInjector<FabricBitmapCache> create(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    return new FabricBitmapCache_MembersInjector(fabricExtendedRepositoryProvider);
  }

  @Override
  public void injectMembers(FabricBitmapCache instance) {
    // get() is called on every injection, so whether caches share a repository depends on the
    // provider's scope.
    injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes.
  @InjectedFieldSignature("cz.belremex.quiltcat.domain.FabricBitmapCache.fabricExtendedRepository")
  public static void injectFabricExtendedRepository(FabricBitmapCache instance,
      FabricExtendedRepository fabricExtendedRepository) {
    instance.fabricExtendedRepository = fabricExtendedRepository;
  }
}
