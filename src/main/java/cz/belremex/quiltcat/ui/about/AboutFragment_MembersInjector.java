/*
 * Fills the injected fields of AboutFragment from three Dagger providers. injectMembers takes one
 * value from each provider in order (premium access, user, analytics) and hands it to a static
 * per-field setter. The user value is still requested from its provider but is then dropped, so
 * only two fragment fields are set.
 */
package cz.belremex.quiltcat.ui.about;

import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;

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
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public final Provider<MyUser> userProvider;

  public final Provider<MyAnalyticsOld> myAnalyticsOldProvider;

  public AboutFragment_MembersInjector(
      Provider<PremiumAccessManager> premiumAccessManagerProvider, Provider<MyUser> userProvider,
      Provider<MyAnalyticsOld> myAnalyticsOldProvider) {
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
    this.userProvider = userProvider;
    this.myAnalyticsOldProvider = myAnalyticsOldProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<AboutFragment> create(
      Provider<PremiumAccessManager> premiumAccessManagerProvider, Provider<MyUser> userProvider,
      Provider<MyAnalyticsOld> myAnalyticsOldProvider) {
    return new AboutFragment_MembersInjector(premiumAccessManagerProvider, userProvider, myAnalyticsOldProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
    // userProvider.get() still runs here, so whatever providing MyUser costs is paid on each
    // injection.
    injectUser(instance, userProvider.get());
    injectMyAnalyticsOld(instance, myAnalyticsOldProvider.get());
  }

  // The annotation records the fully qualified field this method writes.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.about.AboutFragment.premiumAccessManager")
  public static void injectPremiumAccessManager(AboutFragment instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.about.AboutFragment.user")
  public static void injectUser(AboutFragment instance, MyUser user) {
    // The user is not assigned to the fragment here.
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.about.AboutFragment.myAnalyticsOld")
  public static void injectMyAnalyticsOld(AboutFragment instance,
      MyAnalyticsOld myAnalyticsOld) {
    instance.myAnalyticsOld = myAnalyticsOld;
  }
}
