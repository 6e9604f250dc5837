/*
 * Hilt entry point in the fragment component, declaring the method through which that component
 * injects the fields of a ColorsGalleryFragment.
 */
package cz.belremex.quiltcat.ui.pattern_info.colorgalery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ColorsGalleryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ColorsGalleryFragment_GeneratedInjector {
  void injectColorsGalleryFragment(ColorsGalleryFragment colorsGalleryFragment);
}
