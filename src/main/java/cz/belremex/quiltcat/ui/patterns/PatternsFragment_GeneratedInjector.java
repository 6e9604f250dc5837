/*
 * Declares an entry point installed in the fragment component; its single method injects a
 * PatternsFragment, and its origin is marked as that class.
 */
package cz.belremex.quiltcat.ui.patterns;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PatternsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PatternsFragment_GeneratedInjector {
  void injectPatternsFragment(PatternsFragment patternsFragment);
}
