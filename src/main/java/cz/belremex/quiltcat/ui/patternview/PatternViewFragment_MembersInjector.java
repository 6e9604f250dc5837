/*
 * Dagger members injector that fills a PatternViewFragment's user, ad banner repository and
 * analytics fields from three providers. create wraps the providers in a new injector.
 * injectMembers calls get on each provider once per injection, in field order, and passes each
 * result to the matching static setter. The setters assign the fragment's public fields directly,
 * which is why those fields are public.
 */
package cz.belremex.quiltcat.ui.patternview;

import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternViewFragment_MembersInjector implements MembersInjector<PatternViewFragment> {
  public final Provider<MyUser> userProvider;

  public final Provider<AdMobBannerRepository> adMobBannerRepositoryProvider;

  public final Provider<MyAnalytics> analyticsProvider;

  public PatternViewFragment_MembersInjector(Provider<MyUser> userProvider,
      Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
      Provider<MyAnalytics> analyticsProvider) {
    this.userProvider = userProvider;
    this.adMobBannerRepositoryProvider = adMobBannerRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PatternViewFragment> create(
      Provider<MyUser> userProvider, Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
      Provider<MyAnalytics> analyticsProvider) {
    return new PatternViewFragment_MembersInjector(userProvider, adMobBannerRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PatternViewFragment instance) {
    injectUser(instance, userProvider.get());
    injectAdMobBannerRepository(instance, adMobBannerRepositoryProvider.get());
    // The setter is named injectMyAnalytics but writes the fragment's analytics field.
    injectMyAnalytics(instance, analyticsProvider.get());
  }

  public static void injectUser(PatternViewFragment instance, MyUser user) {
    instance.user = user;
  }

  public static void injectAdMobBannerRepository(PatternViewFragment instance,
      AdMobBannerRepository adMobBannerRepository) {
    instance.adMobBannerRepository = adMobBannerRepository;
  }

  public static void injectMyAnalytics(PatternViewFragment instance, MyAnalytics analytics) {
    instance.analytics = analytics;
  }
}
