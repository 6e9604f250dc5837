/*
 * Supplies QuiltRepository objects from a stored Provider of QuiltDao. Each get call pulls a DAO
 * from the provider and passes it through newInstance to the constructor.
 */
package cz.belremex.quiltcat.domain.repositories;

import cz.belremex.quiltcat.data.database.dao.QuiltDao;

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
public final class QuiltRepository_Factory implements Factory<QuiltRepository> {
  public final Provider<QuiltDao> quiltDaoProvider;

  public QuiltRepository_Factory(Provider<QuiltDao> quiltDaoProvider) {
    this.quiltDaoProvider = quiltDaoProvider;
  }

  @Override
  public QuiltRepository get() {
    // A new repository is made on every call; whether the DAO is shared depends on the provider.
    return newInstance(quiltDaoProvider.get());
  }

  public static QuiltRepository_Factory create(Provider<QuiltDao> quiltDaoProvider) {
    return new QuiltRepository_Factory(quiltDaoProvider);
  }

  public static QuiltRepository newInstance(QuiltDao quiltDao) {
    return new QuiltRepository(quiltDao);
  }
}
