package cz.belremex.quiltcat.ui.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This class should only be referenced by generated code! This class aggregates information across
 * multiple compilations.
 */
@OriginatingElement(
    topLevelClass = AboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AboutFragment_GeneratedInjector {
  /**
   * Hilt calls this to inject AboutFragment's fields from the FragmentComponent, once for each
   * fragment instance.
   */
  void injectAboutFragment(AboutFragment aboutFragment);
}
