/*
 * A single action that is run against a quilt designer fragment, which must not be null.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.comm;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

import org.jetbrains.annotations.NotNull;

public interface Command {
	void execute(@NotNull QuiltDesignerFragment fragment);
}
