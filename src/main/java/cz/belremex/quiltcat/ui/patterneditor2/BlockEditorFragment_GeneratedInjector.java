/*
 * Hilt entry point installed in FragmentComponent; the component implementing it supplies
 * injectBlockEditorFragment, which injects dependencies into a given BlockEditorFragment.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BlockEditorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BlockEditorFragment_GeneratedInjector {
  void injectBlockEditorFragment(BlockEditorFragment blockEditorFragment);
}
