/*
 * Base Application that supplies the app-wide singleton dependency component and injects the
 * application into it during startup. componentManagerInstance wraps a supplier that builds the
 * component with this application as its context module, and componentManager() and
 * generatedComponent() hand out that one manager and its component.
 */
package cz.belremex.quiltcat.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAppBase extends Application implements
    GeneratedComponentManagerHolder {
  /**
   * The manager calls this supplier only when the component is first requested, so building waits
   * until injection or another caller needs it.
   */
  public final ApplicationComponentManager componentManagerInstance = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      DaggerMyApp_HiltComponents_SingletonC.Builder builder = DaggerMyApp_HiltComponents_SingletonC.builder();
      builder.applicationContextModule(new ApplicationContextModule(HiltAppBase.this));
      return builder.build();
    }
  });


  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  public boolean injected = false;
  public void hiltInternalInject() {
    // The injected flag turns repeat calls into no-ops, so the application's fields are set only
    // once, before super.onCreate() runs.
    if (!injected) {
      injected = true;
      ((MyApp_GeneratedInjector) generatedComponent()).injectMyApp(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }
}
