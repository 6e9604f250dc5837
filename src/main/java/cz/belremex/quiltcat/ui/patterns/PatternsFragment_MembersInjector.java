/*
 * Fills the two @Inject fields of PatternsFragment. injectMembers takes one value from each
 * provider per call and writes it straight into the fragment's public field through the static
 * helpers, first premiumAccessManager and then picasso.
 */
package cz.belremex.quiltcat.ui.patterns;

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
public final class PatternsFragment_MembersInjector implements MembersInjector<PatternsFragment> {
  // Each provider is asked once per injectMembers call, so every fragment gets whatever instance
  // its binding returns at that time.
  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public final Provider<Picasso> picassoProvider;

  public PatternsFragment_MembersInjector(
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<Picasso> picassoProvider) {
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PatternsFragment> create(
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<Picasso> picassoProvider) {
    return new PatternsFragment_MembersInjector(premiumAccessManagerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(PatternsFragment instance) {
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  // Assigns the field directly, which works because the field is public in PatternsFragment.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterns.PatternsFragment.premiumAccessManager")
  public static void injectPremiumAccessManager(PatternsFragment instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterns.PatternsFragment.picasso")
  public static void injectPicasso(PatternsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
