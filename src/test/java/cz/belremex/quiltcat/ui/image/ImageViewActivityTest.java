/*
 * Checks that the image viewer shows the file it is opened with. It writes a 40 x 30 solid red PNG
 * into the app's files directory and starts the app with the intro marked done. It then calls
 * ImageViewActivity.openActivity from the main activity with that file's URI and inspects the
 * drawable the viewer holds. AppDriver launches and follows each started activity, and tear-down
 * finishes its work before resetting it.
 */
package cz.belremex.quiltcat.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.app.OnBoarding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The image viewer opened with the path that the fabric detail's image tap gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    /**
     * Application context, used for the files directory the PNG goes into and for the onboarding
     * flag.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        AppDriver.finishWork();
        AppDriver.reset();
    }

    @Test
    public void theViewerShowsTheImageOfThePathItIsOpenedWith() throws Exception {
        File image = new File(context.getFilesDir(), "fabric.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // PNG is lossless, so every pixel reads back exactly as Color.RED; the centre pixel
            // (20, 15) is the one checked.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The fabric detail opens it from the main activity, with the file's URI.
        OnBoarding.getInstance(context).setIntroDone(true);
        // The intro flag is set before the launch, so follow() returns the activity that is then
        // passed to openActivity.
        AppDriver.launch();
        Activity main = AppDriver.follow();
        ImageViewActivity.openActivity(main, Uri.fromFile(image).toString());
        // peek, unlike get, leaves the intent queued for AppDriver.follow to start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), started.getComponent().getClassName());
        ImageViewActivity viewer = (ImageViewActivity) AppDriver.follow();

        assertNotNull(viewer.binding.imageView.getDrawable());
        // A width of 40 shows the bitmap is drawn at the file's own size.
        assertEquals(40, viewer.binding.imageView.getDrawable().getIntrinsicWidth());
        assertEquals(Color.RED, ((BitmapDrawable) viewer.binding.imageView.getDrawable()).getBitmap().getPixel(20, 15));
    }
}
