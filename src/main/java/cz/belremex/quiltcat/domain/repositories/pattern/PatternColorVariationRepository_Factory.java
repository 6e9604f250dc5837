/*
 * Supplies PatternColorVariationRepository instances to a Dagger graph from one DAO provider. Each
 * get() call fetches the DAO from the provider and builds a new repository. create builds the
 * factory from a provider; newInstance calls the constructor with an already obtained DAO.
 */
package cz.belremex.quiltcat.domain.repositories.pattern;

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

  public PatternColorVariationRepository_Factory(
      Provider<PatternColorVariationDao> patternColorVariationDaoProvider) {
    this.patternColorVariationDaoProvider = patternColorVariationDaoProvider;
  }

  // Nothing is cached here; scoping, if any, has to come from the provider or the component using
  // this factory.
  @Override
  public PatternColorVariationRepository get() {
    return newInstance(patternColorVariationDaoProvider.get());
  }

  public static PatternColorVariationRepository_Factory create(
      Provider<PatternColorVariationDao> patternColorVariationDaoProvider) {
    return new PatternColorVariationRepository_Factory(patternColorVariationDaoProvider);
  }

  public static PatternColorVariationRepository newInstance(
      PatternColorVariationDao patternColorVariationDao) {
    return new PatternColorVariationRepository(patternColorVariationDao);
  }
}
