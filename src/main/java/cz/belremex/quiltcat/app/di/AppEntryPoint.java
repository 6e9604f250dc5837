package cz.belremex.quiltcat.app.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in the singleton component, so every inject method of AppComponent is reachable from
 * the application-wide graph.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppEntryPoint extends AppComponent {
  //EntryPoint are used to interact with code that can't be instantiated by Hilt, such as content providers.
  //EntryPoints allow specifying bindings inside a Dagger subcomponent of the SingletonComponent.

  //angl EntryPoint: slouzi k interakci s kodem, ktery nemuze byt vytvoren Hiltem, napr kontent providery.
  //angl EntryPoint specifikuje bindingsy uvnitr Dagg subkomponenty v SingletonComponentu.
}
