/*
 * Dagger members injector for FabricStashFragment. injectMembers assigns the banner repository,
 * the analytics and the user to the fragment's public fields, then calls injectMyAnalytics with a
 * second analytics value.
 */
package cz.belremex.quiltcat.ui.fabricStash;

import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FabricStashFragment_MembersInjector implements MembersInjector<FabricStashFragment> {
  public final Provider<AdMobBannerRepository> adMobBannerRepositoryProvider;

  public final Provider<MyAnalytics> analyticsProvider;

  public final Provider<MyUser> userProvider;

  public FabricStashFragment_MembersInjector(
      Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
      Provider<MyAnalytics> analyticsProvider, Provider<MyUser> userProvider) {
    this.adMobBannerRepositoryProvider = adMobBannerRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<FabricStashFragment> create(
      Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
      Provider<MyAnalytics> analyticsProvider, Provider<MyUser> userProvider) {
    return new FabricStashFragment_MembersInjector(adMobBannerRepositoryProvider, analyticsProvider, userProvider);
  }

  @Override
  public void injectMembers(FabricStashFragment instance) {
    injectAdMobBannerRepository(instance, adMobBannerRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUser(instance, userProvider.get());
    // Queries analyticsProvider a second time; this call changes no field on the fragment.
    injectMyAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAdMobBannerRepository(FabricStashFragment instance,
      AdMobBannerRepository adMobBannerRepository) {
    instance.adMobBannerRepository = adMobBannerRepository;
  }

  public static void injectAnalytics(FabricStashFragment instance, MyAnalytics analytics) {
    // Sets myAnalytics, the field that onResume uses to log the screen view.
    instance.myAnalytics = analytics;
  }

  public static void injectUser(FabricStashFragment instance, MyUser user) {
    // Sets user, whose showAds result the fragment passes to the banner repository in
    // onViewCreated.
    instance.user = user;
  }

  public static void injectMyAnalytics(FabricStashFragment instance, MyAnalytics myAnalytics) {
    // Only checks that instance is non-null.
    Objects.requireNonNull(instance);
  }
}
