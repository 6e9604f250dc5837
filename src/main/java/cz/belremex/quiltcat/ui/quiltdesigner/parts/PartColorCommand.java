/*
 * Redraws one part's fill and hands the new bitmap to the UI thread. execute finds the part's
 * image view in the fragment's quilt frame by the part's id. It then draws the part's polygon
 * through its image definition at the part's pixel ratio. Finally it posts either the plain bitmap
 * or, for a selected part, a shadowed copy.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

import timber.log.Timber;

import unnamed.ImageBitmapDispatchTask;
import unnamed.SetSelectionModeTask;

public final class PartColorCommand implements Command {
    public final Part part;
    public final Context context;

    /**
     * The stored context is used only to draw the polygon; the shadow in execute is made with the
     * fragment's own context instead.
     */
    public PartColorCommand(Context context, Part part) {
            this.part = part;
            this.context = context;
        }

    @Override
    public final void execute(QuiltDesignerFragment fragment) {
            Part t_part = part;
            Preconditions.checkNotNull(fragment);
            FrameLayout t_layoutView = fragment.getFrameLayoutQuilt();
            MyImageView t_imageView = t_layoutView.findViewById(t_part.getId());
            // A missing view only logs an error, so the redraw is dropped instead of throwing.
            if (t_imageView == null) {
                Timber.e("setColor: setCommand nastaveni barvy imageView == null");
            } else {
                ImageDefinition imageDefinition = t_part.imageDefinition;
                SimplePolygon2D polygon = t_part.polygon;
                double pixelRatio = t_part.pixelRatio;
                Bitmap bm = imageDefinition.drawPolygon(context, polygon, pixelRatio);
                if (!t_part.selected) {
                    DeveloperHelper.runOnUiThread(new ImageBitmapDispatchTask(3,t_imageView,bm));
                } else {
                    // A selected part gets a shadowed copy, and the plain bitmap is recycled right
                    // after because only the copy is posted. requireContext throws
                    // IllegalStateException if the fragment is not attached.
                    Bitmap bm2 = Part.addShadow(fragment.requireContext(), bm);
                    Preconditions.checkNotNull(bm2);
                    bm.recycle();
                    DeveloperHelper.runOnUiThread(new SetSelectionModeTask(2,t_imageView, bm2));
                }
            }
    }
}
