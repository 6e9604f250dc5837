/*
 * Dagger members injector that fills ExportArtefact.patternDao. create wraps the supplied
 * Provider. Each injectMembers call asks that provider for a PatternDao and assigns it through the
 * static injectPatternDao, which can also be called directly with a chosen value.
 */
package cz.belremex.quiltcat.core.develop;

import cz.belremex.quiltcat.data.database.dao.PatternDao;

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
public final class ExportArtefact_MembersInjector implements MembersInjector<ExportArtefact> {
  public final Provider<PatternDao> patternDaoProvider;

  public ExportArtefact_MembersInjector(Provider<PatternDao> patternDaoProvider) {
    this.patternDaoProvider = patternDaoProvider;
  }

  public static MembersInjector<ExportArtefact> create(Provider<PatternDao> patternDaoProvider) {
    return new ExportArtefact_MembersInjector(patternDaoProvider);
  }

  @Override
  public void injectMembers(ExportArtefact instance) {
    // The provider is asked again on every call, so whether instances share one DAO depends on the
    // provider's scope.
    injectPatternDao(instance, patternDaoProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.core.develop.ExportArtefact.patternDao")
  public static void injectPatternDao(ExportArtefact instance, PatternDao patternDao) {
    instance.patternDao = patternDao;
  }
}
