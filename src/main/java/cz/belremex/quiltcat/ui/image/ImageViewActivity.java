/*
 * Shows one image, passed as a URI string in the intent extra "imagePath", and lets the user
 * pinch-zoom it. openActivity puts the path into that extra, and onCreate reads it back and loads
 * the image. onCreate also sends every touch on the image view to a ScaleGestureDetector. The
 * detector's ScaleListener multiplies the shared scale field by each gesture step and gives the
 * image view a new scaling matrix.
 */
package cz.belremex.quiltcat.ui.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cz.belremex.quiltcat.databinding.ActivityImageViewBinding;

import timber.log.Timber;

public class ImageViewActivity extends AppCompatActivity {

    public ActivityImageViewBinding binding;
    public ScaleGestureDetector scaleDetector;
    /**
     * Running zoom factor across all pinch gestures; it starts at 1 (unscaled) and only
     * ScaleListener changes it.
     */
    public float scale = 1.f;

    public ImageViewActivity() {
    }

    public static void openActivity(Context context, String path) {
        Timber.d("open image view activity: %s", path);
        Intent openActivity = new Intent(context, ImageViewActivity.class);
        // This key must match the one onCreate reads back.
        openActivity.putExtra("imagePath", path);
        context.startActivity(openActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());

        String path = getIntent().getStringExtra("imagePath");
        // Without the extra no image is set, but the touch listener below is still installed.
        if (path != null) {
            Uri selectedImageUri = Uri.parse(path);
            binding.imageView.setImageURI(selectedImageUri);
        }

        binding.imageView.setOnTouchListener((View view, MotionEvent motionEvent) -> {
            scaleDetector.onTouchEvent(motionEvent);
            // Returning true claims the whole gesture stream, so the detector keeps getting move
            // and up events after the first down.
            return true;
        });
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(@NonNull ScaleGestureDetector scaleGestureDetector) {
            float scaleFactor = scaleGestureDetector.getScaleFactor();

            // Factors compound, so two steps of 1.1 and then 0.9 give 1 × 1.1 × 0.9 = 0.99.
            scale *= scaleFactor;
            Timber.d("scale factor: %f", scale);
            Matrix imgViewMatrix = new Matrix();
            // The matrix holds only a scale pivoting at the view's top-left corner, so zooming
            // grows the image right and down rather than around the fingers.
            imgViewMatrix.setScale(scale, scale);
            binding.imageView.setImageMatrix(imgViewMatrix);
            // The view only applies the image matrix under the MATRIX scale type, so this switch
            // is what makes the zoom visible.
            binding.imageView.setScaleType(ImageView.ScaleType.MATRIX);
            return true;
        }
    }
}
