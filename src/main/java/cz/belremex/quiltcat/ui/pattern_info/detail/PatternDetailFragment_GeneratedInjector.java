/*
 * Hilt entry point, installed in the fragment component, that declares the method used to inject a
 * PatternDetailFragment's members.
 */
package cz.belremex.quiltcat.ui.pattern_info.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PatternDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PatternDetailFragment_GeneratedInjector {
  void injectPatternDetailFragment(PatternDetailFragment patternDetailFragment);
}
