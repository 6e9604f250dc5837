/*
 * Sets the database and three repository fields on an existing ImportOldFabricTableWorker from
 * providers. injectMembers draws one value from each provider and passes it to a static setter.
 * ImportOldFabricTableWorker_Factory.get calls the same setters one by one, so either path leaves
 * all four fields assigned. The fields are public, so each setter is a plain assignment with no
 * checks.
 */
package cz.belremex.quiltcat.domain.workers.utility;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorToFabricRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorVariationRepository;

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
public final class ImportOldFabricTableWorker_MembersInjector implements MembersInjector<ImportOldFabricTableWorker> {
  // Held until injectMembers runs; every call asks each provider again, so the binding's scoping
  // decides whether workers share instances.
  public final Provider<AppDatabase> dbProvider;

  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public final Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider;

  public final Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider;

  public ImportOldFabricTableWorker_MembersInjector(Provider<AppDatabase> dbProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
      Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
    this.patternColorVariationRepositoryProvider = patternColorVariationRepositoryProvider;
    this.patternColorToFabricRepositoryProvider = patternColorToFabricRepositoryProvider;
  }

  // Returns the injector through its interface type, so callers depend only on MembersInjector.
  public static MembersInjector<ImportOldFabricTableWorker> create(Provider<AppDatabase> dbProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
      Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider) {
    return new ImportOldFabricTableWorker_MembersInjector(dbProvider, fabricExtendedRepositoryProvider, patternColorVariationRepositoryProvider, patternColorToFabricRepositoryProvider);
  }

  @Override
  public void injectMembers(ImportOldFabricTableWorker instance) {
    // Fields are filled in declaration order with db first; nothing here reads them, so the order
    // matters only for provider side effects.
    injectDb(instance, dbProvider.get());
    injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
    injectPatternColorVariationRepository(instance, patternColorVariationRepositoryProvider.get());
    injectPatternColorToFabricRepository(instance, patternColorToFabricRepositoryProvider.get());
  }

  // The annotation names the exact field this setter writes, and a renamed or retyped field on the
  // worker has to match it.
  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker.db")
  public static void injectDb(ImportOldFabricTableWorker instance, AppDatabase db) {
    instance.db = db;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker.fabricExtendedRepository")
  public static void injectFabricExtendedRepository(ImportOldFabricTableWorker instance,
      FabricExtendedRepository fabricExtendedRepository) {
    instance.fabricExtendedRepository = fabricExtendedRepository;
  }

  // Same single-assignment pattern as the db setter; a null argument is simply stored.
  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker.patternColorVariationRepository")
  public static void injectPatternColorVariationRepository(ImportOldFabricTableWorker instance,
      PatternColorVariationRepository patternColorVariationRepository) {
    instance.patternColorVariationRepository = patternColorVariationRepository;
  }

  // Last field set by injectMembers; once it returns, importRow has every dependency it uses.
  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker.patternColorToFabricRepository")
  public static void injectPatternColorToFabricRepository(ImportOldFabricTableWorker instance,
      PatternColorToFabricRepository patternColorToFabricRepository) {
    instance.patternColorToFabricRepository = patternColorToFabricRepository;
  }
}
