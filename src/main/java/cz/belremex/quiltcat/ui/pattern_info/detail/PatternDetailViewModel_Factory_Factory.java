/*
 * Dagger factory for PatternDetailViewModel.Factory, taking a Context qualified as the application
 * context and a String id from two providers. No scope is declared.
 */
package cz.belremex.quiltcat.ui.pattern_info.detail;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatternDetailViewModel_Factory_Factory implements Factory<PatternDetailViewModel.Factory> {
  public final Provider<Context> contextProvider;

  public final Provider<String> patternIdProvider;

  public PatternDetailViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<String> patternIdProvider) {
    this.contextProvider = contextProvider;
    this.patternIdProvider = patternIdProvider;
  }

  @Override
  public PatternDetailViewModel.Factory get() {
    // Reads both providers and builds a new Factory on every call.
    return newInstance(contextProvider.get(), patternIdProvider.get());
  }

  public static PatternDetailViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<String> patternIdProvider) {
    return new PatternDetailViewModel_Factory_Factory(contextProvider, patternIdProvider);
  }

  // Static path that bypasses the providers when the caller already holds both values.
  public static PatternDetailViewModel.Factory newInstance(Context context, String patternId) {
    return new PatternDetailViewModel.Factory(context, patternId);
  }
}
