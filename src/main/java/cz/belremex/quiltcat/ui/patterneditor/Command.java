/*
 * One editor action, applied by execute to the PatternEditorFragment it is given.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import androidx.annotation.NonNull;

public interface Command {
    void execute( @NonNull PatternEditorFragment receiver );
}
