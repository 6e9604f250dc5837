/*
 * Implements Dagger's MembersInjector for KontrolaPattern by writing provider results into its two
 * public @Inject fields. injectMembers asks each Provider for a value at call time and hands it to
 * the matching static setter, database first and repository second. The static setters can also be
 * called on their own to place a chosen instance into a field.
 */
package cz.belremex.quiltcat.domain.usecase.kontrola;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KontrolaPattern_MembersInjector implements MembersInjector<KontrolaPattern> {
  // Queried anew on each injectMembers call; whether it returns the same AppDatabase each time
  // depends on how the provider is bound.
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<PatternRepository> patternRepositoryProvider;

  public KontrolaPattern_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<PatternRepository> patternRepositoryProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.patternRepositoryProvider = patternRepositoryProvider;
  }

  // Static factory with the same effect as the constructor and the same argument order, database
  // provider first.
  public static MembersInjector<KontrolaPattern> create(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<PatternRepository> patternRepositoryProvider) {
    return new KontrolaPattern_MembersInjector(appDatabaseProvider, patternRepositoryProvider);
  }

  @Override
  public void injectMembers(KontrolaPattern instance) {
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectPatternRepository(instance, patternRepositoryProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.usecase.kontrola.KontrolaPattern.appDatabase")
  public static void injectAppDatabase(KontrolaPattern instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.usecase.kontrola.KontrolaPattern.patternRepository")
  public static void injectPatternRepository(KontrolaPattern instance,
      PatternRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }
}
