/*
 * Sets the patternDao field of a PatternInfoViewModel from a Provider. injectMembers fetches one
 * PatternDao from the provider on each call and hands it to the static injectPatternDao, which
 * only assigns the public field. create is a static shortcut for the constructor.
 */
package cz.belremex.quiltcat.ui.pattern_info;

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
public final class PatternInfoViewModel_MembersInjector implements MembersInjector<PatternInfoViewModel> {
  public final Provider<PatternDao> patternDaoProvider;

  public PatternInfoViewModel_MembersInjector(Provider<PatternDao> patternDaoProvider) {
    this.patternDaoProvider = patternDaoProvider;
  }

  public static MembersInjector<PatternInfoViewModel> create(Provider<PatternDao> patternDaoProvider) {
    return new PatternInfoViewModel_MembersInjector(patternDaoProvider);
  }

  @Override
  public void injectMembers(PatternInfoViewModel instance) {
    // The provider is asked again on every call, so whether the same DAO is reused depends on how
    // the provider is scoped.
    injectPatternDao(instance, patternDaoProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.PatternInfoViewModel.patternDao")
  public static void injectPatternDao(PatternInfoViewModel instance, PatternDao patternDao) {
    instance.patternDao = patternDao;
  }
}
