/*
 * Checked exception for a missing grid; the message quotes the id, including null.
 */
package cz.belremex.quiltcat.core.exceptions;

import androidx.annotation.Nullable;

public class GridNotFoundException extends Exception {

    public GridNotFoundException(@Nullable String id) {
        super("Grid id '" + id + "' nebyl nalezen");
    }
}
