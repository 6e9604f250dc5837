/*
 * Supplies FabricTypeRepository objects to the injection graph. It keeps a Provider of
 * FabricTypeDao; get pulls a DAO from it and hands it to newInstance, which calls the repository
 * constructor.
 */
package cz.belremex.quiltcat.domain.repositories;

import cz.belremex.quiltcat.data.database.dao.FabricTypeDao;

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
public final class FabricTypeRepository_Factory implements Factory<FabricTypeRepository> {
  public final Provider<FabricTypeDao> fabricTypeDaoProvider;

  public FabricTypeRepository_Factory(Provider<FabricTypeDao> fabricTypeDaoProvider) {
    this.fabricTypeDaoProvider = fabricTypeDaoProvider;
  }

  @Override
  public FabricTypeRepository get() {
    return newInstance(fabricTypeDaoProvider.get());
  }

  // Wraps the provider in a new factory without calling it, so no DAO is fetched until get runs.
  public static FabricTypeRepository_Factory create(Provider<FabricTypeDao> fabricTypeDaoProvider) {
    return new FabricTypeRepository_Factory(fabricTypeDaoProvider);
  }

  public static FabricTypeRepository newInstance(FabricTypeDao fabricTypeDao) {
    return new FabricTypeRepository(fabricTypeDao);
  }
}
