/*
 * Contract for deprecated editor controllers holding an Android view id.
 */
package cz.belremex.quiltcat.ui.patterneditor.model;

import androidx.annotation.IdRes;

@Deprecated
public interface ViewControler {

    @IdRes
    int getId();

    boolean hasId();

    @IdRes
    int setId(@IdRes int id);
}
