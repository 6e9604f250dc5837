/*
 * Wires the app's object graph for Hilt. A root singleton component builds long-lived services
 * lazily and hands them down a chain of narrower components for retained activity state,
 * activities, fragments, views, view models and services. Control starts at builder(), whose
 * build() needs an ApplicationContextModule and yields SingletonCImpl. From there each component's
 * builder method creates the next level and passes the parent component objects down, so children
 * read the singleton providers directly. Cached objects live only in the DoubleCheck-wrapped
 * providers of SingletonCImpl and ActivityRetainedCImpl, while helpers such as patternRepository()
 * or premiumAccessManager() build a fresh object on every call. Field injection goes through
 * inject methods that call per-class MembersInjector helpers, and Hilt view models come from
 * ViewModelCImpl's map, whose keys must match ActivityCImpl.getViewModelKeys().
 */
package cz.belremex.quiltcat.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment;
import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment_MembersInjector;
import cz.belremex.quiltcat.app.di.AppModule;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesAdMobRepositoryFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesBilling2Factory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesContextFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesDataRepositoryFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesMyAnalyticsFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesMyAppFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesMyPreferenceFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesPicassoFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesQuiltcatRemoteConfigFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesQxFirebaseAnalyticsFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesResourcesFactory;
import cz.belremex.quiltcat.app.di.AppModule_ProvidesSharedPreferencesFactory;
import cz.belremex.quiltcat.app.di.DaoModule;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesBrandDaoFactory;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesColorMappingPatternDaoFactory;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesFabricExtendedDaoFactory;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesGridDaoFactory;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesPaletteDaoFactory;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesPatternColorToFabricDaoFactory;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesPatternColorVariationDaoFactory;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesPatternDaoFactory;
import cz.belremex.quiltcat.app.di.DaoModule_ProvidesQuiltDaoFactory;
import cz.belremex.quiltcat.app.di.DatabaseModule;
import cz.belremex.quiltcat.app.di.DatabaseModule_ProvidesAppDatabaseFactory;
import cz.belremex.quiltcat.core.develop.Export;
import cz.belremex.quiltcat.core.develop.ExportArtefact;
import cz.belremex.quiltcat.core.develop.ExportArtefact_MembersInjector;
import cz.belremex.quiltcat.core.develop.Export_MembersInjector;
import cz.belremex.quiltcat.core.develop.Kontrola;
import cz.belremex.quiltcat.core.develop.Kontrola_MembersInjector;
import cz.belremex.quiltcat.data.asset.repository.AssetUtility;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.BrandDao;
import cz.belremex.quiltcat.data.database.dao.GridDao;
import cz.belremex.quiltcat.data.database.dao.PaletteDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.data.repository.DataRepository_MembersInjector;
import cz.belremex.quiltcat.domain.FabricBitmapCache;
import cz.belremex.quiltcat.domain.FabricBitmapCache_MembersInjector;
import cz.belremex.quiltcat.domain.models.Unit;
import cz.belremex.quiltcat.domain.repositories.BrandRepository;
import cz.belremex.quiltcat.domain.repositories.GridRepository;
import cz.belremex.quiltcat.domain.repositories.PaletteRepository;
import cz.belremex.quiltcat.domain.repositories.QuiltRepository;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorToFabricRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorVariationRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.usecase.ImportBargello;
import cz.belremex.quiltcat.domain.usecase.ImportBargello_MembersInjector;
import cz.belremex.quiltcat.domain.usecase.ImportFabricManager;
import cz.belremex.quiltcat.domain.usecase.ImportFabricManager_MembersInjector;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.domain.usecase.kontrola.KontrolaPattern;
import cz.belremex.quiltcat.domain.usecase.kontrola.KontrolaPattern_MembersInjector;
import cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker;
import cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker_MembersInjector;
import cz.belremex.quiltcat.domain.workers.CreatePatternImageWorker;
import cz.belremex.quiltcat.domain.workers.CreatePatternImageWorker_MembersInjector;
import cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker;
import cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker_MembersInjector;
import cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker;
import cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker_MembersInjector;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder;
import cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder_MembersInjector;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.about.AboutFragment;
import cz.belremex.quiltcat.ui.about.AboutFragment_MembersInjector;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailFragment_MembersInjector;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel_Factory;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment_MembersInjector;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment_MembersInjector;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2_MembersInjector;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2_HiltModules_KeyModule_ProvideFactory;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.home.HomeFragment_MembersInjector;
import cz.belremex.quiltcat.ui.home.HomeViewModel;
import cz.belremex.quiltcat.ui.home.HomeViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.patch_cut.PieceCutFragment;
import cz.belremex.quiltcat.ui.patch_cut.PieceCutViewModel;
import cz.belremex.quiltcat.ui.patch_cut.PieceCutViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoViewModel;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsFragment;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsFragment_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailViewModel;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment_MembersInjector;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewViewModel;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment_MembersInjector;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment_MembersInjector;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment_MembersInjector;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryViewModel;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryViewModel_MembersInjector;
import cz.belremex.quiltcat.ui.shop.ShopFragment;
import cz.belremex.quiltcat.ui.shop.ShopFragment_MembersInjector;
import cz.belremex.quiltcat.ui.splash.SplashScreenActivity;
import cz.belremex.quiltcat.ui.splash.SplashScreenActivity_MembersInjector;
import cz.belremex.quiltcat.ui.splash.SplashScreenModel;
import cz.belremex.quiltcat.ui.splash.SplashScreenModel_MembersInjector;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;
import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no state. Apart from the nested builder and component classes, its only member is the
 * static builder() entry point.
 */
@DaggerGenerated
public final class DaggerMyApp_HiltComponents_SingletonC {
  /**
   * Returns a new Builder on each call and shares nothing between builders, so building twice
   * yields two separate singleton graphs, each with its own cached database, context and services.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four modules the singleton component uses. Each setter rejects null at once, and
   * build() supplies a default for every module except ApplicationContextModule, which must be
   * given.
   */
  public static final class Builder {
    /**
     * Stays null until appModule() is called or build() fills in a new default.
     */
    public AppModule appModule;

