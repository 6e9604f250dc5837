/*
 * Declares the Dagger component tree Hilt uses for the app: one nested type per component, plus
 * one module per parent that names a child in its subcomponents list, which is how Dagger learns
 * the child exists and lets the parent hand out its builder. Bindings flow downward, so a child
 * sees every binding of its ancestors plus its own modules, and each scope annotation ties scoped
 * objects to one instance of that component. Android classes are injected through the listed
 * *_GeneratedInjector interfaces, so a new injectable activity or fragment must be added to the
 * matching component.
 */
package cz.belremex.quiltcat.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import cz.belremex.quiltcat.app.di.AppEntryPoint;
import cz.belremex.quiltcat.app.di.AppModule;
import cz.belremex.quiltcat.app.di.DaoModule;
import cz.belremex.quiltcat.app.di.DatabaseModule;
import cz.belremex.quiltcat.ui.MainActivity_GeneratedInjector;
import cz.belremex.quiltcat.ui.about.AboutFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel_HiltModules;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2_GeneratedInjector;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2_HiltModules;
import cz.belremex.quiltcat.ui.home.HomeFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.shop.ShopFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.splash.SplashScreenActivity_GeneratedInjector;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Hilt component hierarchy of the application: the singleton component holds the activity-retained
 * and service components, the activity-retained component holds the activity and view-model
 * components, the activity component holds the fragment and view components and the fragment
 * component holds the view-with-fragment component.
 */
public final class MyApp_HiltComponents {
  @Component(modules = {
    AppModule.class,
    ApplicationContextModule.class,
    DaoModule.class,
    DatabaseModule.class,
    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
    HiltWrapper_WorkerFactoryModule.class,
    ActivityRetainedCBuilderModule.class,
    ServiceCBuilderModule.class
  })
  @Singleton
  public static abstract class SingletonC implements
      MyApp_GeneratedInjector,
      AppEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Builder module that installs {@link ActivityRetainedC} as a subcomponent.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  /**
   * Component that outlives configuration changes of an activity and is the parent of both
   * ActivityC and ViewModelC. The KeyModule of each Hilt view model is installed here rather than
   * in ViewModelC because ActivityC reads the key set, and only bindings from its ancestors are
   * visible to it.
   */
  @Subcomponent(modules = {
    FabricDetailSharedViewModel_HiltModules.KeyModule.class,
    FabricStashViewModel2_HiltModules.KeyModule.class,
    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
    ActivityCBuilderModule.class,
    ViewModelCBuilderModule.class
  })
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Builder module that installs {@link ActivityC} as a subcomponent.
   */
  @Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * Per-activity component that injects MainActivity and SplashScreenActivity; its entry points
   * let Hilt's activity code fetch the default view-model factory, the view-model keys and the
   * fragment and view component builders. Its children are FragmentC and ViewC, registered by the
   * two builder modules.
   */
  @Subcomponent(modules = {
    HiltWrapper_ActivityModule.class,
    HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
    FragmentCBuilderModule.class,
    ViewCBuilderModule.class
  })
  @ActivityScoped
  public static abstract class ActivityC implements
      MainActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Keys of the view models that the Hilt factory may create, selected by the
    // HiltViewModelMap.KeySet qualifier; the set is filled by the KeyModule classes installed in
    // ActivityRetainedC, here those of FabricDetailSharedViewModel and FabricStashViewModel2.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set<String> getViewModelKeys();

    // Builder for ViewModelC, resolvable here because ViewModelCBuilderModule sits in the parent
    // ActivityRetainedC; the view-model factory uses it to build a component for a Hilt view
    // model.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
  }

  /**
   * Builder module that installs {@link ViewModelC} as a subcomponent.
   */
  @Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Per-fragment component that injects the thirteen fragments in its interface list; a fragment
   * left out of that list cannot be injected. It adds no modules of its own, inherits the
   * activity, retained and singleton bindings, and has ViewWithFragmentC as its only child.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public static abstract class FragmentC implements
      AboutFragment_GeneratedInjector,
      FabricDetailFragment_GeneratedInjector,
      FabricDetailTabOneFragment_GeneratedInjector,
      FabricDetailTabTwoFragment_GeneratedInjector,
      FabricStashFragment2_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ColorsGalleryFragment_GeneratedInjector,
      PatternColorsFragment_GeneratedInjector,
      PatternCutFragment_GeneratedInjector,
      PatternDetailFragment_GeneratedInjector,
      BlockEditorFragment_GeneratedInjector,
      PatternsFragment_GeneratedInjector,
      ShopFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Builder module that installs {@link FragmentC} as a subcomponent.
   */
  @Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  /**
   * Installed in FragmentC so that views created inside a fragment get a component with access to
   * that fragment's bindings.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  /**
   * Component for views hosted in a fragment; it has no modules, so all its bindings come from
   * FragmentC and the components above it.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements
      ViewWithFragmentComponent,
      GeneratedComponent {
  }

  /**
   * Builder module that installs {@link ViewC} as a subcomponent.
   */
  @Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * Component for views tied only to an activity; it carries the same scope annotation as
   * ViewWithFragmentC, but as a separate child of ActivityC it cannot see fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements
      ViewComponent,
      GeneratedComponent {
  }

  /**
   * Builder module that installs {@link ServiceC} as a subcomponent.
   */
  @Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  /**
   * Per-service component under SingletonC with no modules of its own, so services receive only
   * singleton bindings plus service-scoped ones.
   */
  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements
      ServiceComponent,
      GeneratedComponent {
  }

  /**
   * Per-view-model component; the BindsModule of each Hilt view model binds it into the map
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint, so a view model needs both
   * its BindsModule here and its KeyModule in ActivityRetainedC.
   */
  @Subcomponent(modules = {
    FabricDetailSharedViewModel_HiltModules.BindsModule.class,
    FabricStashViewModel2_HiltModules.BindsModule.class,
    HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  })
  @ViewModelScoped
  public static abstract class ViewModelC implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }
}
