/*
 * WorkManager job that renders an image for every pattern the repository reports as valid and
 * stores each image path back in the repository. Callers enqueue it under one unique name with the
 * KEEP policy and pass a rewrite flag through the request's input data. The constructor reads that
 * flag and injects the repository before doWork runs. doWork keeps going past failures, counting
 * them, and always reports success with the totals.
 */
package cz.belremex.quiltcat.domain.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.models.pattern.PatternUtility;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CreateAllPatternImagesWorker extends Worker {

    /**
     * Serves both as the unique work name and as the request tag.
     */
    private static final String TAG = "CreateAllPatternImagesWorker";

    /**
     * Input-data key shared by createOneTimeWorkRequest and the constructor; when the key is
     * absent the constructor falls back to false.
     */
    private static final String REWRITE_KEY = "rewrite";

    @Inject
    public PatternRepository patternRepository;

    /**
     * Read once from input data at construction and passed to PatternUtility for each pattern.
     */
    public final boolean rewrite;

    public static void enqueueUniqueWork(@NonNull Context context) {
        enqueueUniqueWork(context, false);
    }

    /**
     * Under KEEP, while work with this name is still queued or running the new request is dropped,
     * so a second call with rewrite true has no effect until the first job ends.
     */
    public static void enqueueUniqueWork(@NonNull Context context, boolean rewrite) {
        WorkManager.getInstance(context)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, createOneTimeWorkRequest(rewrite));
    }

    /**
     * Renders a single QuiltBlock instead of a stored pattern, delegating to PatternUtility with
     * the same rewrite flag.
     */
    @Deprecated
    public static void createIamge(@NonNull Context context, @NonNull QuiltBlock quiltBlock, boolean rewrite) throws OutOfMemoryException, IOException {
        PatternUtility.createImageFromQuiltBlock(context, quiltBlock, rewrite, true);
    }

    @NonNull
    public static OneTimeWorkRequest createOneTimeWorkRequest(boolean rewrite) {
        return new OneTimeWorkRequest.Builder(CreateAllPatternImagesWorker.class)
                .addTag(TAG)
                .setInputData(new Data.Builder().putBoolean(REWRITE_KEY, rewrite).build())
                .build();
    }

    public CreateAllPatternImagesWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        // parametry
        rewrite = workerParams.getInputData()
                .getBoolean(REWRITE_KEY, false);
        DaggerInjector.get(context).inject(this);
        Timber.i("Worker %s pro vytvoreni obrazku", getClass().getSimpleName());
    }

    @NonNull
    @Override
    public Result doWork() {
        // nacteni pattern z databaze
        List<PatternTable> patterns = patternRepository.getAllValid();
        Timber.i("Vytvoreni obrazku pro %d patternu", patterns.size());
        // zpracovani vzoru patternu
        int failure_count = 0;
        // Each pattern is handled on its own, so one failure does not stop the rest.
        for (PatternTable pattern : patterns) {
            try {
                // vytvoreni obrazku
                File file;
                // Known failures from image creation or from the path update are recorded with the
                // pattern id and counted; the outer catch takes any other exception and also logs
                // the pattern's raw JSON.
                try {
                    file = PatternUtility.createImageFromPatternTable(getApplicationContext(), pattern, rewrite, true);
                    patternRepository.updateImageFile(pattern.getIdPattern(), file.getAbsolutePath());
                } catch (IOException | QuiltcatException e) {
                    // chyba vytvoreni obrazku
                    QxFirebaseCrashlytics.recordException(e, "Chyba vytvoreni obrazku pro %s", pattern.getIdPattern());
                    failure_count++;
                } catch (OutOfMemoryException e) {
                    QxFirebaseCrashlytics.recordException(e,"Out of memory %s", pattern.getIdPattern());
                    failure_count++;
                }
            }
            catch (Exception e){
                QxFirebaseCrashlytics.log(pattern.getJson());
                QxFirebaseCrashlytics.recordException(e,"Chyba vytvoreni obrazku %s", pattern.getIdPattern());
                failure_count++;
            }
        }
        // Returns success even when every pattern failed; for example 10 patterns with 3 failures
        // give count 10 and created 7.
        return Result.success(new Data.Builder()
                .putInt("count", patterns.size())
                .putInt("created", patterns.size() - failure_count)
                .build());
    }
}
