/*
 * Dagger members injector for FabricStashViewModel. injectMembers assigns patternDao and fabricDao
 * from their providers, then passes the value from preferenceProvider to injectPreference, which
 * does not store it.
 */
package cz.belremex.quiltcat.ui.fabricStash;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FabricStashViewModel_MembersInjector implements MembersInjector<FabricStashViewModel> {
  public final Provider<PatternDao> patternDaoProvider;

  public final Provider<FabricDao> fabricDaoProvider;

  public final Provider<MyPreference> preferenceProvider;

  public FabricStashViewModel_MembersInjector(Provider<PatternDao> patternDaoProvider,
      Provider<FabricDao> fabricDaoProvider, Provider<MyPreference> preferenceProvider) {
    this.patternDaoProvider = patternDaoProvider;
    this.fabricDaoProvider = fabricDaoProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<FabricStashViewModel> create(Provider<PatternDao> patternDaoProvider,
      Provider<FabricDao> fabricDaoProvider, Provider<MyPreference> preferenceProvider) {
    return new FabricStashViewModel_MembersInjector(patternDaoProvider, fabricDaoProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(FabricStashViewModel instance) {
    injectPatternDao(instance, patternDaoProvider.get());
    injectFabricDao(instance, fabricDaoProvider.get());
    // Queries preferenceProvider on each call, although the result ends up in no field.
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPatternDao(FabricStashViewModel instance, PatternDao patternDao) {
    instance.patternDao = patternDao;
  }

  public static void injectFabricDao(FabricStashViewModel instance, FabricDao fabricDao) {
    instance.fabricDao = fabricDao;
  }

  public static void injectPreference(FabricStashViewModel instance, MyPreference preference) {
    // Only checks that instance is non-null.
    Objects.requireNonNull(instance);
  }
}
