/*
 * Executes against the quilt designer fragment by building an image view from the stored builder
 * and adding it to the fragment's quilt frame layout.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.MyImageViewBuilder;

public final class AddImageViewCommand2 implements Command {
    public final MyImageViewBuilder builder;

    public AddImageViewCommand2(MyImageViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(QuiltDesignerFragment fragment) {
        // requireContext throws if the fragment is not attached, so execute must run only while it
        // is.
        Context context = fragment.requireContext();
        MyImageView view = this.builder.build(context);
        fragment.getFrameLayoutQuilt().addView(view);
    }
}
