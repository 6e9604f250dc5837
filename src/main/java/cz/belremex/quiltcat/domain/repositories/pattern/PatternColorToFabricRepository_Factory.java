/*
 * Gives a Dagger graph PatternColorToFabricRepository instances built from a single DAO provider.
 * get() queries the provider each time and constructs a new repository without caching it. create
 * wraps a provider in a new factory, and newInstance builds a repository directly from a DAO.
 */
package cz.belremex.quiltcat.domain.repositories.pattern;

import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;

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
public final class PatternColorToFabricRepository_Factory implements Factory<PatternColorToFabricRepository> {
  public final Provider<PatternColorToFabricDao> patternColorToFabricDaoProvider;

  public PatternColorToFabricRepository_Factory(
      Provider<PatternColorToFabricDao> patternColorToFabricDaoProvider) {
    this.patternColorToFabricDaoProvider = patternColorToFabricDaoProvider;
  }

  // The DAO provider is asked again on every call, so whether repositories share a DAO depends
  // only on that provider.
  @Override
  public PatternColorToFabricRepository get() {
    return newInstance(patternColorToFabricDaoProvider.get());
  }

  public static PatternColorToFabricRepository_Factory create(
      Provider<PatternColorToFabricDao> patternColorToFabricDaoProvider) {
    return new PatternColorToFabricRepository_Factory(patternColorToFabricDaoProvider);
  }

  public static PatternColorToFabricRepository newInstance(
      PatternColorToFabricDao patternColorToFabricDao) {
    return new PatternColorToFabricRepository(patternColorToFabricDao);
  }
}
