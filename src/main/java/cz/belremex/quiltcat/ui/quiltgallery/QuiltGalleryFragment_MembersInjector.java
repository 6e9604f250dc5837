/*
 * Sets the fragment's dependency fields from six javax.inject providers. The constructor or create
 * stores the providers. injectMembers then calls get() on each provider once, in a fixed order,
 * and passes each value to a static setter for that field. Only three setters assign anything:
 * premiumAccessManager, dataRepository and remoteConfig. The picasso, resources and user values
 * are still fetched from their providers. Each setter is public and static, so it can also be used
 * alone to set a single field.
 */
package cz.belremex.quiltcat.ui.quiltgallery;

import android.content.res.Resources;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class QuiltGalleryFragment_MembersInjector implements MembersInjector<QuiltGalleryFragment> {
  // Providers are stored rather than values, so each injectMembers call asks them again; an
  // unscoped binding then yields a new instance per injection.
  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<Picasso> picassoProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<MyUser> userProvider;

  public final Provider<QxFirebaseRemoteConfig> remoteConfigProvider;

  // The argument order matches create and is the order in which injectMembers fetches the values.
  public QuiltGalleryFragment_MembersInjector(
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<Picasso> picassoProvider,
      Provider<Resources> resourcesProvider, Provider<MyUser> userProvider,
      Provider<QxFirebaseRemoteConfig> remoteConfigProvider) {
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.picassoProvider = picassoProvider;
    this.resourcesProvider = resourcesProvider;
    this.userProvider = userProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<QuiltGalleryFragment> create(
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<Picasso> picassoProvider,
      Provider<Resources> resourcesProvider, Provider<MyUser> userProvider,
      Provider<QxFirebaseRemoteConfig> remoteConfigProvider) {
    return new QuiltGalleryFragment_MembersInjector(premiumAccessManagerProvider, dataRepositoryProvider, picassoProvider, resourcesProvider, userProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(QuiltGalleryFragment instance) {
    // Each get() result goes straight to its setter with no null check, so a null from a provider
    // is stored as is.
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectUser(instance, userProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  // The annotation names the fully qualified field that this setter fills.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment.premiumAccessManager")
  public static void injectPremiumAccessManager(QuiltGalleryFragment instance,
      PremiumAccessManager premiumAccessManager) {
    // Overwrites any earlier value; a second injectMembers call replaces all three assigned
    // fields.
    instance.premiumAccessManager = premiumAccessManager;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment.dataRepository")
  public static void injectDataRepository(QuiltGalleryFragment instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment.picasso")
  public static void injectPicasso(QuiltGalleryFragment instance, Picasso picasso) {
    // The fragment keeps no such field
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment.resources")
  public static void injectResources(QuiltGalleryFragment instance, Resources resources) {
    // The fragment keeps no such field
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment.user")
  public static void injectUser(QuiltGalleryFragment instance, MyUser user) {
    // The fragment keeps no such field
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment.remoteConfig")
  public static void injectRemoteConfig(QuiltGalleryFragment instance,
      QxFirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
