/*
 * Entry point in the fragment component through which Hilt fills the @Inject fields of a
 * FabricStashFragment2, here its Picasso instance.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FabricStashFragment2.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface FabricStashFragment2_GeneratedInjector {
  void injectFabricStashFragment2(FabricStashFragment2 fabricStashFragment2);
}
