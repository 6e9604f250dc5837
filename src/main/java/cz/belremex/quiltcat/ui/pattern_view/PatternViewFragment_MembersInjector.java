/*
 * Fills PatternViewFragment's injected fields from four Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers then calls get on each provider and writes
 * the results in the order user, PremiumAccessManager, AdMobReklama, MyAnalyticsOld. Each static
 * inject method assigns one field and can be called on its own, which is why the fragment's fields
 * cannot be private.
 */
package cz.belremex.quiltcat.ui.pattern_view;

import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PatternViewFragment_MembersInjector implements MembersInjector<PatternViewFragment> {
  /**
   * Each provider is queried on every injectMembers call. Whether it returns a shared or a new
   * object depends on its binding scope.
   */
  public final Provider<MyUser> userProvider;

  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public final Provider<AdMobReklama> adMobReklamaProvider;

  public final Provider<MyAnalyticsOld> myAnalyticsOldProvider;

  public PatternViewFragment_MembersInjector(Provider<MyUser> userProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<AdMobReklama> adMobReklamaProvider,
      Provider<MyAnalyticsOld> myAnalyticsOldProvider) {
    this.userProvider = userProvider;
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
    this.adMobReklamaProvider = adMobReklamaProvider;
    this.myAnalyticsOldProvider = myAnalyticsOldProvider;
  }

  public static MembersInjector<PatternViewFragment> create(Provider<MyUser> userProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<AdMobReklama> adMobReklamaProvider,
      Provider<MyAnalyticsOld> myAnalyticsOldProvider) {
    return new PatternViewFragment_MembersInjector(userProvider, premiumAccessManagerProvider, adMobReklamaProvider, myAnalyticsOldProvider);
  }

  /**
   * Each result is passed straight to its setter. If a provider throws, injection stops there and
   * the fields after it stay null.
   */
  @Override
  public void injectMembers(PatternViewFragment instance) {
    injectUser(instance, userProvider.get());
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
    injectAdMobReklama(instance, adMobReklamaProvider.get());
    injectMyAnalyticsOld(instance, myAnalyticsOldProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment.user")
  public static void injectUser(PatternViewFragment instance, MyUser user) {
    instance.user = user;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment.premiumAccessManager")
  public static void injectPremiumAccessManager(PatternViewFragment instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment.adMobReklama")
  public static void injectAdMobReklama(PatternViewFragment instance, AdMobReklama adMobReklama) {
    instance.adMobReklama = adMobReklama;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment.myAnalyticsOld")
  public static void injectMyAnalyticsOld(PatternViewFragment instance,
      MyAnalyticsOld myAnalyticsOld) {
    instance.myAnalyticsOld = myAnalyticsOld;
  }
}
