/*
 * Builds PatternColorVariationRepository instances from two stored providers, one for each DAO the
 * repository needs. The get method resolves both providers and passes the results to newInstance,
 * which calls the two-argument constructor.
 */
package cz.belremex.quiltcat.domain.repositories;

import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao;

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
public final class PatternColorVariationRepository_Factory implements Factory<PatternColorVariationRepository> {
  public final Provider<PatternColorVariationDao> patternColorVariationDaoProvider;

  public final Provider<PatternColorToFabricDao> patternColorToFabricDaoProvider;

  public PatternColorVariationRepository_Factory(
      Provider<PatternColorVariationDao> patternColorVariationDaoProvider,
      Provider<PatternColorToFabricDao> patternColorToFabricDaoProvider) {
    this.patternColorVariationDaoProvider = patternColorVariationDaoProvider;
    this.patternColorToFabricDaoProvider = patternColorToFabricDaoProvider;
  }

  @Override
  public PatternColorVariationRepository get() {
    // Both providers are queried on every call, the variation DAO first, and the results go in the
    // order the repository constructor expects.
    return newInstance(patternColorVariationDaoProvider.get(), patternColorToFabricDaoProvider.get());
  }

  // Only stores the two providers; nothing is resolved until get runs.
  public static PatternColorVariationRepository_Factory create(
      Provider<PatternColorVariationDao> patternColorVariationDaoProvider,
      Provider<PatternColorToFabricDao> patternColorToFabricDaoProvider) {
    return new PatternColorVariationRepository_Factory(patternColorVariationDaoProvider, patternColorToFabricDaoProvider);
  }

  // Skips the providers and builds the repository from DAOs the caller already holds.
  public static PatternColorVariationRepository newInstance(
      PatternColorVariationDao patternColorVariationDao,
      PatternColorToFabricDao patternColorToFabricDao) {
    return new PatternColorVariationRepository(patternColorVariationDao, patternColorToFabricDao);
  }
}
