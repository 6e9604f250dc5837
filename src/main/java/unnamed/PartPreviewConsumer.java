/*
 * Consumer that, when triggered, renders the part into a bitmap using the frame layout's context
 * and shows it in the image view. The Void argument is ignored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java8.util.function.Consumer;

public final class PartPreviewConsumer implements Consumer<Void> {
    public final FrameLayout frameLayout;
    public final MyImageView imageView;
    public final Part part;

    public PartPreviewConsumer(Part part, FrameLayout frameLayout, MyImageView myImageView) {
        this.part = part;
        this.frameLayout = frameLayout;
        this.imageView = myImageView;
    }

    @Override
    public final void accept(Void ignored) {
        Context context = this.frameLayout.getContext();
        // A new bitmap is created on every call; none is reused.
        Bitmap createBitmap = this.part.createBitmap(context);
        this.imageView.setImageBitmap(createBitmap);
        // The view size comes from the new bitmap, and z is reset to 0 before invalidate requests
        // a redraw.
        this.imageView.setSize(createBitmap);
        this.imageView.setZ(0.0f);
        this.imageView.invalidate();
    }
}
