/*
 * Builds the app's dependency graph from one AppModule and fills fields in screens, view models,
 * repositories and helpers that are created elsewhere and passed to a matching inject overload.
 * The Builder takes the module, and the constructor hands it to initialize, which wraps every
 * binding factory in DoubleCheck. As a result, each provider field returns one shared instance for
 * the life of this component. Most inject overloads delegate to a private helper that calls get()
 * on the needed provider fields and passes the results to that type's MembersInjector setters in a
 * fixed order. The helper then returns the same instance.
 */
package cz.belremex.quiltcat.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment;
import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment_MembersInjector;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyDevice_Factory;
import cz.belremex.quiltcat.app.MyDevice_MembersInjector;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MyPreference_MembersInjector;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.app.MyUser_Factory;
import cz.belremex.quiltcat.app.MyUser_MembersInjector;
import cz.belremex.quiltcat.core.develop.Export;
import cz.belremex.quiltcat.core.develop.ExportArtefact;
import cz.belremex.quiltcat.core.develop.ExportArtefact_MembersInjector;
import cz.belremex.quiltcat.core.develop.Export_MembersInjector;
import cz.belremex.quiltcat.core.develop.Kontrola;
import cz.belremex.quiltcat.core.develop.Kontrola_MembersInjector;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository_MembersInjector;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.manager.ProductManager;
import cz.belremex.quiltcat.manager.ProductManager_MembersInjector;
import cz.belremex.quiltcat.quilt.utils.ColorMapUtil;
import cz.belremex.quiltcat.quilt.utils.ColorMapUtil_MembersInjector;
import cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder;
import cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder_MembersInjector;
import cz.belremex.quiltcat.repository.AssetRepository;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.repository.DataRepository_MembersInjector;
import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.repository.database.dao.GridDao;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;
import cz.belremex.quiltcat.repository.database.dao.QuiltDao;
import cz.belremex.quiltcat.ui.about.AboutFragment;
import cz.belremex.quiltcat.ui.about.AboutFragment_MembersInjector;
import cz.belremex.quiltcat.ui.dialogs.DialogFragmentFilter;
import cz.belremex.quiltcat.ui.dialogs.DialogFragmentFilter_MembersInjector;
import cz.belremex.quiltcat.ui.fabricDetail.FabricDetailFragment;
import cz.belremex.quiltcat.ui.fabricDetail.FabricDetailFragment_MembersInjector;
import cz.belremex.quiltcat.ui.fabricDetail.FabricDetailViewModel;
import cz.belremex.quiltcat.ui.fabricDetail.FabricDetailViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.fabricStash.FabricStashFragment;
import cz.belremex.quiltcat.ui.fabricStash.FabricStashFragment_MembersInjector;
import cz.belremex.quiltcat.ui.fabricStash.FabricStashViewModel;
import cz.belremex.quiltcat.ui.fabricStash.FabricStashViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.help.HelpFragment;
import cz.belremex.quiltcat.ui.help.HelpFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterncut.PatternCutFragment;
import cz.belremex.quiltcat.ui.patterncut.PatternCutFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterncut.PatternCutViewModel;
import cz.belremex.quiltcat.ui.patterncut.PatternCutViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailSharedModel;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailSharedModel_MembersInjector;
import cz.belremex.quiltcat.ui.patterndetail.advisor.PatternSewAdvisorSubfragment;
import cz.belremex.quiltcat.ui.patterndetail.advisor.PatternSewAdvisorSubfragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterndetail.colors.ColorsViewModel;
import cz.belremex.quiltcat.ui.patterndetail.cutting.PatternCutSubfragment;
import cz.belremex.quiltcat.ui.patterndetail.cutting.PatternCutSubfragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterndetail.detail.DetailViewModel;
import cz.belremex.quiltcat.ui.patterneditor.EditorGridSystem;
import cz.belremex.quiltcat.ui.patterneditor.EditorGridSystem_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor.GridFragment;
import cz.belremex.quiltcat.ui.patterneditor.GridFragment_GridAdaptor_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor.GridFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor.GridViewModel;
import cz.belremex.quiltcat.ui.patterneditor.GridViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor.PatternEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor.PatternEditorFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor.PatternEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor.PatternEditorViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor.widgets.GridLineView;
import cz.belremex.quiltcat.ui.patterneditor.widgets.GridLineView_Builder_MembersInjector;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.patternview.PatternViewFragment;
import cz.belremex.quiltcat.ui.patternview.PatternViewFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patternview.PatternViewViewModel;
import cz.belremex.quiltcat.ui.patternview.PatternViewViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment_MembersInjector;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment_MembersInjector;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryViewModel;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.shop.ShopViewModel;
import cz.belremex.quiltcat.ui.splash.SplashScreenModel;
import cz.belremex.quiltcat.ui.splash.SplashScreenModel_MembersInjector;
import cz.belremex.quiltcat.utility.MyReviewManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one memoized provider per binding and a private helper per
 * injectable type. The provider fields are assigned once in initialize and then only read, so
 * every injected object of the same component sees the same singletons.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Application binding from AppModule. The context, device and user providers receive this
  // provider as an argument, so it has to be assigned before them in initialize.
  public Provider<Application> application;

  // Context is built by AppModule from the application provider. It feeds sharedPreferences and is
  // injected into MyDevice, GridFragment.GridAdaptor and GridLineView.Builder.
  public Provider<Context> context;

  // A separate MyApp binding, distinct from application. DataRepository and MyDevice receive this
  // one in their members named application.
  public Provider<MyApp> myApp;

  // Resources from AppModule. This is the most widely injected value, passed to fragments, view
  // models, DataRepository, MyPreference and the grid helpers.
  public Provider<Resources> resources;

  // MyDevice is built through its own factory from four earlier providers rather than through
  // AppModule.
  public Provider<MyDevice> device;

  // The platform SharedPreferences built from context. Only MyPreference receives it; the other
  // consumers get mySharedPreferences instead.
  public Provider<SharedPreferences> sharedPreferences;

  // Built from the application provider, not from context. QuiltDesignerViewModel takes this value
  // through a setter named injectSharedPreferences, so check the type before swapping it with the
  // field above.
  public Provider<MySharedPreferences> mySharedPreferences;

  public Provider<MyAnalytics> analytics;

  public Provider<QuiltcatRemoteConfig> remoteConfig;

  public Provider<AssetRepository> assetRepository;

  // The single database instance behind all five DAO providers (pattern, grid, colorMapping,
  // quilt, fabric), so every DAO handed out by this component comes from the same database.
  public Provider<AppDatabase> appDatabase;

  public Provider<PatternDao> patternDao;

  public Provider<GridDao> gridDao;

  public Provider<ColorMappingDao> colorMappingDao;

  public Provider<QuiltDao> quiltDao;

  // MyUser is built by its own factory from application, mySharedPreferences, analytics and
  // remoteConfig. Many fragments and AdMobBannerRepository read it, so they all share one user
  // object.
  public Provider<MyUser> user;

  public Provider<AdMobBannerRepository> adMobBannerRepository;

  // DataRepository comes from an AppModule provides method, with no inputs from other providers.
  // Its own fields are filled separately when inject(DataRepository) is called.
  public Provider<DataRepository> dataRepository;

  public Provider<MyReviewManager> reviewManager;

  // MyPreference comes from AppModule. Its fields are filled by injectMyPreference, which uses
  // device, resources and sharedPreferences.
  public Provider<MyPreference> preference;

  public Provider<Gson> gson;

  public Provider<Picasso> picasso;

  // Declared and assigned last, but it depends only on appDatabase, which is already set by then.
  public Provider<FabricDao> fabricDao;

  // Does all of its work through initialize, which reads only builder.module. Callers are expected
  // to arrive through Builder.build, which checks that the module is set.
  public DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Starting point for creating the component: call appModule with a non-null module, then build.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns all provider fields in dependency order. Each factory receives the current value of
  // earlier fields, so a field passed as an argument must already be set, or the factory would
  // hold null. For example, the user line passes application, mySharedPreferences, analytics and
  // remoteConfig, which are assigned four to fifteen lines earlier. The patternDao line needs
  // appDatabase from the line just before it. DoubleCheck defers creation until the first get(),
  // so values are built on demand by the inject helpers, not in this method.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // First assignment, because context, device and user all take this provider as input.
    this.application = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.module));
    // Receives the already memoized application provider, so the context derives from the single
    // Application instance.
    this.context = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.module, application));
    this.myApp = DoubleCheck.provider(AppModule_ProvidesMyAppFactory.create(builder.module));
    this.resources = DoubleCheck.provider(AppModule_ProvidesResourcesFactory.create(builder.module));
    // All four arguments are assigned on the four preceding lines. Reordering this line above any
    // of them would pass a null provider.
    this.device = DoubleCheck.provider(MyDevice_Factory.create(application, context, myApp, resources));
    // Built from the context provider; compare mySharedPreferences on the next line, which is
    // built from application instead.
    this.sharedPreferences = DoubleCheck.provider(AppModule_ProvidesSharedPreferencesFactory.create(builder.module, context));
    this.mySharedPreferences = DoubleCheck.provider(AppModule_ProvidesMySharedPreferencesFactory.create(builder.module, application));
    this.analytics = DoubleCheck.provider(AppModule_ProvidesMyAnalyticsFactory.create(builder.module));
    this.remoteConfig = DoubleCheck.provider(AppModule_ProvidesQuiltcatRemoteConfigFactory.create(builder.module));
    this.assetRepository = DoubleCheck.provider(AppModule_ProvidesAssetRepositoryFactory.create(builder.module));
    // Must come before the five DAO lines that take appDatabase as their argument.
    this.appDatabase = DoubleCheck.provider(AppModule_ProvidesAppDatabaseFactory.create(builder.module));
    // The DAO factories take the memoized appDatabase provider, so a first patternDao.get() and a
    // later gridDao.get() are both drawn from the one AppDatabase instance.
    this.patternDao = DoubleCheck.provider(AppModule_ProvidesPatternDaoFactory.create(builder.module, appDatabase));
    this.gridDao = DoubleCheck.provider(AppModule_ProvidesGridDaoFactory.create(builder.module, appDatabase));
    this.colorMappingDao = DoubleCheck.provider(AppModule_ProvidesColorMappingDaoFactory.create(builder.module, appDatabase));
    this.quiltDao = DoubleCheck.provider(AppModule_ProvidesQuiltDaoFactory.create(builder.module, appDatabase));
    // Uses MyUser_Factory rather than the module. Its four inputs are each memoized, so the user
    // shares them with every other consumer.
    this.user = DoubleCheck.provider(MyUser_Factory.create(application, mySharedPreferences, analytics, remoteConfig));
    this.adMobBannerRepository = DoubleCheck.provider(AppModule_ProvidesAdMobRepositoryFactory.create(builder.module));
    this.dataRepository = DoubleCheck.provider(AppModule_ProvidesDataRepositoryFactory.create(builder.module));
    this.reviewManager = DoubleCheck.provider(AppModule_ProvicdesMyReviewManagerFactory.create(builder.module));
    this.preference = DoubleCheck.provider(AppModule_ProvidesMyPreferenceFactory.create(builder.module));
    this.gson = DoubleCheck.provider(AppModule_ProvidesGsonFactory.create(builder.module));
    this.picasso = DoubleCheck.provider(AppModule_ProvidesPicassoFactory.create(builder.module));
    // The factory name is used exactly as the module supplies it. Like the other DAOs it takes
    // only the appDatabase provider.
    this.fabricDao = DoubleCheck.provider(AppModule_ProviesFabricDaoFactory.create(builder.module, appDatabase));
  }

  // Public entry for the patterns list screen. It delegates to the helper, which sets eight
  // members, and ignores the returned instance.
  @Override
  public void inject(PatternsFragment patternsFragment) {
    injectPatternsFragment(patternsFragment);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    injectAboutFragment(aboutFragment);
  }

  @Override
  public void inject(SplashScreenModel splashScreenModel) {
    injectSplashScreenModel(splashScreenModel);
  }

  @Override
  public void inject(GridViewModel gridViewModel) {
    injectGridViewModel(gridViewModel);
  }

  @Override
  public void inject(PatternEditorViewModel patternEditorViewModel) {
    injectPatternEditorViewModel(patternEditorViewModel);
  }

  @Override
  public void inject(EditorGridSystem editorGridSystem) {
    injectEditorGridSystem(editorGridSystem);
  }

  // DataRepository is both a bound singleton (dataRepository field) and a type whose members this
  // overload fills. Filling the instance that dataRepository.get() returns gives the other
  // consumers a repository with its DAOs set.
  @Override
  public void inject(DataRepository dataRepository) {
    injectDataRepository(dataRepository);
  }

  @Override
  public void inject(DetailViewModel detailViewModel) {
  }

  @Override
  public void inject(PatternDetailFragment patternDetailFragment) {
    injectPatternDetailFragment(patternDetailFragment);
  }

  @Override
  public void inject(QuiltGalleryFragment quiltGalleryFragment) {
    injectQuiltGalleryFragment(quiltGalleryFragment);
  }

  @Override
  public void inject(QuiltDesignerFragment quiltDesignerFragment) {
    injectQuiltDesignerFragment(quiltDesignerFragment);
  }

  @Override
  public void inject(MyPreference myPreference) {
    injectMyPreference(myPreference);
  }

  @Override
  public void inject(PatternSewAdvisorSubfragment patternSewAdvisorSubfragment) {
    injectPatternSewAdvisorSubfragment(patternSewAdvisorSubfragment);
  }

  @Override
  public void inject(ColorsViewModel colorsViewModel) {
  }

  @Override
  public void inject(ShopViewModel shopViewModel) {
  }

  // The fully qualified name distinguishes this patterndetail.cutting view model from the imported
  // patterncut.PatternCutViewModel, which is handled by the overload further down.
  @Override
  public void inject(cz.belremex.quiltcat.ui.patterndetail.cutting.PatternCutViewModel patternCutViewModel) {
  }

  @Override
  public void inject(PatternCutSubfragment patternCutSubfragment) {
    injectPatternCutSubfragment(patternCutSubfragment);
  }

  @Override
  public void inject(QuiltcatRemoteConfig quiltcatRemoteConfig) {
  }

  @Override
  public void inject(PatternDetailSharedModel patternDetailSharedModel) {
    injectPatternDetailSharedModel(patternDetailSharedModel);
  }

  @Override
  public void inject(FabricStashViewModel fabricStashViewModel) {
    injectFabricStashViewModel(fabricStashViewModel);
  }

  @Override
  public void inject(FabricStashFragment fabricStashFragment) {
    injectFabricStashFragment(fabricStashFragment);
  }

  @Override
  public void inject(HelpFragment helpFragment) {
    injectHelpFragment(helpFragment);
  }

  @Override
  public void inject(MyDevice myDevice) {
    injectMyDevice(myDevice);
  }

  @Override
  public void inject(MyUser myUser) {
    injectMyUser(myUser);
  }

  @Override
  public void inject(AdMobBannerRepository adMobBannerRepository) {
    injectAdMobBannerRepository(adMobBannerRepository);
  }

  @Override
  public void inject(ProductManager productManager) {
    injectProductManager(productManager);
  }

  @Override
  public void inject(Export export) {
    injectExport(export);
  }

  @Override
  public void inject(ExportArtefact exportArtefact) {
    injectExportArtefact(exportArtefact);
  }

  @Override
  public void inject(Kontrola kontrola) {
    injectKontrola(kontrola);
  }

  @Override
  public void inject(GridBitmapBuilder gridBitmapBuilder) {
    injectGridBitmapBuilder(gridBitmapBuilder);
  }

  @Override
  public void inject(ColorMapUtil colorMapUtil) {
    injectColorMapUtil(colorMapUtil);
  }

  // Targets the nested adaptor class of GridFragment, which has its own members injector, separate
  // from the fragment's.
  @Override
  public void inject(GridFragment.GridAdaptor gridAdaptor) {
    injectGridAdaptor(gridAdaptor);
  }

  @Override
  public void inject(GridFragment gridFragment) {
    injectGridFragment(gridFragment);
  }

  @Override
  public void inject(PatternEditorFragment patternEditorFragment) {
    injectPatternEditorFragment(patternEditorFragment);
  }

  @Override
  public void inject(ColorPickerDialogFragment colorPickerDialogFragment) {
    injectColorPickerDialogFragment(colorPickerDialogFragment);
  }

  @Override
  public void inject(DialogFragmentFilter dialogFragmentFilter) {
    injectDialogFragmentFilter(dialogFragmentFilter);
  }

  @Override
  public void inject(QuiltDesignerViewModel quiltDesignerViewModel) {
    injectQuiltDesignerViewModel(quiltDesignerViewModel);
  }

  @Override
  public void inject(QuiltGalleryViewModel quiltGalleryViewModel) {
    injectQuiltGalleryViewModel(quiltGalleryViewModel);
  }

  // Injects into the nested Builder of GridLineView, giving it context and resources through
  // injectBuilder.
  @Override
  public void inject(GridLineView.Builder builder) {
    injectBuilder(builder);
  }

  @Override
  public void inject(PatternViewFragment patternViewFragment) {
    injectPatternViewFragment(patternViewFragment);
  }

  @Override
  public void inject(PatternViewViewModel patternViewViewModel) {
    injectPatternViewViewModel(patternViewViewModel);
  }

  @Override
  public void inject(PatternsViewModel patternsViewModel) {
    injectPatternsViewModel(patternsViewModel);
  }

  @Override
  public void inject(PatternCutFragment patternCutFragment) {
    injectPatternCutFragment(patternCutFragment);
  }

  // This overload takes the imported patterncut.PatternCutViewModel and fills preference, device
  // and analytics.
  @Override
  public void inject(PatternCutViewModel patternCutViewModel) {
    injectPatternCutViewModel(patternCutViewModel);
  }

  @Override
  public void inject(FabricDetailFragment fabricDetailFragment) {
    injectFabricDetailFragment(fabricDetailFragment);
  }

  @Override
  public void inject(FabricDetailViewModel fabricDetailViewModel) {
    injectFabricDetailViewModel(fabricDetailViewModel);
  }

  // Fills eight members in order. The first call to any of these get() methods builds that
  // singleton, and later fragments reuse it. reviewManager is injected only here.
  private PatternsFragment injectPatternsFragment(PatternsFragment instance) {
    PatternsFragment_MembersInjector.injectAdMobBannerRepository(instance, adMobBannerRepository.get());
    PatternsFragment_MembersInjector.injectDataRepository(instance, dataRepository.get());
    PatternsFragment_MembersInjector.injectResources(instance, resources.get());
    PatternsFragment_MembersInjector.injectUser(instance, user.get());
    PatternsFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    PatternsFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    PatternsFragment_MembersInjector.injectMyDevice(instance, device.get());
    PatternsFragment_MembersInjector.injectReviewManager(instance, reviewManager.get());
    return instance;
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    AboutFragment_MembersInjector.injectUser(instance, user.get());
    AboutFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // Receives the DAOs for patterns and grids, the asset repository and remote config, but not
  // dataRepository.
  private SplashScreenModel injectSplashScreenModel(SplashScreenModel instance) {
    SplashScreenModel_MembersInjector.injectPatternDao(instance, patternDao.get());
    SplashScreenModel_MembersInjector.injectGridDao(instance, gridDao.get());
    SplashScreenModel_MembersInjector.injectAssetRepository(instance, assetRepository.get());
    SplashScreenModel_MembersInjector.injectQuiltcatRemoteConfig(instance, remoteConfig.get());
    return instance;
  }

  // The view model's member is named gridRepository, but the value passed is the shared
  // DataRepository.
  private GridViewModel injectGridViewModel(GridViewModel instance) {
    GridViewModel_MembersInjector.injectGridRepository(instance, dataRepository.get());
    return instance;
  }

  private PatternEditorViewModel injectPatternEditorViewModel(PatternEditorViewModel instance) {
    PatternEditorViewModel_MembersInjector.injectDataRepository(instance, dataRepository.get());
    return instance;
  }

  private EditorGridSystem injectEditorGridSystem(EditorGridSystem instance) {
    EditorGridSystem_MembersInjector.injectDataRepository(instance, dataRepository.get());
    return instance;
  }

  // Sets nine members, including every DAO except fabricDao. The user.get() near the end may be
  // the first to build MyUser. Its provider was created from mySharedPreferences, whose instance
  // the earlier line has already memoized, so both hold the same object.
  private DataRepository injectDataRepository(DataRepository instance) {
    DataRepository_MembersInjector.injectAssetRepository(instance, assetRepository.get());
    DataRepository_MembersInjector.injectPatternDao(instance, patternDao.get());
    DataRepository_MembersInjector.injectGridDao(instance, gridDao.get());
    DataRepository_MembersInjector.injectColorMappingDao(instance, colorMappingDao.get());
    DataRepository_MembersInjector.injectQuiltDao(instance, quiltDao.get());
    DataRepository_MembersInjector.injectMySharedPreferences(instance, mySharedPreferences.get());
    DataRepository_MembersInjector.injectResources(instance, resources.get());
    // The application member receives myApp, not the Application from the application provider.
    DataRepository_MembersInjector.injectApplication(instance, myApp.get());
    DataRepository_MembersInjector.injectUser(instance, user.get());
    return instance;
  }

  // Injects the ad repository, user, device, analytics and remote config, with no data source.
  private PatternDetailFragment injectPatternDetailFragment(PatternDetailFragment instance) {
    PatternDetailFragment_MembersInjector.injectAdMobBannerRepository(instance, adMobBannerRepository.get());
    PatternDetailFragment_MembersInjector.injectUser(instance, user.get());
    PatternDetailFragment_MembersInjector.injectDevice(instance, device.get());
    PatternDetailFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    PatternDetailFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    return instance;
  }

  // Picasso is injected here, in QuiltDesignerViewModel and in FabricDetailFragment, all sharing
  // one instance.
  private QuiltGalleryFragment injectQuiltGalleryFragment(QuiltGalleryFragment instance) {
    QuiltGalleryFragment_MembersInjector.injectAdMobBannerRepository(instance, adMobBannerRepository.get());
    QuiltGalleryFragment_MembersInjector.injectDataRepository(instance, dataRepository.get());
    QuiltGalleryFragment_MembersInjector.injectPicasso(instance, picasso.get());
    QuiltGalleryFragment_MembersInjector.injectResources(instance, resources.get());
    QuiltGalleryFragment_MembersInjector.injectUser(instance, user.get());
    QuiltGalleryFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    QuiltGalleryFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // Takes both preference (MyPreference) and mySharedPreferences, which are different bindings.
  private QuiltDesignerFragment injectQuiltDesignerFragment(QuiltDesignerFragment instance) {
    QuiltDesignerFragment_MembersInjector.injectAdMobBannerRepository(instance, adMobBannerRepository.get());
    QuiltDesignerFragment_MembersInjector.injectDataRepository(instance, dataRepository.get());
    QuiltDesignerFragment_MembersInjector.injectUser(instance, user.get());
    QuiltDesignerFragment_MembersInjector.injectMyPreference(instance, preference.get());
    QuiltDesignerFragment_MembersInjector.injectMySharedPreferences(instance, mySharedPreferences.get());
    QuiltDesignerFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    QuiltDesignerFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // The only consumer of the platform SharedPreferences provider. Device and resources are
  // injected first, before the preferences.
  private MyPreference injectMyPreference(MyPreference instance) {
    MyPreference_MembersInjector.injectMyDevice(instance, device.get());
    MyPreference_MembersInjector.injectResources(instance, resources.get());
    MyPreference_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    return instance;
  }

  private PatternSewAdvisorSubfragment injectPatternSewAdvisorSubfragment(
      PatternSewAdvisorSubfragment instance) {
    PatternSewAdvisorSubfragment_MembersInjector.injectResources(instance, resources.get());
    PatternSewAdvisorSubfragment_MembersInjector.injectPreference(instance, preference.get());
    return instance;
  }

  // Besides preference and resources, gets fabricDao directly, without going through
  // DataRepository.
  private PatternCutSubfragment injectPatternCutSubfragment(PatternCutSubfragment instance) {
    PatternCutSubfragment_MembersInjector.injectPreference(instance, preference.get());
    PatternCutSubfragment_MembersInjector.injectResources(instance, resources.get());
    PatternCutSubfragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    PatternCutSubfragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    PatternCutSubfragment_MembersInjector.injectUser(instance, user.get());
    PatternCutSubfragment_MembersInjector.injectFabricDao(instance, fabricDao.get());
    return instance;
  }

  // Combines the repository with a direct fabricDao and the analytics and remote config
  // singletons.
  private PatternDetailSharedModel injectPatternDetailSharedModel(
      PatternDetailSharedModel instance) {
    PatternDetailSharedModel_MembersInjector.injectDataRepository(instance, dataRepository.get());
    PatternDetailSharedModel_MembersInjector.injectFabricDao(instance, fabricDao.get());
    PatternDetailSharedModel_MembersInjector.injectResources(instance, resources.get());
    PatternDetailSharedModel_MembersInjector.injectMyAnalytics(instance, analytics.get());
    PatternDetailSharedModel_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    return instance;
  }

  // Reads two DAOs directly plus the MyPreference singleton.
  private FabricStashViewModel injectFabricStashViewModel(FabricStashViewModel instance) {
    FabricStashViewModel_MembersInjector.injectPatternDao(instance, patternDao.get());
    FabricStashViewModel_MembersInjector.injectFabricDao(instance, fabricDao.get());
    FabricStashViewModel_MembersInjector.injectPreference(instance, preference.get());
    return instance;
  }

  private FabricStashFragment injectFabricStashFragment(FabricStashFragment instance) {
    FabricStashFragment_MembersInjector.injectAdMobBannerRepository(instance, adMobBannerRepository.get());
    FabricStashFragment_MembersInjector.injectAnalytics(instance, analytics.get());
    FabricStashFragment_MembersInjector.injectUser(instance, user.get());
    FabricStashFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // Gets remote config, user and device; resources are not injected here.
  private HelpFragment injectHelpFragment(HelpFragment instance) {
    HelpFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    HelpFragment_MembersInjector.injectUser(instance, user.get());
    HelpFragment_MembersInjector.injectMyDevice(instance, device.get());
    return instance;
  }

  // Fills members of a MyDevice created elsewhere. The device singleton is built by
  // MyDevice_Factory instead, so this method does not change what device.get() returns.
  private MyDevice injectMyDevice(MyDevice instance) {
    MyDevice_MembersInjector.injectContext(instance, context.get());
    MyDevice_MembersInjector.injectApplication(instance, myApp.get());
    MyDevice_MembersInjector.injectResources(instance, resources.get());
    return instance;
  }

  // Sets the same three collaborators that MyUser_Factory receives, for a MyUser created outside
  // this component.
  private MyUser injectMyUser(MyUser instance) {
    MyUser_MembersInjector.injectMySharedPreferences(instance, mySharedPreferences.get());
    MyUser_MembersInjector.injectMyAnalytics(instance, analytics.get());
    MyUser_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    return instance;
  }

  // Its single member is the shared user, so the banner repository and the screens read the same
  // MyUser.
  private AdMobBannerRepository injectAdMobBannerRepository(AdMobBannerRepository instance) {
    AdMobBannerRepository_MembersInjector.injectUser(instance, user.get());
    return instance;
  }

  // Gets the repository and MySharedPreferences.
  private ProductManager injectProductManager(ProductManager instance) {
    ProductManager_MembersInjector.injectDataRepository(instance, dataRepository.get());
    ProductManager_MembersInjector.injectMySharedPreferences(instance, mySharedPreferences.get());
    return instance;
  }

  // Export gets both the repository and patternDao; the two helpers below receive patternDao
  // alone.
  private Export injectExport(Export instance) {
    Export_MembersInjector.injectDataRepository(instance, dataRepository.get());
    Export_MembersInjector.injectPatternDao(instance, patternDao.get());
    return instance;
  }

  private ExportArtefact injectExportArtefact(ExportArtefact instance) {
    ExportArtefact_MembersInjector.injectPatternDao(instance, patternDao.get());
    return instance;
  }

  // Kontrola receives only patternDao.
  private Kontrola injectKontrola(Kontrola instance) {
    Kontrola_MembersInjector.injectPatternDao(instance, patternDao.get());
    return instance;
  }

  // Reads patterns and grids straight from their DAOs and uses resources, without DataRepository.
  private GridBitmapBuilder injectGridBitmapBuilder(GridBitmapBuilder instance) {
    GridBitmapBuilder_MembersInjector.injectPatternDao(instance, patternDao.get());
    GridBitmapBuilder_MembersInjector.injectGridDao(instance, gridDao.get());
    GridBitmapBuilder_MembersInjector.injectResources(instance, resources.get());
    return instance;
  }

  // Receives colorMappingDao and fabricDao; apart from DataRepository, this is the only receiver
  // of colorMappingDao.
  private ColorMapUtil injectColorMapUtil(ColorMapUtil instance) {
    ColorMapUtil_MembersInjector.injectColorMappingDao(instance, colorMappingDao.get());
    ColorMapUtil_MembersInjector.injectFabricDao(instance, fabricDao.get());
    return instance;
  }

  // Gets user, context and remote config; no data source is injected into the adaptor.
  private GridFragment.GridAdaptor injectGridAdaptor(GridFragment.GridAdaptor instance) {
    GridFragment_GridAdaptor_MembersInjector.injectUser(instance, user.get());
    GridFragment_GridAdaptor_MembersInjector.injectContext(instance, context.get());
    GridFragment_GridAdaptor_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    return instance;
  }

  // The fragment gets DataRepository, while its nested adaptor gets context, filled by the helper
  // above.
  private GridFragment injectGridFragment(GridFragment instance) {
    GridFragment_MembersInjector.injectDataRepository(instance, dataRepository.get());
    GridFragment_MembersInjector.injectUser(instance, user.get());
    GridFragment_MembersInjector.injectResources(instance, resources.get());
    GridFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    GridFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // Sets eight members; both preference stores are included, as in QuiltDesignerFragment.
  private PatternEditorFragment injectPatternEditorFragment(PatternEditorFragment instance) {
    PatternEditorFragment_MembersInjector.injectMyDevice(instance, device.get());
    PatternEditorFragment_MembersInjector.injectAdMobBannerRepository(instance, adMobBannerRepository.get());
    PatternEditorFragment_MembersInjector.injectResources(instance, resources.get());
    PatternEditorFragment_MembersInjector.injectMySharedPreferences(instance, mySharedPreferences.get());
    PatternEditorFragment_MembersInjector.injectMyPreference(instance, preference.get());
    PatternEditorFragment_MembersInjector.injectUser(instance, user.get());
    PatternEditorFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    PatternEditorFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // The member is named myUser and receives the shared user singleton.
  private ColorPickerDialogFragment injectColorPickerDialogFragment(
      ColorPickerDialogFragment instance) {
    ColorPickerDialogFragment_MembersInjector.injectMyUser(instance, user.get());
    ColorPickerDialogFragment_MembersInjector.injectResources(instance, resources.get());
    return instance;
  }

  // The only consumer of Gson. Other inputs are the repository, MySharedPreferences, resources and
  // analytics.
  private DialogFragmentFilter injectDialogFragmentFilter(DialogFragmentFilter instance) {
    DialogFragmentFilter_MembersInjector.injectDataRepository(instance, dataRepository.get());
    DialogFragmentFilter_MembersInjector.injectMySharedPreferences(instance, mySharedPreferences.get());
    DialogFragmentFilter_MembersInjector.injectGson(instance, gson.get());
    DialogFragmentFilter_MembersInjector.injectResources(instance, resources.get());
    DialogFragmentFilter_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // The setter named injectSharedPreferences receives mySharedPreferences (MySharedPreferences),
  // not the platform SharedPreferences.
  private QuiltDesignerViewModel injectQuiltDesignerViewModel(QuiltDesignerViewModel instance) {
    QuiltDesignerViewModel_MembersInjector.injectDataRepository(instance, dataRepository.get());
    QuiltDesignerViewModel_MembersInjector.injectMyPreference(instance, preference.get());
    QuiltDesignerViewModel_MembersInjector.injectResources(instance, resources.get());
    QuiltDesignerViewModel_MembersInjector.injectSharedPreferences(instance, mySharedPreferences.get());
    QuiltDesignerViewModel_MembersInjector.injectPicasso(instance, picasso.get());
    QuiltDesignerViewModel_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // The repository is its only injected member.
  private QuiltGalleryViewModel injectQuiltGalleryViewModel(QuiltGalleryViewModel instance) {
    QuiltGalleryViewModel_MembersInjector.injectDataRepository(instance, dataRepository.get());
    return instance;
  }

  // Fills the nested builder's context and resources.
  private GridLineView.Builder injectBuilder(GridLineView.Builder instance) {
    GridLineView_Builder_MembersInjector.injectContext(instance, context.get());
    GridLineView_Builder_MembersInjector.injectResources(instance, resources.get());
    return instance;
  }

  // Gets user, the ad repository and analytics.
  private PatternViewFragment injectPatternViewFragment(PatternViewFragment instance) {
    PatternViewFragment_MembersInjector.injectUser(instance, user.get());
    PatternViewFragment_MembersInjector.injectAdMobBannerRepository(instance, adMobBannerRepository.get());
    PatternViewFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // The member named patternRepository receives the shared DataRepository.
  private PatternViewViewModel injectPatternViewViewModel(PatternViewViewModel instance) {
    PatternViewViewModel_MembersInjector.injectPatternRepository(instance, dataRepository.get());
    PatternViewViewModel_MembersInjector.injectDevice(instance, device.get());
    PatternViewViewModel_MembersInjector.injectResources(instance, resources.get());
    return instance;
  }

  // Receives the repository and resources.
  private PatternsViewModel injectPatternsViewModel(PatternsViewModel instance) {
    PatternsViewModel_MembersInjector.injectDataRepository(instance, dataRepository.get());
    PatternsViewModel_MembersInjector.injectResources(instance, resources.get());
    return instance;
  }

  // Gets device, remote config and user, with no repository.
  private PatternCutFragment injectPatternCutFragment(PatternCutFragment instance) {
    PatternCutFragment_MembersInjector.injectDevice(instance, device.get());
    PatternCutFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig.get());
    PatternCutFragment_MembersInjector.injectUser(instance, user.get());
    return instance;
  }

  // Gets preference, device and analytics.
  private PatternCutViewModel injectPatternCutViewModel(PatternCutViewModel instance) {
    PatternCutViewModel_MembersInjector.injectPreference(instance, preference.get());
    PatternCutViewModel_MembersInjector.injectDevice(instance, device.get());
    PatternCutViewModel_MembersInjector.injectMyAnalytics(instance, analytics.get());
    return instance;
  }

  // Sets five members, including picasso and preference.
  private FabricDetailFragment injectFabricDetailFragment(FabricDetailFragment instance) {
    FabricDetailFragment_MembersInjector.injectMyAnalytics(instance, analytics.get());
    FabricDetailFragment_MembersInjector.injectPicasso(instance, picasso.get());
    FabricDetailFragment_MembersInjector.injectPreference(instance, preference.get());
    FabricDetailFragment_MembersInjector.injectAdMobBannerRepository(instance, adMobBannerRepository.get());
    FabricDetailFragment_MembersInjector.injectUser(instance, user.get());
    return instance;
  }

  // Reads fabrics directly through fabricDao and gets device.
  private FabricDetailViewModel injectFabricDetailViewModel(FabricDetailViewModel instance) {
    FabricDetailViewModel_MembersInjector.injectFabricDao(instance, fabricDao.get());
    FabricDetailViewModel_MembersInjector.injectDevice(instance, device.get());
    return instance;
  }

  // Collects the AppModule for the constructor. The public module field is what initialize reads.
  public static final class Builder {
    /**
     * Unset until appModule is called; build rejects the builder while it is still null.
     */
    public AppModule module;

    public Builder() {
    }

    /**
     * Returns this builder so the call can be chained into build.
     */
    public Builder appModule(AppModule module) {
      // Dagger's checkNotNull throws NullPointerException for a null module, so a builder never
      // stores one through this method.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Requires appModule to have been called first, then creates a new component. Each call
     * produces a separate graph with its own singletons.
     */
    public AppComponent build() {
      // Throws IllegalStateException if module was never set, before any provider is wired.
      Preconditions.checkBuilderRequirement(module, AppModule.class);
      return new DaggerAppComponent(this);
    }
  }
}
