/*
 * Dagger field injector for the palette view model. It holds a provider for PaletteDao, and when
 * asked to inject an instance it fetches a DAO from that provider and writes it into the public
 * paletteDao field.
 */
package cz.belremex.quiltcat.ui.patterneditor2.select_palette;

import cz.belremex.quiltcat.data.database.dao.PaletteDao;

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
public final class SelectPaletteBottomSheetViewModel_MembersInjector implements MembersInjector<SelectPaletteBottomSheetViewModel> {
  public final Provider<PaletteDao> paletteDaoProvider;

  public SelectPaletteBottomSheetViewModel_MembersInjector(Provider<PaletteDao> paletteDaoProvider) {
    this.paletteDaoProvider = paletteDaoProvider;
  }

  public static MembersInjector<SelectPaletteBottomSheetViewModel> create(
      Provider<PaletteDao> paletteDaoProvider) {
    return new SelectPaletteBottomSheetViewModel_MembersInjector(paletteDaoProvider);
  }

  @Override
  public void injectMembers(SelectPaletteBottomSheetViewModel instance) {
    // Calls get on each injection, so whether instances share one DAO depends on the provider's
    // scope.
    injectPaletteDao(instance, paletteDaoProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetViewModel.paletteDao")
  public static void injectPaletteDao(SelectPaletteBottomSheetViewModel instance,
      PaletteDao paletteDao) {
    // Writes the field directly, which requires paletteDao to stay non-private.
    instance.paletteDao = paletteDao;
  }
}
