/*
 * The bitmap is fixed at construction. The kind is checked only in run(), so an unknown kind
 * throws there, not when the task is built.
 */
package unnamed;

import android.graphics.Bitmap;

import cz.belremex.quiltcat.android.view.MyImageView;

/**
 * Shows a bitmap on the main thread, picked by kind. Kind 3: a quilt part's view takes the bitmap
 * in the plain (unselected) look.
 */
public final class ImageBitmapDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Bitmap bitmap;

    public ImageBitmapDispatchTask(int kind, Object target, Bitmap bitmap) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                MyImageView imageView = (MyImageView) target;
                imageView.setImageBitmap(bitmap);
                imageView.setSize(bitmap);
                // A Z of 0 puts the view at base elevation, below any sibling raised higher;
                // invalidate then queues a redraw with the new image.
                imageView.setZ(0);
                imageView.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("ImageBitmapDispatchTask kind " + kind);
        }
    }
}
