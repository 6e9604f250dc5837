/*
 * Dagger Factory that builds SelectPatternViewModel.Factory from a Provider of Context. get reads
 * the provider on every call and returns a new Factory each time. create wraps a provider in this
 * class, and newInstance builds the Factory straight from a Context without a provider.
 */
package cz.belremex.quiltcat.ui.common.select_pattern;

import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectPatternViewModel_Factory_Factory implements Factory<SelectPatternViewModel.Factory> {
  public final Provider<Context> contextProvider;

  public SelectPatternViewModel_Factory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectPatternViewModel.Factory get() {
    // The context is read from the provider at this moment, not when this object is constructed.
    return newInstance(contextProvider.get());
  }

  public static SelectPatternViewModel_Factory_Factory create(Provider<Context> contextProvider) {
    return new SelectPatternViewModel_Factory_Factory(contextProvider);
  }

  public static SelectPatternViewModel.Factory newInstance(Context context) {
    return new SelectPatternViewModel.Factory(context);
  }
}
