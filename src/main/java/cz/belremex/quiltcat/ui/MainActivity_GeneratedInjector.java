package cz.belremex.quiltcat.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This class should only be referenced by generated code! This class aggregates information across
 * multiple compilations.
 */
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  /**
   * Hilt calls this to inject MainActivity's fields from the ActivityComponent, once for each
   * activity instance.
   */
  void injectMainActivity(MainActivity mainActivity);
}
