/*
 * Builds BrandRepository instances for dependency injection. The factory holds a Provider of
 * BrandDao, and on each get call it asks the provider for a DAO and passes it to a new repository.
 */
package cz.belremex.quiltcat.domain.repositories;

import cz.belremex.quiltcat.data.database.dao.BrandDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrandRepository_Factory implements Factory<BrandRepository> {
  public final Provider<BrandDao> brandDaoProvider;

  public BrandRepository_Factory(Provider<BrandDao> brandDaoProvider) {
    this.brandDaoProvider = brandDaoProvider;
  }

  @Override
  public BrandRepository get() {
    // Nothing is cached here, so each get makes a new BrandRepository; whether the DAO is shared
    // depends on the provider.
    return newInstance(brandDaoProvider.get());
  }

  public static BrandRepository_Factory create(Provider<BrandDao> brandDaoProvider) {
    return new BrandRepository_Factory(brandDaoProvider);
  }

  public static BrandRepository newInstance(BrandDao brandDao) {
    return new BrandRepository(brandDao);
  }
}
