/*
 * Holds one provider per injected field of FabricDetailFragment. In injectMembers it takes a value
 * from each provider and assigns it to the matching public field. Each static inject method sets
 * one field and can be called alone, and create is a factory that matches the constructor.
 */
package cz.belremex.quiltcat.ui.fabricDetail;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FabricDetailFragment_MembersInjector
    implements MembersInjector<FabricDetailFragment> {
  public final Provider<MyAnalytics> analyticsProvider;

  public final Provider<Picasso> picassoProvider;

  public final Provider<MyPreference> preferenceProvider;

  public final Provider<AdMobBannerRepository> adMobBannerRepositoryProvider;

  public final Provider<MyUser> userProvider;

  public FabricDetailFragment_MembersInjector(
      Provider<MyAnalytics> analyticsProvider,
      Provider<Picasso> picassoProvider,
      Provider<MyPreference> preferenceProvider,
      Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
      Provider<MyUser> userProvider) {
    this.analyticsProvider = analyticsProvider;
    this.picassoProvider = picassoProvider;
    this.preferenceProvider = preferenceProvider;
    this.adMobBannerRepositoryProvider = adMobBannerRepositoryProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<FabricDetailFragment> create(
      Provider<MyAnalytics> analyticsProvider,
      Provider<Picasso> picassoProvider,
      Provider<MyPreference> preferenceProvider,
      Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
      Provider<MyUser> userProvider) {
    return new FabricDetailFragment_MembersInjector(
        analyticsProvider, picassoProvider, preferenceProvider, adMobBannerRepositoryProvider, userProvider);
  }

  @Override
  public void injectMembers(FabricDetailFragment instance) {
    // Each provider is queried again on every call, so whether instances are shared or fresh
    // depends on how each provider is scoped.
    injectMyAnalytics(instance, analyticsProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectAdMobBannerRepository(instance, adMobBannerRepositoryProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectMyAnalytics(
      FabricDetailFragment instance, MyAnalytics analytics) {
    // Plain field assignment, which is why the fragment's injected fields must be public.
    instance.analytics = analytics;
  }

  public static void injectPicasso(
      FabricDetailFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPreference(
      FabricDetailFragment instance, MyPreference preference) {
    instance.preference = preference;
  }

  public static void injectAdMobBannerRepository(
      FabricDetailFragment instance, AdMobBannerRepository adMobBannerRepository) {
    instance.adMobBannerRepository = adMobBannerRepository;
  }

  public static void injectUser(
      FabricDetailFragment instance, MyUser user) {
    instance.user = user;
  }
}
