/*
 * Dagger factory for HelpBottomSheetDialog.Builder. Each get() call asks the provider for a
 * Fragment and wraps it in a new Builder, so every injection receives a fresh builder bound to
 * whichever fragment the provider supplies at that moment. create() makes a new factory for each
 * provider, and newInstance() builds a Builder directly from a given fragment.
 */
package cz.belremex.quiltcat.helpers;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpBottomSheetDialog_Builder_Factory implements Factory<HelpBottomSheetDialog.Builder> {
  // The provider itself is kept rather than its value, so the fragment is resolved only when get()
  // runs.
  public final Provider<Fragment> fragmentProvider;

  public HelpBottomSheetDialog_Builder_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HelpBottomSheetDialog.Builder get() {
    return newInstance(fragmentProvider.get());
  }

  public static HelpBottomSheetDialog_Builder_Factory create(
      Provider<Fragment> fragmentProvider) {
    return new HelpBottomSheetDialog_Builder_Factory(fragmentProvider);
  }

  public static HelpBottomSheetDialog.Builder newInstance(Fragment fragment) {
    return new HelpBottomSheetDialog.Builder(fragment);
  }
}
