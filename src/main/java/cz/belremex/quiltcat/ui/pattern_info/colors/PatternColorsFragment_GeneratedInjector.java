/*
 * Hilt entry point installed in the fragment component; its single method lets that component
 * inject the Picasso and PremiumAccessManager fields of PatternColorsFragment.
 */
package cz.belremex.quiltcat.ui.pattern_info.colors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PatternColorsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PatternColorsFragment_GeneratedInjector {
  void injectPatternColorsFragment(PatternColorsFragment patternColorsFragment);
}
