/*
 * Puts a part's plain, unshadowed image into its view in the quilt frame, the counterpart of
 * PartImageLoadCommand. execute checks the main thread and looks up the view by part id. Type 10
 * draws the bitmap directly and sets elevation 0. Type 20 hands preparation to
 * UtilityQuiltBlock.prepareBitmap with the plain consumers. Any other type throws
 * IllegalStateException.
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

import timber.log.Timber;

import unnamed.BitmapUiConsumer;
import unnamed.PartPreviewConsumer;

public final class PartImageViewCommand implements Command {
    public final Part part;

    public PartImageViewCommand(Part part) {
            this.part = part;
        }

    @Override
    public final void execute(QuiltDesignerFragment fragment) {
            Part t_part = part;
            FrameLayout t_layoutView = fragment.getFrameLayoutQuilt();
            Preconditions.checkNotNull(t_layoutView);
            DeveloperHelper.checkMain();
            MyImageView t_imageView = t_layoutView.findViewById(t_part.getId());
            // A missing view is logged together with the part id, and the command ends without
            // changing anything.
            if (t_imageView == null) {
                Timber.e("setViewBItmap nenalezen imageView " + t_part.getId());
            } else {
                ImageDefinition def = t_part.imageDefinition;
                int t = def.getType();
                switch (t) {
                    case 10:
                        Bitmap bmx = t_part.createBitmap(t_layoutView.getContext());
                        t_imageView.setImageBitmap(bmx);
                        t_imageView.setSize(bmx);
                        // Z 0 here, against 5 in PartImageLoadCommand, keeps plain parts drawn
                        // below raised ones in the frame.
                        t_imageView.setZ(0);
                        t_imageView.invalidate();
                        break;
                    // Type 20 gets an empty case only so the default branch does not throw; its
                    // bitmap is requested after the switch.
                    case 20:
                        break;
                    default:
                        throw new IllegalStateException("nevim jak vyrobit bitmap");
                }
                if (t == 20) {
                    UtilityQuiltBlock.prepareBitmap(
                            t_layoutView.getContext(),
                            def.getIdPatten(),
                            t_part.getSize(),
                            new BitmapUiConsumer(t_part, t_imageView),
                            new PartPreviewConsumer(t_part, t_layoutView, t_imageView));
                }
            }
    }
}
