/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * PatternCutFragment gets its injected fields.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PatternCutFragment.class
)
public interface PatternCutFragment_GeneratedInjector {
  void injectPatternCutFragment(PatternCutFragment patternCutFragment);
}
