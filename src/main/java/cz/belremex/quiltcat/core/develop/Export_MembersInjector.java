/*
 * Dagger members injector for Export, built from one provider for DataRepository and one for
 * PatternDao. Each injectMembers call asks both providers for a value and passes each value to its
 * static inject method. injectPatternDao sets the public patternDao field.
 */
package cz.belremex.quiltcat.core.develop;

import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.repository.DataRepository;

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
public final class Export_MembersInjector implements MembersInjector<Export> {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<PatternDao> patternDaoProvider;

  public Export_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PatternDao> patternDaoProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.patternDaoProvider = patternDaoProvider;
  }

  public static MembersInjector<Export> create(Provider<DataRepository> dataRepositoryProvider,
      Provider<PatternDao> patternDaoProvider) {
    return new Export_MembersInjector(dataRepositoryProvider, patternDaoProvider);
  }

  @Override
  public void injectMembers(Export instance) {
    // Both providers are resolved on every injection, repository first, so a failing repository
    // provider prevents the DAO from being injected.
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPatternDao(instance, patternDaoProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.core.develop.Export.dataRepository")
  public static void injectDataRepository(Export instance, DataRepository dataRepository) {
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.core.develop.Export.patternDao")
  public static void injectPatternDao(Export instance, PatternDao patternDao) {
    instance.patternDao = patternDao;
  }
}
