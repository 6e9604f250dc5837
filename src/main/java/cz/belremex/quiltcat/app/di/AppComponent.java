/*
 * Lists members-injection methods for objects that the dependency graph does not construct itself,
 * such as fragments, view models, workers and helper classes. Each inject(x) fills the injectable
 * fields and methods of x from the app-wide singleton bindings, so a caller must first create the
 * object and then pass it in before reading those fields. AppEntryPoint extends this interface and
 * installs it in the singleton component, which is how these methods become reachable.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.core.develop.Export;
import cz.belremex.quiltcat.core.develop.ExportArtefact;
import cz.belremex.quiltcat.core.develop.Kontrola;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.domain.FabricBitmapCache;
import cz.belremex.quiltcat.domain.usecase.ImportBargello;
import cz.belremex.quiltcat.domain.usecase.ImportFabricManager;
import cz.belremex.quiltcat.domain.usecase.kontrola.KontrolaPattern;
import cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker;
import cz.belremex.quiltcat.domain.workers.CreatePatternImageWorker;
import cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker;
import cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder;
import cz.belremex.quiltcat.ui.about.AboutFragment;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2;
import cz.belremex.quiltcat.ui.home.HomeViewModel;
import cz.belremex.quiltcat.ui.patch_cut.PieceCutFragment;
import cz.belremex.quiltcat.ui.patch_cut.PieceCutViewModel;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoViewModel;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailViewModel;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetViewModel;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryViewModel;
import cz.belremex.quiltcat.ui.splash.SplashScreenModel;

/**
 * The overloads differ only by parameter type, so the static type of the argument decides which
 * injection runs. Passing a subclass through a reference typed as its superclass injects only the
 * superclass's members.
 */
public interface AppComponent {
  /**
   * Dialogs and fragments passed here get their dependencies only through this call, so it must
   * come before their injected fields are first read.
   */
  void inject( ColorPickerDialogFragment colorPickerDialogFragment);
  void inject( MyDevice myDevice);
  void inject( MyPreference myPreference);
  void inject( Export export);
  void inject( ExportArtefact exportArtefact);
  void inject( Kontrola kontrola);
  /**
   * AppModule also provides DataRepository as a new instance for each request; this overload only
   * fills the fields of whichever instance is passed.
   */
  void inject( DataRepository dataRepository);
  void inject( FabricBitmapCache fabricBitmapCache);
  void inject( ImportBargello importBargello);
  void inject( ImportFabricManager importFabricManager);
  void inject( KontrolaPattern kontrolaPattern);
  void inject( CreateAllPatternImagesWorker createAllPatternImagesWorker);
  void inject( CreatePatternImageWorker createPatternImageWorker);
  void inject( UpdateDataSubscriptionWorker updateDataSubscriptionWorker);
  void inject( ImportOldFabricTableWorker imageExtnsionWorker);
  /**
   * AppModule obtains QxFirebaseRemoteConfig through getInstance(); this overload fills the
   * injectable members of the object passed to it.
   */
  void inject( QxFirebaseRemoteConfig quiltcatRemoteConfig);
  void inject( GridBitmapBuilder gridBitmapBuilder);

  /**
   * The second group covers screen classes: fragments and their view models.
   */
  void inject(AboutFragment aboutFragment);
  /**
   * A view model passed here receives field values only when this call is made, and until then its
   * injectable fields keep their default values.
   */
  void inject(SelectFabricBottomSheetViewModel selectFabricBottomSheetViewModel);
  void inject(FabricDetailFragment fabricDetailFragment);
  void inject(FabricDetailSharedViewModel fabricDetailSharedViewModel);
  void inject(FabricStashViewModel2 fabricStashViewModel2);
  void inject(HomeViewModel homeViewModel);
  void inject(PieceCutFragment pieceCutFragment);
  void inject(PieceCutViewModel pieceCutViewModel);
  void inject(PatternInfoFragment patternInfoFragment);
  void inject(PatternInfoViewModel patternInfoViewModel);
  void inject(ColorsGalleryViewModel colorsGalleryViewModel);
  void inject(PatternColorsViewModel patternColorsViewModel);
  void inject(PatternCutFragment patternCutFragment);
  void inject(PatternCutViewModel patternCutViewModel);
  void inject(PatternDetailViewModel patternDetailViewModel);
  void inject(PatternViewFragment patternViewFragment);
  void inject(PatternViewViewModel patternViewViewModel);
  void inject(BlockEditorViewModel blockEditorViewModel);
  void inject(SelectPaletteBottomSheetViewModel selectPaletteBottomSheetViewModel);
  void inject(PatternsFragment patternsFragment);
  void inject(PatternsViewModel patternsViewModel);
  void inject(QuiltDesignerFragment quiltDesignerFragment);
  void inject(QuiltDesignerViewModel quiltDesignerViewModel);
  void inject(QuiltGalleryFragment quiltGalleryFragment);
  void inject(QuiltGalleryViewModel quiltGalleryViewModel);
  /**
   * Adding another class that needs field injection means adding one more overload like these,
   * with that class as its parameter type.
   */
  void inject(SplashScreenModel splashScreenModel);
}
