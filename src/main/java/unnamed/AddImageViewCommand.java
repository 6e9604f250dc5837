/*
 * Command that, when executed on a quilt designer fragment, builds an image view from the held
 * builder with the fragment's context and adds it as the last child of the quilt frame layout.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.MyImageViewBuilder;

public final class AddImageViewCommand implements Command {

    public final MyImageViewBuilder builder;

    public AddImageViewCommand(MyImageViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(QuiltDesignerFragment quiltDesignerFragment) {

        // requireContext throws IllegalStateException when the fragment is not attached, so
        // execute must run only while the fragment has a context.
        Context context = quiltDesignerFragment.requireContext();

        MyImageView image = this.builder.build(context);
        quiltDesignerFragment.getFrameLayoutQuilt().addView(image);
    }
}
