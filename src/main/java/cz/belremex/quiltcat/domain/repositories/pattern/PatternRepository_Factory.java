/*
 * Gives a Dagger graph PatternRepository instances built from one PatternDao provider. Each get()
 * fetches the DAO and constructs a new repository. create wraps a provider, and newInstance builds
 * the repository from a DAO directly.
 */
package cz.belremex.quiltcat.domain.repositories.pattern;

import cz.belremex.quiltcat.data.database.dao.PatternDao;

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
public final class PatternRepository_Factory implements Factory<PatternRepository> {
  public final Provider<PatternDao> patternDaoProvider;

  public PatternRepository_Factory(Provider<PatternDao> patternDaoProvider) {
    this.patternDaoProvider = patternDaoProvider;
  }

  // Every call creates a new repository, so the synchronized delete lock is shared only by callers
  // holding the same instance.
  @Override
  public PatternRepository get() {
    return newInstance(patternDaoProvider.get());
  }

  public static PatternRepository_Factory create(Provider<PatternDao> patternDaoProvider) {
    return new PatternRepository_Factory(patternDaoProvider);
  }

  public static PatternRepository newInstance(PatternDao patternDao) {
    return new PatternRepository(patternDao);
  }
}
