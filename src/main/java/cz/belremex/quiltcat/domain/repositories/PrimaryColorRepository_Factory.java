/*
 * Makes PrimaryColorRepository instances for injection. It keeps a Provider of PrimaryColorDao,
 * and each get call resolves that provider and passes the DAO through newInstance to the
 * constructor.
 */
package cz.belremex.quiltcat.domain.repositories;

import cz.belremex.quiltcat.data.database.dao.PrimaryColorDao;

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
public final class PrimaryColorRepository_Factory implements Factory<PrimaryColorRepository> {
  public final Provider<PrimaryColorDao> primaryColorDaoProvider;

  public PrimaryColorRepository_Factory(Provider<PrimaryColorDao> primaryColorDaoProvider) {
    this.primaryColorDaoProvider = primaryColorDaoProvider;
  }

  @Override
  public PrimaryColorRepository get() {
    // Builds a new repository each time; the factory keeps no instance.
    return newInstance(primaryColorDaoProvider.get());
  }

  // Stores the provider without resolving it, so no DAO is fetched until get runs.
  public static PrimaryColorRepository_Factory create(
      Provider<PrimaryColorDao> primaryColorDaoProvider) {
    return new PrimaryColorRepository_Factory(primaryColorDaoProvider);
  }

  public static PrimaryColorRepository newInstance(PrimaryColorDao primaryColorDao) {
    return new PrimaryColorRepository(primaryColorDao);
  }
}
