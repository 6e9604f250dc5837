/*
 * Command that, when executed, builds an image view from its builder using the fragment's context
 * and appends it to the fragment's quilt frame layout.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.MyImageViewBuilder;

public final class AddImageViewCommand3 implements Command {

    public final MyImageViewBuilder builder;

    public AddImageViewCommand3(MyImageViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(final QuiltDesignerFragment fragment) {
        // requireContext throws if the fragment is not attached, so execute must run while the
        // fragment has a context.
        final Context context = fragment.requireContext();
        final MyImageView image = builder.build(context);

        fragment.getFrameLayoutQuilt().addView(image);
    }

}
