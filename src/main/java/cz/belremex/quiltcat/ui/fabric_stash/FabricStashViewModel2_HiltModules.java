/*
 * Registers FabricStashViewModel2 for Hilt's view model lookup: one module binds the instance into
 * a map keyed by its class name, and the other adds that same name to a key set.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = FabricStashViewModel2.class
)
public final class FabricStashViewModel2_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    /**
     * Maps the class-name key to the view model built by its injected constructor, inside the view
     * model component.
     */
    @Binds
    @IntoMap
    @StringKey("cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2")
    @HiltViewModelMap
    public abstract ViewModel binds(FabricStashViewModel2 vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    /**
     * Installed in the activity-retained component, a longer-lived scope than the view model
     * component used above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2";
    }
  }
}
