/*
 * A Command that, run against the quilt designer fragment, logs an internal error through Timber
 * at error level and shows the internal-error string resource as a toast.
 */
package unnamed;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

import timber.log.Timber;

public final class InternalErrorCommand implements Command {
    @Override
    public final void execute(QuiltDesignerFragment fragment) {
        Timber.e("Internal error", new Object[0]);
        fragment.showToast(R.string.internal_error);
    }
}
