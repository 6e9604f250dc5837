/*
 * Builds ImportOldFabricTableWorker instances whose Context and WorkerParameters are passed in
 * each call, while the four dependencies come from providers held here. get constructs the worker
 * and then assigns each field through the static setters of
 * ImportOldFabricTableWorker_MembersInjector.
 */
package cz.belremex.quiltcat.domain.workers.utility;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorToFabricRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorVariationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImportOldFabricTableWorker_Factory {
  // Providers are stored rather than values, so the values are drawn at each get call and not when
  // the factory is created.
  public final Provider<AppDatabase> dbProvider;

  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public final Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider;

  public final Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider;

  public ImportOldFabricTableWorker_Factory(Provider<AppDatabase> dbProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
      Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
    this.patternColorVariationRepositoryProvider = patternColorVariationRepositoryProvider;
    this.patternColorToFabricRepositoryProvider = patternColorToFabricRepositoryProvider;
  }

  public static ImportOldFabricTableWorker_Factory create(
      Provider<AppDatabase> dbProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
      Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider) {
    return new ImportOldFabricTableWorker_Factory(dbProvider, fabricExtendedRepositoryProvider, patternColorVariationRepositoryProvider, patternColorToFabricRepositoryProvider);
  }

  // Only calls the constructor, which itself runs DaggerInjector.get(context).inject, so the
  // providers here play no part in this path.
  public static ImportOldFabricTableWorker newInstance(Context context,
      WorkerParameters workerParams) {
    return new ImportOldFabricTableWorker(context, workerParams);
  }

  // Field assignment follows construction, so values from these providers overwrite whatever the
  // constructor's own injection set; the order is db, fabric, variation, then link repository.
  public ImportOldFabricTableWorker get(Context context, WorkerParameters workerParams) {
    ImportOldFabricTableWorker instance = newInstance(context, workerParams);
    // Calls the injector's static setters directly, so no MembersInjector instance is built for
    // each worker.
    ImportOldFabricTableWorker_MembersInjector.injectDb(instance, dbProvider.get());
    ImportOldFabricTableWorker_MembersInjector.injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
    ImportOldFabricTableWorker_MembersInjector.injectPatternColorVariationRepository(instance, patternColorVariationRepositoryProvider.get());
    ImportOldFabricTableWorker_MembersInjector.injectPatternColorToFabricRepository(instance, patternColorToFabricRepositoryProvider.get());
    return instance;
  }
}
