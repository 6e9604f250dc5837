/*
 * Adds one image view to the quilt designer's frame layout when run against a fragment. The stored
 * builder creates the view with the fragment's context. Any exception from building or adding the
 * view is recorded with Firebase Crashlytics instead of being passed on.
 */
package unnamed;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.MyImageViewBuilder;

public final class AddViewCommand implements Command {

    public final MyImageViewBuilder viewBuilder;

    public AddViewCommand(final MyImageViewBuilder viewBuilder) {
        this.viewBuilder = viewBuilder;
    }

    @Override
    public final void execute(final QuiltDesignerFragment fragment) {
        try {
            final MyImageViewBuilder viewBuilder = this.viewBuilder;
            final MyImageView imageView = viewBuilder.build(fragment.requireContext());
            fragment.getFrameLayoutQuilt().addView(imageView);
        } catch (final Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }
}
