/*
 * Hilt entry point in the fragment component whose single method injects
 * FabricDetailTabTwoFragment's @Inject fields, here unit.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FabricDetailTabTwoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FabricDetailTabTwoFragment_GeneratedInjector {
  void injectFabricDetailTabTwoFragment(FabricDetailTabTwoFragment fabricDetailTabTwoFragment);
}
