/*
 * Creates PaletteRepository objects for injection from a stored Provider of PaletteDao. Through
 * create, get and newInstance, each repository receives whatever DAO the provider returns at that
 * moment.
 */
package cz.belremex.quiltcat.domain.repositories;

import cz.belremex.quiltcat.data.database.dao.PaletteDao;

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
    "KotlinInternalInJava"
})
public final class PaletteRepository_Factory implements Factory<PaletteRepository> {
  public final Provider<PaletteDao> paletteDaoProvider;

  public PaletteRepository_Factory(Provider<PaletteDao> paletteDaoProvider) {
    this.paletteDaoProvider = paletteDaoProvider;
  }

  @Override
  public PaletteRepository get() {
    // Each call fetches a value from the provider and builds a new PaletteRepository; no instance
    // is kept between calls.
    return newInstance(paletteDaoProvider.get());
  }

  public static PaletteRepository_Factory create(Provider<PaletteDao> paletteDaoProvider) {
    return new PaletteRepository_Factory(paletteDaoProvider);
  }

  public static PaletteRepository newInstance(PaletteDao paletteDao) {
    return new PaletteRepository(paletteDao);
  }
}
