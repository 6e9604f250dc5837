/*
 * Declares the app-wide Dagger component, scoped @Singleton and built from AppModule. Its methods
 * fill the @Inject fields of objects that the app or Android creates itself, such as fragments,
 * view models, dialogs and helper classes. A caller creates its object first and then passes it to
 * the matching inject overload, and the injected fields stay null until that call returns.
 * AppModule marks its bindings @Singleton, so every target injected through the same component
 * instance receives the same database, repositories and preference objects.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.core.develop.Export;
import cz.belremex.quiltcat.core.develop.ExportArtefact;
import cz.belremex.quiltcat.core.develop.Kontrola;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.manager.ProductManager;
import cz.belremex.quiltcat.quilt.utils.ColorMapUtil;
import cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.ui.about.AboutFragment;
import cz.belremex.quiltcat.ui.dialogs.DialogFragmentFilter;
import cz.belremex.quiltcat.ui.fabricDetail.FabricDetailFragment;
import cz.belremex.quiltcat.ui.fabricDetail.FabricDetailViewModel;
import cz.belremex.quiltcat.ui.fabricStash.FabricStashFragment;
import cz.belremex.quiltcat.ui.fabricStash.FabricStashViewModel;
import cz.belremex.quiltcat.ui.help.HelpFragment;
import cz.belremex.quiltcat.ui.patterncut.PatternCutFragment;
import cz.belremex.quiltcat.ui.patterncut.PatternCutViewModel;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailSharedModel;
import cz.belremex.quiltcat.ui.patterndetail.advisor.PatternSewAdvisorSubfragment;
import cz.belremex.quiltcat.ui.patterndetail.colors.ColorsViewModel;
import cz.belremex.quiltcat.ui.patterndetail.cutting.PatternCutSubfragment;
import cz.belremex.quiltcat.ui.patterndetail.detail.DetailViewModel;
import cz.belremex.quiltcat.ui.patterneditor.EditorGridSystem;
import cz.belremex.quiltcat.ui.patterneditor.GridFragment;
import cz.belremex.quiltcat.ui.patterneditor.GridViewModel;
import cz.belremex.quiltcat.ui.patterneditor.PatternEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor.PatternEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor.widgets.GridLineView;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;
import cz.belremex.quiltcat.ui.patternview.PatternViewFragment;
import cz.belremex.quiltcat.ui.patternview.PatternViewViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryViewModel;
import cz.belremex.quiltcat.ui.shop.ShopViewModel;
import cz.belremex.quiltcat.ui.splash.SplashScreenModel;

import dagger.Component;

import javax.inject.Singleton;

/**
 *  Komponenta s dependency pro vsechny moduly (fragmenty, tridy)
 */

@Component(modules = {AppModule.class})
@Singleton
public interface AppComponent {

    // Dagger picks the overload by the argument's static type and fills only the fields of that
    // class and its supertypes. Each class with @Inject fields therefore needs its own method
    // here, and passing a subclass through a parent's overload leaves the subclass's own fields
    // unset.
    void inject(ColorPickerDialogFragment field);

    // Plain app classes are injected the same way as screens: each must hand itself to the
    // component before it reads any injected field, because nothing else fills those fields.
    void inject(MyDevice target);

    void inject(MyPreference target);

    void inject(MyUser target);

    void inject(Export target);

    void inject(ExportArtefact target);

    void inject(Kontrola target);

    void inject(AdMobBannerRepository target);

    void inject(QuiltcatRemoteConfig target);

    void inject(ProductManager target);

    void inject(ColorMapUtil target);

    void inject(GridBitmapBuilder target);

    void inject(DataRepository target);

    void inject(AboutFragment target);

    void inject(DialogFragmentFilter target);

    void inject(FabricDetailFragment target);

    // View models are listed alongside their fragments because injecting a fragment does not reach
    // its view model, which needs its own call.
    void inject(FabricDetailViewModel target);

    void inject(FabricStashFragment target);

    void inject(FabricStashViewModel target);

    void inject(HelpFragment target);

    void inject(PatternCutFragment target);

    void inject(PatternCutViewModel target);

    void inject(PatternDetailFragment target);

    void inject(PatternDetailSharedModel target);

    void inject(PatternSewAdvisorSubfragment target);

    void inject(ColorsViewModel target);

    void inject(PatternCutSubfragment target);

    // Written with the full package because another PatternCutViewModel, from ui.patterncut, is
    // imported above; the two are distinct classes with separate overloads.
    void inject(cz.belremex.quiltcat.ui.patterndetail.cutting.PatternCutViewModel target);

    void inject(DetailViewModel target);

    void inject(EditorGridSystem target);

    // Nested types such as this adaptor and GridLineView.Builder need their own entry, since
    // injecting an outer class does not touch the fields of nested-class instances.
    void inject(GridFragment.GridAdaptor target);

    void inject(GridFragment target);

    void inject(GridViewModel target);

    void inject(PatternEditorFragment target);

    void inject(PatternEditorViewModel target);

    void inject(GridLineView.Builder target);

    void inject(PatternsFragment target);

    void inject(PatternsViewModel target);

    void inject(PatternViewFragment target);

    void inject(PatternViewViewModel target);

    void inject(QuiltDesignerFragment target);

    void inject(QuiltDesignerViewModel target);

    void inject(QuiltGalleryFragment target);

    void inject(QuiltGalleryViewModel target);

    void inject(ShopViewModel target);

    void inject(SplashScreenModel target);
}
