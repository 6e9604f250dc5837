/*
 * Checked exception for a missing pattern or block; the message quotes the id, including null.
 */
package cz.belremex.quiltcat.core.exceptions;

import androidx.annotation.Nullable;

public class PatternNotFoundException extends Exception {

    public PatternNotFoundException(@Nullable String id) {
        super("PatternTable/blok s id '" + id + "' nebyl nalezen");
    }
}
