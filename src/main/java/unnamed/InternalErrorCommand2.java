/*
 * Command executed on the quilt designer fragment: it first logs the failure as an error, then
 * shows the internal error text as a toast.
 */
package unnamed;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

import timber.log.Timber;

/**
 * A saved quilt could not be read: the generic internal error message.
 */
public final class InternalErrorCommand2 implements Command {
    @Override
    public void execute(QuiltDesignerFragment fragment) {
        Timber.e("Quilt could not be read");
        fragment.showToast(R.string.internal_error);
    }
}
