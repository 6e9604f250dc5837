/*
 * Renders a PNG preview image for each valid quilt pattern in the app database and saves it to the
 * per-pattern location given by QuiltBlockImagePath. As a WorkManager worker, doWork runs in the
 * background and hands off to createImages. createImages loads the patterns, builds a QuiltBlock
 * for each and passes it to createIamge. createIamge can also be called on its own, with
 * existToggle set to force one image to be redrawn.
 */
package cz.belremex.quiltcat.worker;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.quilt.parts.QuiltBlockImagePath;
import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.entity.PatternTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PatternImagesWorker extends Worker {


    public PatternImagesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context appContext = getApplicationContext();
        return createImages(appContext);
    }

    public static void createIamge(@NonNull Context context, @NonNull QuiltBlock qb, boolean existToggle) throws OutOfMemoryException, IOException {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(qb);
        QuiltBlockImagePath qbIPath = new QuiltBlockImagePath(qb.getIdPattern());
        File fileImage = qbIPath.getFile(context);
        // Writes only when existToggle is true or the file is missing; otherwise the existing
        // image is kept untouched.
        if (existToggle || !fileImage.exists()) {
            Bitmap bitmap = new PatternBitmapBuilder(qb).border(true).build(context);
            File dirImage = qbIPath.getDirectory(context);
            // The directory must exist before a stream can be opened on a file inside it.
            if(!dirImage.exists()){
                dirImage.mkdirs();
            }

            FileOutputStream stream2 = (FileOutputStream) context.getContentResolver().openOutputStream(Uri.fromFile(fileImage));
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream2);
            stream2.close();
            // drop the cached image so Picasso loads the new one
            Picasso.get().invalidate(fileImage);
        } else {
            String msg = "createIamge: existuje" + fileImage;
        }
    }

    public Result createImages(@NonNull Context appContext) {
        try {
            List<PatternTable> allValid = AppDatabase.getDatabase(appContext).patternDao().getAllValid();
            for (PatternTable patternTable : allValid) {
                QuiltBlock qp = new QuiltBlock.Builder(patternTable).build();
                // Passing false skips patterns whose image file already exists, so repeated runs
                // only fill in missing images.
                createIamge(appContext, qp, false);
            }
        } catch (Exception e) {
            Crashlytics.recordException(e);
            Log.e("PatternImagesWorker", "createImages: ", e);
            return Result.failure();
        }
        return Result.success();
    }
}
