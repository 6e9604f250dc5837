/*
 * WorkManager job that re-renders the image of one pattern, identified by the id in its input
 * data, and records the new file path. createOneTimeWorkRequest writes the id under the key the
 * constructor reads. The constructor rejects a missing id and then injects the repository. doWork
 * loads the pattern, always overwrites its image, updates the stored path and drops Picasso's
 * cached copy of the file.
 */
package cz.belremex.quiltcat.domain.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.models.pattern.PatternUtility;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;

import java.io.File;
import java.io.IOException;
import java.util.Optional;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Vytvori obrazek pro pattern.
 */
public class CreatePatternImageWorker extends Worker {

    @Inject
    public PatternRepository patternRepository;

    /**
     * id patternu
     */
    public final String patternId;

    /**
     * Throws IllegalArgumentException when the input data has no id, so no worker instance exists
     * without a pattern id.
     */
    public CreatePatternImageWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        // parametry
        patternId = workerParams.getInputData().getString("id");
        if (patternId == null) {
            throw new IllegalArgumentException("Pattern id is null");
        }
        DaggerInjector.get(context).inject(this);
        Timber.i("Worker %s pro vytvoreni obrazku %s", getClass().getSimpleName(), patternId);
    }

    @NonNull
    public static OneTimeWorkRequest createOneTimeWorkRequest(@NonNull String patternId) {
        return new OneTimeWorkRequest.Builder(CreatePatternImageWorker.class)
                .setInputData(new Data.Builder()
                        .putString("id", patternId)
                        .build())
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        // nacteni pattern z databaze
        Optional<PatternTable> optional = patternRepository.getOptional(patternId);
        // An id with no stored pattern yields a plain failure with no output data.
        if (!optional.isPresent()) {
            Timber.e("PatternTable is not present");
            return Result.failure();
        }
        PatternTable pattern = optional.get();
        try {
            // vytvoreni obrazku
            Timber.d("Create image for pattern %s", pattern.getIdPattern());
            // Rewrite is fixed to true here, unlike in the bulk worker, so the existing image is
            // replaced.
            File file = PatternUtility.createImageFromPatternTable(getApplicationContext(), pattern, true, true);
            // aktualizace ulozeni souboru
            patternRepository.updateImageFile(pattern.getIdPattern(), file.getAbsolutePath());
            Timber.d("Pattern %s image created %s", pattern.getIdPattern(), file.getAbsolutePath());
            // Removes Picasso's cached bitmap for this file, so the next load reads the rewritten
            // image from disk instead of showing the old one stored at the same path.
            Picasso.get().invalidate(file);
        } catch (IOException | OutOfMemoryException | QuiltcatException exception) {
            QxFirebaseCrashlytics.recordException(exception);
            // data pro navraceni chyby
            return Result.failure(new Data.Builder()
                    .putString("id", patternId)
                    .putString("error", exception.getMessage())
                    .build());
        }
        return Result.success(new Data.Builder()
                .putString("id", pattern.getIdPattern())
                .build());
    }
}
