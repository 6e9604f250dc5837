/*
 * Produces GridRepository instances from a Provider of GridDao. Each get call fetches a DAO from
 * the provider and passes it through newInstance to the repository constructor.
 */
package cz.belremex.quiltcat.domain.repositories;

import cz.belremex.quiltcat.data.database.dao.GridDao;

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
public final class GridRepository_Factory implements Factory<GridRepository> {
  public final Provider<GridDao> gridDaoProvider;

  public GridRepository_Factory(Provider<GridDao> gridDaoProvider) {
    this.gridDaoProvider = gridDaoProvider;
  }

  @Override
  public GridRepository get() {
    return newInstance(gridDaoProvider.get());
  }

  public static GridRepository_Factory create(Provider<GridDao> gridDaoProvider) {
    return new GridRepository_Factory(gridDaoProvider);
  }

  // Takes a ready DAO instead of a provider, so a repository can be built without going through
  // get.
  public static GridRepository newInstance(GridDao gridDao) {
    return new GridRepository(gridDao);
  }
}
