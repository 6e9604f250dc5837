/*
 * Puts a part's image into its view in the quilt frame in the shadowed, raised form. execute
 * checks the main thread and finds the view by part id. It then builds the image according to the
 * image definition's type. Type 10 draws the bitmap here, adds a shadow and sets elevation 5. Type
 * 20 hands bitmap preparation to UtilityQuiltBlock.prepareBitmap together with the two Selected
 * consumers.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.quilt.parts.UtilityQuiltBlock;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

import unnamed.SelectedBitmapUiConsumer;
import unnamed.SelectedPartPreviewConsumer;

public final class PartImageLoadCommand implements Command {
    public final Part part;

    public PartImageLoadCommand(Part part) {
            this.part = part;
        }

    @Override
    public final void execute(QuiltDesignerFragment fragment) {
            Part t_part = part;
            FrameLayout t_layoutView = fragment.getFrameLayoutQuilt();
            Preconditions.checkNotNull(t_layoutView);
            DeveloperHelper.checkMain();
            MyImageView t_imageView = t_layoutView.findViewById(t_part.getId());
            // A missing image view throws NullPointerException here, whereas PartImageViewCommand
            // only logs the same case.
            Preconditions.checkNotNull(t_imageView);
            ImageDefinition def = t_part.imageDefinition;
            int type = def.getType();
            // Types other than 10 and 20 match no case, so the view is left untouched without any
            // error.
            switch (type) {
                case 10:
                    // selected look: shadowed bitmap raised above the other parts
                    Bitmap bm0 = t_part.createBitmap(t_layoutView.getContext());
                    Bitmap bm = Part.addShadow(t_layoutView.getContext(), bm0);
                    // The unshadowed source is recycled as soon as the shadowed copy exists,
                    // because only the copy goes into the view.
                    bm0.recycle();
                    t_imageView.setImageBitmap(bm);
                    t_imageView.setSize(bm);
                    t_imageView.setZ(5);
                    t_imageView.invalidate();
                    break;
                case 20:
                    UtilityQuiltBlock.prepareBitmap(
                            t_layoutView.getContext(),
                            def.getIdPatten(),
                            t_part.getSize(),
                            new SelectedBitmapUiConsumer(t_layoutView,t_imageView), new SelectedPartPreviewConsumer(t_part, t_layoutView, t_imageView));
                    break;
            }

    }
}
