/*
 * Only kind 1 does work; any other kind returns without calling the listener. Decoding, scaling
 * and writing the file all run on the calling thread. Both outcomes, database registration or
 * onError, are posted to the main looper. Any exception in these steps is logged and becomes
 * onError with its message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.domain.models.fabric.FabricExtendedUtility;
import cz.belremex.quiltcat.domain.usecase.ImportFabricManager;
import cz.belremex.quiltcat.utility.BitmapUtility;
import cz.belremex.quiltcat.utility.ResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Background part of a fabric import, picked by kind. Kind 1: reads the picked image, scales it
 * down to the manager's image size, writes it as JPEG to path, then registers the file on the main
 * thread.
 */
public final class ImportUriTask implements Runnable {
    public final int kind;
    public final ImportFabricManager manager;
    public final Uri uri;
    public final String path;
    public final ResultListener<Void> resultListener;

    public ImportUriTask(int kind, @NonNull ImportFabricManager manager, @NonNull Uri uri, @NonNull String path, @NonNull ResultListener<Void> resultListener) {
        this.kind = kind;
        this.manager = manager;
        this.uri = uri;
        this.path = path;
        this.resultListener = resultListener;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            return;
        }
        // Created up front so that both the success path and the catch path can post to the main
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            FabricExtendedUtility.createFabricDirectory(manager.context);
            Bitmap bitmap;
            // The try-with-resources block closes the input stream even when decoding fails.
            try (InputStream input = manager.context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(input);
            }
            // decodeStream returns null for data it cannot decode; throwing here sends that case
            // to onError like any other failure.
            if (bitmap == null) {
                throw new IllegalStateException("bitmap " + uri + " is null");
            }
            Bitmap resized = BitmapUtility.resize(bitmap, manager.imageWidth, manager.imageHeight);
            final File imageFile = new File(path);
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                // Written as JPEG at quality 100, the highest setting; JPEG keeps no alpha
                // channel.
                resized.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            mainHandler.post(() -> manager.evidenceFabricDatabase(uri, imageFile, resultListener));
        } catch (Exception e) {
            Timber.e(e, "import %s", uri);
            // The message is read now because the lambda runs later on the main thread; it may be
            // null.
            final String message = e.getMessage();
            mainHandler.post(() -> resultListener.onError(message));
        }
    }
}
