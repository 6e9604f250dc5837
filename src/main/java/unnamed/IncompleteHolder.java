package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.Incomplete;

import org.jetbrains.annotations.NotNull;

/**
 * Holds an Incomplete as its own object. The field is final and marked not null.
 */
public final class IncompleteHolder {
    @JvmField
    public final @NotNull Incomplete incomplete;

    public IncompleteHolder(@NotNull Incomplete incomplete) {
        this.incomplete = incomplete;
    }
}
