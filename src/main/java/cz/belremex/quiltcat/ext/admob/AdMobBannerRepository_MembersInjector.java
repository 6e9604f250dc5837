package cz.belremex.quiltcat.ext.admob;

import cz.belremex.quiltcat.app.MyUser;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies member injection for AdMobBannerRepository. injectMembers fetches a MyUser from
 * userProvider on every call and hands it, together with the instance, to injectUser. create is
 * the static way to build the injector from that provider.
 */
public final class AdMobBannerRepository_MembersInjector implements MembersInjector<AdMobBannerRepository> {
  public final Provider<MyUser> userProvider;

  public AdMobBannerRepository_MembersInjector(Provider<MyUser> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<AdMobBannerRepository> create(Provider<MyUser> userProvider) {
    return new AdMobBannerRepository_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(AdMobBannerRepository instance) {
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(AdMobBannerRepository instance, MyUser user) {
    Objects.requireNonNull(instance);
  }
}
