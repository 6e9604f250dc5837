/*
 * Dagger factory that builds ColorPaletteRepository from a Context provider.
 */
package cz.belremex.quiltcat.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so the type is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ColorPaletteRepository_Factory implements Factory<ColorPaletteRepository> {
  public final Provider<Context> contextProvider;

  public ColorPaletteRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorPaletteRepository get() {
    return newInstance(contextProvider.get());
  }

  public static ColorPaletteRepository_Factory create(Provider<Context> contextProvider) {
    return new ColorPaletteRepository_Factory(contextProvider);
  }

  public static ColorPaletteRepository newInstance(Context context) {
    // Calls the injected constructor directly.
    return new ColorPaletteRepository(context);
  }
}
