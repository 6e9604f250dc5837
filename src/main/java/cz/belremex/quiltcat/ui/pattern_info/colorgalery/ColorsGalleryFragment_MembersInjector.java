/*
 * Fills the picasso and premiumAccessManager fields of a ColorsGalleryFragment from two providers.
 * injectMembers gets one instance from each provider on every call, picasso first and then
 * premiumAccessManager. Each instance goes to a static setter that only assigns the public field.
 * create is a static shortcut for the constructor.
 */
package cz.belremex.quiltcat.ui.pattern_info.colorgalery;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;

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
public final class ColorsGalleryFragment_MembersInjector implements MembersInjector<ColorsGalleryFragment> {
  public final Provider<Picasso> picassoProvider;

  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public ColorsGalleryFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
  }

  public static MembersInjector<ColorsGalleryFragment> create(Provider<Picasso> picassoProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider) {
    return new ColorsGalleryFragment_MembersInjector(picassoProvider, premiumAccessManagerProvider);
  }

  @Override
  public void injectMembers(ColorsGalleryFragment instance) {
    // The view holders' bind method uses picasso, so injection must finish before any cell is
    // bound.
    injectPicasso(instance, picassoProvider.get());
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
  }

  // The annotation names the exact field that this setter writes, so renaming the field means
  // renaming it here too.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment.picasso")
  public static void injectPicasso(ColorsGalleryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment.premiumAccessManager")
  public static void injectPremiumAccessManager(ColorsGalleryFragment instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }
}
