/*
 * Sets the Picasso and PremiumAccessManager fields of a PatternColorsFragment from Dagger
 * providers. The constructor or create stores the providers, and injectMembers takes one value
 * from each and passes it to the static setter for that field, Picasso first.
 */
package cz.belremex.quiltcat.ui.pattern_info.colors;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PatternColorsFragment_MembersInjector implements MembersInjector<PatternColorsFragment> {
  public final Provider<Picasso> picassoProvider;

  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public PatternColorsFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
  }

  public static MembersInjector<PatternColorsFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider) {
    return new PatternColorsFragment_MembersInjector(picassoProvider, premiumAccessManagerProvider);
  }

  @Override
  public void injectMembers(PatternColorsFragment instance) {
    // get() is called again on every injection. The fragment uses picasso in its view holders and
    // premiumAccessManager in initViews, so both fields must be set before the view is built.
    injectPicasso(instance, picassoProvider.get());
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
  }

  // The annotation string names the field this setter writes and must stay in step with that field
  // in PatternColorsFragment; the same holds for the second setter.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsFragment.picasso")
  public static void injectPicasso(PatternColorsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsFragment.premiumAccessManager")
  public static void injectPremiumAccessManager(PatternColorsFragment instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }
}
