/*
 * Fills the patternDao field of an existing Kontrola object, following Dagger's members-injection
 * contract. The provider is stored when the injector is built, and each injectMembers call asks it
 * for a PatternDao. That value is then handed to the static injectPatternDao, which does the
 * assignment and can also be called directly with a ready DAO.
 */
package cz.belremex.quiltcat.core.develop;

import cz.belremex.quiltcat.data.database.dao.PatternDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Kontrola_MembersInjector implements MembersInjector<Kontrola> {
  public final Provider<PatternDao> patternDaoProvider;

  public Kontrola_MembersInjector(Provider<PatternDao> patternDaoProvider) {
    this.patternDaoProvider = patternDaoProvider;
  }

  public static MembersInjector<Kontrola> create(Provider<PatternDao> patternDaoProvider) {
    return new Kontrola_MembersInjector(patternDaoProvider);
  }

  @Override
  public void injectMembers(Kontrola instance) {
    injectPatternDao(instance, patternDaoProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.core.develop.Kontrola.patternDao")
  public static void injectPatternDao(Kontrola instance, PatternDao patternDao) {
    // The field is assigned directly, so Kontrola.patternDao must stay visible to this package.
    instance.patternDao = patternDao;
  }
}