    public DaoModule daoModule;

    public DatabaseModule databaseModule;

    /**
     * Required: build() throws if this is still null, because every binding that needs the Context
     * or Application reads it from this module.
     */
    public ApplicationContextModule applicationContextModule;

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * The argument is checked for null and then discarded. No field stores it, and the built
     * component never sees it.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Same pattern as the setter above: after the null check the module is dropped, and
     * SingletonCImpl is constructed without it.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The defaults can be filled in any order, because each is a new no-argument module and the
     * requirement check looks only at applicationContextModule. Example:
     * builder().applicationContextModule(m).build() yields SingletonCImpl with three fresh modules
     * plus m. builder().build() without m throws before SingletonCImpl is constructed.
     */
    public MyApp_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws when applicationContextModule() was never called, naming ApplicationContextModule
      // in the message.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // The argument order here (app, context, dao, database) differs from the setter order, and
      // SingletonCImpl's constructor reads the arguments by position.
      return new SingletonCImpl(appModule, applicationContextModule, daoModule, databaseModule);
    }
  }

  /**
   * Each build() call makes a new ActivityRetainedCImpl with its own lifecycle cache. The builder
   * keeps only the singleton reference.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Is created from an ActivityRetainedCImpl, so all activity components under one retained parent
   * share its lifecycle object as well as every singleton.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * build() checks this for presence, but it is not handed to ActivityCImpl.
     */
    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Fails when activity() was never called, even though ActivityCImpl receives only the two
      // parent components.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Third link in the chain. It carries the singleton, retained and activity components, so the
   * fragment component can reach singletons directly and defer view-model factory lookups to its
   * activity.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // The check enforces that fragment() was called. FragmentCImpl itself gets only the parent
      // components.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Needs only a View. The component it builds takes no constructor arguments and declares no
   * fields.
   */
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  /**
   * Mirrors ViewWithFragmentCBuilder: build() requires view() to have been called, then returns a
   * ViewCImpl that holds nothing.
   */
  public static final class ViewCBuilder implements ViewComponentBuilder {
    public View view;

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /**
   * Each view model request gets a component from one of these builders. Both savedStateHandle()
   * and viewModelLifecycle() must be called before build(), though only the SavedStateHandle is
   * handed to ViewModelCImpl.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both checks run before construction, so a missing lifecycle fails here rather than later,
      // when a view model is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Requires the Service only for the build() check. ServiceCImpl has no fields or injection
   * methods of its own.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  /**
   * Declares no members, so this class sets nothing on views built under a fragment.
   */
  public static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
  }

  /**
   * Keeps only the singleton and activity components. The retained component passed to the
   * constructor is not stored, because none of these injection methods uses it.
   */
  public static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Fragments use their activity's view-model factory. View models requested from a fragment
     * therefore resolve against the same key set and ViewModelCBuilder wiring as those requested
     * from the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Sets three fields. The premium manager is a new instance per call, while the user and old
     * analytics objects are the cached singletons. SingletonCImpl.inject(AboutFragment) does the
     * same wiring, so a change to one path needs the same change in the other.
     */
    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
      AboutFragment_MembersInjector.injectPremiumAccessManager(aboutFragment, singletonCImpl.premiumAccessManager());
      AboutFragment_MembersInjector.injectUser(aboutFragment, singletonCImpl.myUserProvider.get());
      AboutFragment_MembersInjector.injectMyAnalyticsOld(aboutFragment, singletonCImpl.myAnalyticsOldProvider.get());
    }

    @Override
    public void injectBlockEditorFragment(BlockEditorFragment blockEditorFragment) {
      BlockEditorFragment_MembersInjector.injectPremiumAccessManager(blockEditorFragment, singletonCImpl.premiumAccessManager());
      BlockEditorFragment_MembersInjector.injectFirebaseAnalytics(blockEditorFragment, singletonCImpl.qxFirebaseAnalyticsProvider.get());
    }

    @Override
    public void injectColorsGalleryFragment(ColorsGalleryFragment colorsGalleryFragment) {
      ColorsGalleryFragment_MembersInjector.injectPicasso(colorsGalleryFragment, singletonCImpl.picassoProvider.get());
      ColorsGalleryFragment_MembersInjector.injectPremiumAccessManager(colorsGalleryFragment, singletonCImpl.premiumAccessManager());
    }

    @Override
    public void injectFabricDetailFragment(FabricDetailFragment fabricDetailFragment) {
      FabricDetailFragment_MembersInjector.injectPicasso(fabricDetailFragment, singletonCImpl.picassoProvider.get());
      FabricDetailFragment_MembersInjector.injectAdMobReklama(fabricDetailFragment, singletonCImpl.adMobRepositoryProvider.get());
    }

    /**
     * Resources are not cached. Each injection asks AppModule again, using the cached Context.
     */
    @Override
    public void injectFabricDetailTabOneFragment(FabricDetailTabOneFragment fabricDetailTabOneFragment) {
      FabricDetailTabOneFragment_MembersInjector.injectResources(fabricDetailTabOneFragment, singletonCImpl.resources());
    }

    @Override
    public void injectFabricDetailTabTwoFragment(FabricDetailTabTwoFragment fabricDetailTabTwoFragment) {
      // Builds a new Unit around a MyPreference obtained fresh from AppModule, so each injected
      // tab fragment gets its own Unit object.
      FabricDetailTabTwoFragment_MembersInjector.injectUnit(fabricDetailTabTwoFragment, new Unit(singletonCImpl.myPreference()));
    }

    @Override
    public void injectFabricStashFragment2(FabricStashFragment2 fabricStashFragment2) {
      FabricStashFragment2_MembersInjector.injectPicasso(fabricStashFragment2, singletonCImpl.picassoProvider.get());
    }

    /**
     * The billing object and the analytics are singletons shared with the splash activity and the
     * shop fragment. Only PremiumAccessManager is rebuilt on each injection.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      HomeFragment_MembersInjector.injectPremiumAccessManager(homeFragment, singletonCImpl.premiumAccessManager());
      HomeFragment_MembersInjector.injectBilling(homeFragment, singletonCImpl.billing2Provider.get());
      HomeFragment_MembersInjector.injectFirebaseAnalytics(homeFragment, singletonCImpl.qxFirebaseAnalyticsProvider.get());
    }

    @Override
    public void injectPatternColorsFragment(PatternColorsFragment patternColorsFragment) {
      PatternColorsFragment_MembersInjector.injectPicasso(patternColorsFragment, singletonCImpl.picassoProvider.get());
      PatternColorsFragment_MembersInjector.injectPremiumAccessManager(patternColorsFragment, singletonCImpl.premiumAccessManager());
    }

    @Override
    public void injectPatternCutFragment(PatternCutFragment patternCutFragment) {
      PatternCutFragment_MembersInjector.injectPicasso(patternCutFragment, singletonCImpl.picassoProvider.get());
      PatternCutFragment_MembersInjector.injectPremiumAccessManager(patternCutFragment, singletonCImpl.premiumAccessManager());
      PatternCutFragment_MembersInjector.injectFirebaseAnalytics(patternCutFragment, singletonCImpl.qxFirebaseAnalyticsProvider.get());
    }

    /**
     * Has nothing to set: a PatternDetailFragment passed here is left unchanged.
     */
    @Override
    public void injectPatternDetailFragment(PatternDetailFragment patternDetailFragment) {
    }

    /**
     * Matches SingletonCImpl.inject(PatternsFragment): both paths set a fresh premium manager and
     * the cached Picasso.
     */
    @Override
    public void injectPatternsFragment(PatternsFragment patternsFragment) {
      PatternsFragment_MembersInjector.injectPremiumAccessManager(patternsFragment, singletonCImpl.premiumAccessManager());
      PatternsFragment_MembersInjector.injectPicasso(patternsFragment, singletonCImpl.picassoProvider.get());
    }

    /**
     * Gives the shop the same cached Billing2 instance that HomeFragment and SplashScreenActivity
     * receive.
     */
    @Override
    public void injectShopFragment(ShopFragment shopFragment) {
      ShopFragment_MembersInjector.injectBilling(shopFragment, singletonCImpl.billing2Provider.get());
    }

    /**
     * Each call hands out a new builder, so each view inside a fragment gets its own component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  public static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
  }

  /**
   * Middle of the chain. It stores the singleton and retained parents and passes itself into
   * fragment builders through activityCImpl.
   */
  public static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Alias of this, set by a field initializer that runs before the constructor body, so it is
     * never null when fragmentComponentBuilder() uses it.
     */
    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Has nothing to set, so injecting MainActivity has no effect.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Injects the singleton Billing2, which is the same instance HomeFragment and ShopFragment
     * receive.
     */
    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      SplashScreenActivity_MembersInjector.injectBilling(splashScreenActivity, singletonCImpl.billing2Provider.get());
    }

    /**
     * Creates a new ViewModelCBuilder on each call. The factory uses the key set to decide which
     * view models Hilt builds, and uses the builder to make a ViewModelCImpl for each such
     * request.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a new builder bound to the same singleton and retained parents as the one inside
     * getHiltInternalFactoryFactory().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component down, so fragments can reach it for view-model lookups.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    /**
     * Exactly two keys. Each must match a key in ViewModelCImpl.getHiltViewModelMap(), so adding a
     * Hilt view model means adding its key here, a map entry there and a SwitchingProvider case.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(FabricDetailSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FabricStashViewModel2_HiltModules_KeyModule_ProvideFactory.provide());
    }
  }

  /**
   * Lives for one view model request. The SavedStateHandle it stores is the one handed to
   * FabricDetailSharedViewModel's constructor.
   */
  public static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final SavedStateHandle savedStateHandle;

    /**
     * Not wrapped in DoubleCheck, so every get() builds a new FabricDetailSharedViewModel.
     */
    public final Provider<FabricDetailSharedViewModel> fabricDetailSharedViewModelProvider;

    public final Provider<FabricStashViewModel2> fabricStashViewModel2Provider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The ids 0 and 1 must match the case labels in SwitchingProvider.get(). Any other id ends
      // in an AssertionError when get() is called.
      this.fabricDetailSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 0);
      this.fabricStashViewModel2Provider = new SwitchingProvider<>(singletonCImpl, this, 1);
    }

    /**
     * Returns a new immutable map with two entries on each call. The raw Provider casts widen the
     * typed providers to Provider<ViewModel>, which holds because each provider returns the type
     * named by its key.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>of("cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel", ((Provider) fabricDetailSharedViewModelProvider), "cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2", ((Provider) fabricStashViewModel2Provider));
    }

    /**
     * Dispatches on id to build one of the two view models. It keeps the owning ViewModelCImpl so
     * that case 0 can read its SavedStateHandle.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: { // cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
            // The factory builds the model from the Application and the SavedStateHandle. The two
            // fields set below are still unset while its constructor runs.
            FabricDetailSharedViewModel model = FabricDetailSharedViewModel_Factory.newInstance(application, viewModelCImpl.savedStateHandle);
            // This is the same object as singletonCImpl, reached through the owning component.
            SingletonCImpl component = viewModelCImpl.singletonCImpl;
            FabricDetailSharedViewModel_MembersInjector.injectFabricExtendedRepository(model, component.fabricExtendedRepository());
            // The Unit wraps a freshly obtained MyPreference, as in
            // SingletonCImpl.inject(FabricDetailSharedViewModel), which sets the same two fields.
            FabricDetailSharedViewModel_MembersInjector.injectUnit(model, new Unit(component.myPreference()));
            return (T) model;
          }

          case 1: // cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2
          // All three dependencies go through the constructor, so unlike case 0 nothing is set
          // after construction. The FabricExtendedRepository is new on every call, while the
          // analytics object is the singleton.
          return (T) new FabricStashViewModel2(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.fabricExtendedRepository(), singletonCImpl.qxFirebaseAnalyticsProvider.get());

          // Reached only if the constructor was given an id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Exists once per retained activity scope, and its only cached binding is the
   * ActivityRetainedLifecycle.
   */
  public static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck makes the lifecycle a per-component singleton: the first get() creates it, and
      // later calls from any thread return that same object.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
    }

    /**
     * Activities under this retained component get builders pointing back at it, so they share its
     * lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Needs no id or component reference, because it supplies only one binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Declares no members, so nothing is injected into services by this class.
   */
  public static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
  }

  /**
   * Root of the graph. Its fourteen DoubleCheck providers hold every cached object, and the helper
   * methods near the end build unscoped objects anew on each call from those providers.
   */
  public static final class SingletonCImpl extends MyApp_HiltComponents.SingletonC {
    public final AppModule appModule;

    public final DaoModule daoModule;

    public final ApplicationContextModule applicationContextModule;

    public final DatabaseModule databaseModule;

    /**
     * Set by a field initializer before the constructor body runs, so the SwitchingProviders
     * created there receive a non-null component.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Cached Context built by case 1. Most other singleton cases call get() on it, so whichever of
     * them runs first also creates the Context.
     */
    public final Provider<Context> contextProvider;

    public final Provider<MyDevice> myDeviceProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<AssetUtility> assetUtilityProvider;

    /**
     * The single cached database. Every DAO handed out in this class is requested from DaoModule
     * with this instance.
     */
    public final Provider<AppDatabase> appDatabaseProvider;

    public final Provider<MyApp> myAppProvider;

    public final Provider<MyUser> myUserProvider;

    public final Provider<Picasso> picassoProvider;

    public final Provider<MySharedPreferences> mySharedPreferencesProvider;

    public final Provider<QxFirebaseRemoteConfig> quiltcatRemoteConfigProvider;

    public final Provider<QxFirebaseAnalytics> qxFirebaseAnalyticsProvider;

    public final Provider<MyAnalyticsOld> myAnalyticsOldProvider;

    public final Provider<AdMobReklama> adMobRepositoryProvider;

    public final Provider<Billing2> billing2Provider;

    /**
     * Only stores the modules and wraps the providers, so nothing is created until some provider's
     * get() runs. The ids select switch cases and are not a creation order: contextProvider uses
     * id 1 although it is assigned first.
     */
    public SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, DaoModule daoModuleParam,
        DatabaseModule databaseModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.daoModule = daoModuleParam;
      this.databaseModule = databaseModuleParam;
      this.contextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 1));
      this.myDeviceProvider = DoubleCheck.provider(new SwitchingProvider<MyDevice>(singletonCImpl, 0));
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 2));
      this.assetUtilityProvider = DoubleCheck.provider(new SwitchingProvider<AssetUtility>(singletonCImpl, 3));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 4));
      this.myAppProvider = DoubleCheck.provider(new SwitchingProvider<MyApp>(singletonCImpl, 5));
      this.myUserProvider = DoubleCheck.provider(new SwitchingProvider<MyUser>(singletonCImpl, 6));
      this.picassoProvider = DoubleCheck.provider(new SwitchingProvider<Picasso>(singletonCImpl, 7));
      this.mySharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<MySharedPreferences>(singletonCImpl, 8));
      this.quiltcatRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<QxFirebaseRemoteConfig>(singletonCImpl, 9));
      this.qxFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<QxFirebaseAnalytics>(singletonCImpl, 10));
      this.myAnalyticsOldProvider = DoubleCheck.provider(new SwitchingProvider<MyAnalyticsOld>(singletonCImpl, 11));
      this.adMobRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdMobReklama>(singletonCImpl, 12));
      this.billing2Provider = DoubleCheck.provider(new SwitchingProvider<Billing2>(singletonCImpl, 13));
    }

    /**
     * Nothing to set, so this call leaves the MyDevice unchanged.
     */
    @Override
    public void inject(MyDevice device) {
    }

    @Override
    public void inject(QxFirebaseRemoteConfig config) {
    }

    /**
     * Has no effect. This view model's dependencies come through its constructor in ViewModelCImpl
     * case 1.
     */
    @Override
    public void inject(FabricStashViewModel2 model) {
    }

    @Override
    public void inject(PieceCutFragment fragment) {
    }

    @Override
    public void inject(PatternInfoFragment fragment) {
    }

    @Override
    public void inject(PatternsViewModel model) {
    }

    /**
     * Passes the PaletteDao directly, unlike BlockEditorViewModel, which wraps a PaletteDao in a
     * PaletteRepository.
     */
    @Override
    public void inject(SelectPaletteBottomSheetViewModel model) {
      SelectPaletteBottomSheetViewModel_MembersInjector.injectPaletteDao(model,
          DaoModule_ProvidesPaletteDaoFactory.providesPaletteDao(daoModule, appDatabaseProvider.get()));
    }

    /**
     * Each call builds new PaletteRepository, GridRepository and PatternRepository objects over
     * DAOs from the one cached database.
     */
    @Override
    public void inject(UpdateDataSubscriptionWorker worker) {
      PaletteDao paletteDao = DaoModule_ProvidesPaletteDaoFactory.providesPaletteDao(daoModule, appDatabaseProvider.get());
      UpdateDataSubscriptionWorker_MembersInjector.injectPaletteRepository(worker, new PaletteRepository(paletteDao));
      GridDao gridDao = DaoModule_ProvidesGridDaoFactory.providesGridDao(daoModule, appDatabaseProvider.get());
      UpdateDataSubscriptionWorker_MembersInjector.injectGridRepository(worker, new GridRepository(gridDao));
      UpdateDataSubscriptionWorker_MembersInjector.injectPatternRepository(worker, patternRepository());
    }

    /**
     * Sets the cached MyDevice and the cached SharedPreferences on the given MyPreference.
     */
    @Override
    public void inject(MyPreference preference) {
      MyPreference_MembersInjector.injectMyDevice(preference, myDeviceProvider.get());
      MyPreference_MembersInjector.injectSharedPreferences(preference, sharedPreferencesProvider.get());
    }

    /**
     * Gives the repository both application-level singletons, MyApp (case 5) and MyUser (case 6),
     * plus the cached AssetUtility. Its three DAOs are requested from DaoModule on each call.
     */
    @Override
    public void inject(DataRepository repository) {
      DataRepository_MembersInjector.injectAssetUtility(repository, assetUtilityProvider.get());
      DataRepository_MembersInjector.injectPatternDao(repository, patternDao());
      DataRepository_MembersInjector.injectGridDao(repository,
          DaoModule_ProvidesGridDaoFactory.providesGridDao(daoModule, appDatabaseProvider.get()));
      DataRepository_MembersInjector.injectQuiltDao(repository,
          DaoModule_ProvidesQuiltDaoFactory.providesQuiltDao(daoModule, appDatabaseProvider.get()));
      DataRepository_MembersInjector.injectApplication(repository, myAppProvider.get());
      DataRepository_MembersInjector.injectUser(repository, myUserProvider.get());
    }

    /**
     * Matches FragmentCImpl.injectPatternsFragment: both paths set the same two fields.
     */
    @Override
    public void inject(PatternsFragment fragment) {
      PatternsFragment_MembersInjector.injectPremiumAccessManager(fragment, premiumAccessManager());
      PatternsFragment_MembersInjector.injectPicasso(fragment, picassoProvider.get());
    }

    /**
     * DataRepository and MyPreference come fresh from AppModule on every call, while
     * MySharedPreferences, the remote config and the analytics are cached singletons.
     */
    @Override
    public void inject(QuiltDesignerFragment fragment) {
      QuiltDesignerFragment_MembersInjector.injectDataRepository(fragment, dataRepository());
      QuiltDesignerFragment_MembersInjector.injectMyPreference(fragment, myPreference());
      QuiltDesignerFragment_MembersInjector.injectMySharedPreferences(fragment, mySharedPreferencesProvider.get());
      QuiltDesignerFragment_MembersInjector.injectRemoteConfig(fragment, quiltcatRemoteConfigProvider.get());
      QuiltDesignerFragment_MembersInjector.injectFirebaseAnalytics(fragment, qxFirebaseAnalyticsProvider.get());
    }

    /**
     * Duplicates FragmentCImpl.injectAboutFragment, with the same three sources per field.
     */
    @Override
    public void inject(AboutFragment fragment) {
      AboutFragment_MembersInjector.injectPremiumAccessManager(fragment, premiumAccessManager());
      AboutFragment_MembersInjector.injectUser(fragment, myUserProvider.get());
      AboutFragment_MembersInjector.injectMyAnalyticsOld(fragment, myAnalyticsOldProvider.get());
    }

    @Override
    public void inject(PatternViewFragment fragment) {
      PatternViewFragment_MembersInjector.injectUser(fragment, myUserProvider.get());
      PatternViewFragment_MembersInjector.injectPremiumAccessManager(fragment, premiumAccessManager());
      PatternViewFragment_MembersInjector.injectAdMobReklama(fragment, adMobRepositoryProvider.get());
      PatternViewFragment_MembersInjector.injectMyAnalyticsOld(fragment, myAnalyticsOldProvider.get());
    }

    @Override
    public void inject(QuiltGalleryFragment fragment) {
      QuiltGalleryFragment_MembersInjector.injectPremiumAccessManager(fragment, premiumAccessManager());
      QuiltGalleryFragment_MembersInjector.injectDataRepository(fragment, dataRepository());
      QuiltGalleryFragment_MembersInjector.injectPicasso(fragment, picassoProvider.get());
      QuiltGalleryFragment_MembersInjector.injectResources(fragment, resources());
      QuiltGalleryFragment_MembersInjector.injectUser(fragment, myUserProvider.get());
      QuiltGalleryFragment_MembersInjector.injectRemoteConfig(fragment, quiltcatRemoteConfigProvider.get());
    }

    /**
     * Sets seven fields. Three come from cached singletons (MySharedPreferences, Picasso and the
     * old analytics), and the other four are obtained anew on each call.
     */
    @Override
    public void inject(QuiltDesignerViewModel model) {
      QuiltDesignerViewModel_MembersInjector.injectDataRepository(model, dataRepository());
      QuiltDesignerViewModel_MembersInjector.injectMyPreference(model, myPreference());
      QuiltDesignerViewModel_MembersInjector.injectResources(model, resources());
      QuiltDesignerViewModel_MembersInjector.injectSharedPreferences(model, mySharedPreferencesProvider.get());
      QuiltDesignerViewModel_MembersInjector.injectPicasso(model, picassoProvider.get());
      QuiltDesignerViewModel_MembersInjector.injectMyAnalyticsOld(model, myAnalyticsOldProvider.get());
      QuiltDesignerViewModel_MembersInjector.injectFabricExtendedRepository(model, fabricExtendedRepository());
    }

    @Override
    public void inject(PieceCutViewModel model) {
      PieceCutViewModel_MembersInjector.injectPreference(model, myPreference());
      PieceCutViewModel_MembersInjector.injectDevice(model, myDeviceProvider.get());
    }

    @Override
    public void inject(PatternDetailViewModel model) {
      PatternDetailViewModel_MembersInjector.injectPatternRepository(model, patternRepository());
    }

    @Override
    public void inject(PatternCutViewModel model) {
      PatternCutViewModel_MembersInjector.injectPatternRepository(model, patternRepository());
      PatternCutViewModel_MembersInjector.injectColorMappingPatternDao(model,
          DaoModule_ProvidesColorMappingPatternDaoFactory.providesColorMappingPatternDao(daoModule, appDatabaseProvider.get()));
      PatternCutViewModel_MembersInjector.injectPreference(model, myPreference());
      PatternCutViewModel_MembersInjector.injectPremiumAccessManager(model, premiumAccessManager());
    }

    @Override
    public void inject(PatternViewViewModel model) {
      // The field filled by injectPatternRepository receives the DataRepository from
      // dataRepository(), not a PatternRepository.
      PatternViewViewModel_MembersInjector.injectPatternRepository(model, dataRepository());
      PatternViewViewModel_MembersInjector.injectDevice(model, myDeviceProvider.get());
      PatternViewViewModel_MembersInjector.injectResources(model, resources());
    }

    @Override
    public void inject(PatternCutFragment fragment) {
      PatternCutFragment_MembersInjector.injectPicasso(fragment, picassoProvider.get());
      PatternCutFragment_MembersInjector.injectPremiumAccessManager(fragment, premiumAccessManager());
      PatternCutFragment_MembersInjector.injectFirebaseAnalytics(fragment, qxFirebaseAnalyticsProvider.get());
    }

    @Override
    public void inject(SplashScreenModel model) {
      SplashScreenModel_MembersInjector.injectPatternRepository(model, patternRepository());
      // SplashScreenModel gets a new QuiltRepository built here over the QuiltDao, plus a new
      // PatternRepository and a new FabricExtendedRepository from the helper methods.
      QuiltDao quiltDao = DaoModule_ProvidesQuiltDaoFactory.providesQuiltDao(daoModule, appDatabaseProvider.get());
      SplashScreenModel_MembersInjector.injectQuiltRepository(model, new QuiltRepository(quiltDao));
      SplashScreenModel_MembersInjector.injectFabricRepository(model, fabricExtendedRepository());
      SplashScreenModel_MembersInjector.injectAnalytics(model, qxFirebaseAnalyticsProvider.get());
    }

    @Override
    public void inject(QuiltGalleryViewModel model) {
      QuiltGalleryViewModel_MembersInjector.injectDataRepository(model, dataRepository());
    }

    /**
     * Export, ExportArtefact and Kontrola each read PatternDao through patternDao(), which asks
     * DaoModule using the cached database.
     */
    @Override
    public void inject(Export export) {
      Export_MembersInjector.injectDataRepository(export, dataRepository());
      Export_MembersInjector.injectPatternDao(export, patternDao());
    }

    @Override
    public void inject(ExportArtefact artefact) {
      ExportArtefact_MembersInjector.injectPatternDao(artefact, patternDao());
    }

    @Override
    public void inject(Kontrola kontrola) {
      Kontrola_MembersInjector.injectPatternDao(kontrola, patternDao());
    }

    /**
     * Needs the pattern and grid DAOs plus Resources, and all three are obtained again on each
     * call.
     */
    @Override
    public void inject(GridBitmapBuilder builder) {
      GridBitmapBuilder_MembersInjector.injectPatternDao(builder, patternDao());
      GridBitmapBuilder_MembersInjector.injectGridDao(builder,
          DaoModule_ProvidesGridDaoFactory.providesGridDao(daoModule, appDatabaseProvider.get()));
      GridBitmapBuilder_MembersInjector.injectResources(builder, resources());
    }

    @Override
    public void inject(FabricDetailFragment fragment) {
      FabricDetailFragment_MembersInjector.injectPicasso(fragment, picassoProvider.get());
      FabricDetailFragment_MembersInjector.injectAdMobReklama(fragment, adMobRepositoryProvider.get());
    }

    /**
     * Repeats the steps ViewModelCImpl case 0 runs after construction, but without constructing
     * the model.
     */
    @Override
    public void inject(FabricDetailSharedViewModel model) {
      FabricDetailSharedViewModel_MembersInjector.injectFabricExtendedRepository(model, fabricExtendedRepository());
      FabricDetailSharedViewModel_MembersInjector.injectUnit(model, new Unit(myPreference()));
    }

    /**
     * Sets the cached MyUser together with freshly obtained Resources.
     */
    @Override
    public void inject(ColorPickerDialogFragment fragment) {
      ColorPickerDialogFragment_MembersInjector.injectMyUser(fragment, myUserProvider.get());
      ColorPickerDialogFragment_MembersInjector.injectResources(fragment, resources());
    }

    @Override
    public void inject(CreateAllPatternImagesWorker worker) {
      CreateAllPatternImagesWorker_MembersInjector.injectPatternRepository(worker, patternRepository());
    }

    @Override
    public void inject(CreatePatternImageWorker worker) {
      CreatePatternImageWorker_MembersInjector.injectPatternRepository(worker, patternRepository());
    }

    /**
     * Combines a new BrandRepository over a BrandDao with the singleton MySharedPreferences and a
     * new FabricExtendedRepository.
     */
    @Override
    public void inject(ImportBargello bargello) {
      ImportBargello_MembersInjector.injectFabricExtendedRepository(bargello, fabricExtendedRepository());
      BrandDao brandDao = DaoModule_ProvidesBrandDaoFactory.providesBrandDao(daoModule, appDatabaseProvider.get());
      ImportBargello_MembersInjector.injectBrandRepository(bargello, new BrandRepository(brandDao));
      ImportBargello_MembersInjector.injectMySharedPreferences(bargello, mySharedPreferencesProvider.get());
    }

    /**
     * Receives the AppDatabase itself as well as repositories built from DAOs of that same cached
     * database.
     */
    @Override
    public void inject(ImportOldFabricTableWorker worker) {
      ImportOldFabricTableWorker_MembersInjector.injectDb(worker, appDatabaseProvider.get());
      ImportOldFabricTableWorker_MembersInjector.injectFabricExtendedRepository(worker, fabricExtendedRepository());
      // Uses the one-argument PatternColorVariationRepository from the pattern package.
      // BlockEditorViewModel uses a different class with the same simple name.
      PatternColorVariationDao variationDao = DaoModule_ProvidesPatternColorVariationDaoFactory.providesPatternColorVariationDao(daoModule,
          appDatabaseProvider.get());
      ImportOldFabricTableWorker_MembersInjector.injectPatternColorVariationRepository(worker,
          new PatternColorVariationRepository(variationDao));
      PatternColorToFabricDao colorToFabricDao = DaoModule_ProvidesPatternColorToFabricDaoFactory.providesPatternColorToFabricDao(daoModule,
          appDatabaseProvider.get());
      ImportOldFabricTableWorker_MembersInjector.injectPatternColorToFabricRepository(worker,
          new PatternColorToFabricRepository(colorToFabricDao));
    }

    /**
     * Gets the raw PatternDao and QuiltDao rather than repositories, alongside the singleton
     * MySharedPreferences and a fresh MyPreference.
     */
    @Override
    public void inject(HomeViewModel model) {
      HomeViewModel_MembersInjector.injectPatternDao(model, patternDao());
      HomeViewModel_MembersInjector.injectQuiltDao(model,
          DaoModule_ProvidesQuiltDaoFactory.providesQuiltDao(daoModule, appDatabaseProvider.get()));
      HomeViewModel_MembersInjector.injectMySharedPreferences(model, mySharedPreferencesProvider.get());
      HomeViewModel_MembersInjector.injectPreference(model, myPreference());
      HomeViewModel_MembersInjector.injectFabricExtendedRepository(model, fabricExtendedRepository());
    }

    @Override
    public void inject(ImportFabricManager manager) {
      ImportFabricManager_MembersInjector.injectFabricExtendedRepository(manager, fabricExtendedRepository());
    }

    @Override
    public void inject(PatternInfoViewModel model) {
      PatternInfoViewModel_MembersInjector.injectPatternDao(model, patternDao());
    }

    @Override
    public void inject(PatternColorsViewModel model) {
      PatternColorsViewModel_MembersInjector.injectPatternRepository(model, patternRepository());
      PatternColorVariationDao variationDao = DaoModule_ProvidesPatternColorVariationDaoFactory.providesPatternColorVariationDao(daoModule,
          appDatabaseProvider.get());
      PatternColorsViewModel_MembersInjector.injectPatternColorVariationRepository(model,
          new PatternColorVariationRepository(variationDao));
      PatternColorToFabricDao colorToFabricDao = DaoModule_ProvidesPatternColorToFabricDaoFactory.providesPatternColorToFabricDao(daoModule,
          appDatabaseProvider.get());
      PatternColorsViewModel_MembersInjector.injectPatternColorToFabricRepository(model,
          new PatternColorToFabricRepository(colorToFabricDao));
      PatternColorsViewModel_MembersInjector.injectFabricExtendedRepository(model, fabricExtendedRepository());
    }

    @Override
    public void inject(SelectFabricBottomSheetViewModel model) {
      SelectFabricBottomSheetViewModel_MembersInjector.injectFabricExtendedRepository(model, fabricExtendedRepository());
    }

    /**
     * Sets seven fields. The PatternColorVariationRepository here is the domain.repositories class
     * built from two DAOs, whereas PatternColorsViewModel and ColorsGalleryViewModel get the
     * one-DAO class from domain.repositories.pattern.
     */
    @Override
    public void inject(BlockEditorViewModel model) {
      BlockEditorViewModel_MembersInjector.injectPatternRepository(model, patternRepository());
      PatternColorVariationDao variationDao = DaoModule_ProvidesPatternColorVariationDaoFactory.providesPatternColorVariationDao(daoModule,
          appDatabaseProvider.get());
      PatternColorToFabricDao colorToFabricDao = DaoModule_ProvidesPatternColorToFabricDaoFactory.providesPatternColorToFabricDao(daoModule,
          appDatabaseProvider.get());
      // Written fully qualified because this class shares its simple name with the imported
      // pattern-package repository.
      BlockEditorViewModel_MembersInjector.injectPatternColorVariationRepository(model,
          new cz.belremex.quiltcat.domain.repositories.PatternColorVariationRepository(variationDao, colorToFabricDao));
      BlockEditorViewModel_MembersInjector.injectFabricExtendedRepository(model, fabricExtendedRepository());
      PaletteDao paletteDao = DaoModule_ProvidesPaletteDaoFactory.providesPaletteDao(daoModule, appDatabaseProvider.get());
      BlockEditorViewModel_MembersInjector.injectPaletteRepository(model, new PaletteRepository(paletteDao));
      BlockEditorViewModel_MembersInjector.injectTracker(model, qxFirebaseAnalyticsProvider.get());
      BlockEditorViewModel_MembersInjector.injectPicasso(model, picassoProvider.get());
      BlockEditorViewModel_MembersInjector.injectPremiumAccessManager(model, premiumAccessManager());
    }

    /**
     * Same three pattern repositories as PatternColorsViewModel, without the fabric repository.
     */
    @Override
    public void inject(ColorsGalleryViewModel model) {
      ColorsGalleryViewModel_MembersInjector.injectPatternRepository(model, patternRepository());
      PatternColorVariationDao variationDao = DaoModule_ProvidesPatternColorVariationDaoFactory.providesPatternColorVariationDao(daoModule,
          appDatabaseProvider.get());
      ColorsGalleryViewModel_MembersInjector.injectPatternColorVariationRepository(model,
          new PatternColorVariationRepository(variationDao));
      PatternColorToFabricDao colorToFabricDao = DaoModule_ProvidesPatternColorToFabricDaoFactory.providesPatternColorToFabricDao(daoModule,
          appDatabaseProvider.get());
      ColorsGalleryViewModel_MembersInjector.injectPatternColorToFabricRepository(model,
          new PatternColorToFabricRepository(colorToFabricDao));
    }

    /**
     * Each cache object gets its own new FabricExtendedRepository.
     */
    @Override
    public void inject(FabricBitmapCache cache) {
      FabricBitmapCache_MembersInjector.injectFabricExtendedRepository(cache, fabricExtendedRepository());
    }

    /**
     * Takes the AppDatabase directly, along with a PatternRepository over that same database.
     */
    @Override
    public void inject(KontrolaPattern pattern) {
      KontrolaPattern_MembersInjector.injectAppDatabase(pattern, appDatabaseProvider.get());
      KontrolaPattern_MembersInjector.injectPatternRepository(pattern, patternRepository());
    }

    @Override
    public void injectMyApp(MyApp myApp) {
      // The map of worker-specific factories is empty, so the factory has no entries of its own.
      // The workers named in this class have their own inject methods here for their fields.
      MyApp_MembersInjector.injectWorkerFactory(myApp,
          WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of()));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no module contributes a value to this flag.
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder bound to this component, and every retained component built
     * from it shares all singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }

    /**
     * Not cached: every call asks AppModule for Resources, using the cached Context.
     */
    public Resources resources() {
      return AppModule_ProvidesResourcesFactory.providesResources(appModule, contextProvider.get());
    }

    /**
     * Obtains PatternDao from DaoModule with the cached database on each call.
     * patternRepository(), the Export, ExportArtefact and Kontrola injectors, and HomeViewModel
     * all go through it.
     */
    public PatternDao patternDao() {
      return DaoModule_ProvidesPatternDaoFactory.providesPatternDao(daoModule, appDatabaseProvider.get());
    }

    /**
     * Returns a new PatternRepository on each call, so each injected object gets its own wrapper
     * over the DAO.
     */
    public PatternRepository patternRepository() {
      return new PatternRepository(patternDao());
    }

    /**
     * Not cached here. Callers such as FabricDetailTabTwoFragment wrap the result in a new Unit.
     */
    public MyPreference myPreference() {
      return AppModule_ProvidesMyPreferenceFactory.providesMyPreference(appModule, contextProvider.get());
    }

    /**
     * Builds a new repository on each call from three inputs: the cached Context, a
     * FabricExtendedDao from DaoModule and the singleton analytics. Many injection sites call it,
     * and each receives a separate repository object.
     */
    public FabricExtendedRepository fabricExtendedRepository() {
      return new FabricExtendedRepository(contextProvider.get(), DaoModule_ProvidesFabricExtendedDaoFactory.providesFabricExtendedDao(daoModule, appDatabaseProvider.get()), qxFirebaseAnalyticsProvider.get());
    }

    /**
     * Each call builds a new PremiumAccessManager with its own new PurchaseManager, so separate
     * screens do not share these objects.
     */
    public PremiumAccessManager premiumAccessManager() {
      return new PremiumAccessManager(contextProvider.get(), new PurchaseManager());
    }

    /**
     * Obtains the repository from AppModule using the Application rather than the Context
     * provider, and nothing here caches it.
     */
    public DataRepository dataRepository() {
      return AppModule_ProvidesDataRepositoryFactory.providesDataRepository(appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    // Creates the singleton-scoped bindings, selected by index.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * Selects the binding in get(). Valid values are 0 to 13, each assigned once in
       * SingletonCImpl's constructor.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Every instance of this class is wrapped by DoubleCheck in the constructor, so each id's
       * object is built on the first get() and the cached object is returned afterwards.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases that need the Context call contextProvider.get(), so the Context (case 1) is
        // created on first demand from any of them. Case 1 does not read contextProvider, which
        // lets the others depend on it.
        switch (id) {
          case 0: // cz.belremex.quiltcat.app.MyDevice
          return (T) new MyDevice(singletonCImpl.contextProvider.get());

          case 1: // android.content.Context
          // Passes the application context from ApplicationContextModule through AppModule, so the
          // cached Context is whatever AppModule returns for it.
          return (T) AppModule_ProvidesContextFactory.providesContext(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // android.content.SharedPreferences
          // SharedPreferences depends on the cached Context. MySharedPreferences (case 8) is a
          // separate object built from the same Context.
          return (T) AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(singletonCImpl.appModule, singletonCImpl.contextProvider.get());

          case 3: // cz.belremex.quiltcat.data.asset.repository.AssetUtility
          return (T) new AssetUtility(singletonCImpl.contextProvider.get());

          case 4: // cz.belremex.quiltcat.data.database.AppDatabase
          // The one database for the whole graph. Every DAO helper and injector reads it through
          // appDatabaseProvider.
          return (T) DatabaseModule_ProvidesAppDatabaseFactory.providesAppDatabase(singletonCImpl.databaseModule, singletonCImpl.contextProvider.get());

          // MyApp, MyUser (case 6) and MyAnalyticsOld (case 11) take the Application from
          // ApplicationContextModule directly, not the cached Context.
          case 5: // cz.belremex.quiltcat.app.MyApp
          return (T) AppModule_ProvidesMyAppFactory.providesMyApp(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 6: // cz.belremex.quiltcat.app.MyUser
          return (T) new MyUser(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 7: // com.squareup.picasso.Picasso
          return (T) AppModule_ProvidesPicassoFactory.providesPicasso(singletonCImpl.appModule, singletonCImpl.contextProvider.get());

          case 8: // cz.belremex.quiltcat.app.MySharedPreferences
          return (T) new MySharedPreferences(singletonCImpl.contextProvider.get());

          case 9: // cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig
          // The remote config and AdMob (case 12) need only AppModule, so creating them does not
          // create the Context.
          return (T) AppModule_ProvidesQuiltcatRemoteConfigFactory.providesQuiltcatRemoteConfig(singletonCImpl.appModule);

          case 10: // cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics
          return (T) AppModule_ProvidesQxFirebaseAnalyticsFactory.providesQxFirebaseAnalytics(singletonCImpl.appModule, singletonCImpl.contextProvider.get());

          case 11: // cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld
          return (T) AppModule_ProvidesMyAnalyticsFactory.providesMyAnalytics(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 12: // cz.belremex.quiltcat.ext.admob.AdMobReklama
          return (T) AppModule_ProvidesAdMobRepositoryFactory.providesAdMobRepository(singletonCImpl.appModule);

          case 13: // cz.belremex.quiltcat.utility_old.billing2.Billing2
          // The splash activity, the home fragment and the shop fragment all get this one cached
          // Billing2.
          return (T) AppModule_ProvidesBilling2Factory.providesBilling2(singletonCImpl.appModule, singletonCImpl.contextProvider.get());

          // Reached only for an id outside 0 to 13.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
