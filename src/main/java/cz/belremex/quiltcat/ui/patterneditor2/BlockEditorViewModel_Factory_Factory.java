/*
 * Dagger factory that builds a BlockEditorViewModel.Factory from a Context and two strings,
 * fetching each value from its provider whenever get is called, so each call yields a new Factory.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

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
    "rawtypes"
})
public final class BlockEditorViewModel_Factory_Factory implements Factory<BlockEditorViewModel.Factory> {
  public final Provider<Context> contextProvider;

  // Supplies patternUid, while stringProvider2 supplies defaultPatternUid; both are String, so
  // swapping them would still compile but pass the values in the wrong roles.
  public final Provider<String> stringProvider;

  public final Provider<String> stringProvider2;

  public BlockEditorViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<String> stringProvider2) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.stringProvider2 = stringProvider2;
  }

  @Override
  public BlockEditorViewModel.Factory get() {
    return newInstance(contextProvider.get(), stringProvider.get(), stringProvider2.get());
  }

  public static BlockEditorViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<String> stringProvider2) {
    return new BlockEditorViewModel_Factory_Factory(contextProvider, stringProvider, stringProvider2);
  }

  // Builds the Factory directly from plain values, without going through the providers.
  public static BlockEditorViewModel.Factory newInstance(Context context, String patternUid,
      String defaultPatternUid) {
    return new BlockEditorViewModel.Factory(context, patternUid, defaultPatternUid);
  }
}
