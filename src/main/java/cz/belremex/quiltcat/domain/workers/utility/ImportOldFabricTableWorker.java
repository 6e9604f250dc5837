/*
 * Copies rows from the legacy Fabric table into the fabric, pattern color variation and pattern
 * color to fabric tables as a one-off WorkManager job. enqueueUniqueWork schedules it, and doWork
 * walks every Fabric row and hands it to importRow. importRow inserts one fabric, then one color
 * link for each matching CMPattern row. The database and repositories are set during construction,
 * and results go through WorkerResult, so any exception ends the run as a failure that carries the
 * error details.
 */
package cz.belremex.quiltcat.domain.workers.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorker;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorToFabricRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorVariationRepository;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

@HiltWorker
public class ImportOldFabricTableWorker extends Worker {

    @Inject
    public AppDatabase db;

    @Inject
    public FabricExtendedRepository fabricExtendedRepository;

    @Inject
    public PatternColorVariationRepository patternColorVariationRepository;

    @Inject
    public PatternColorToFabricRepository patternColorToFabricRepository;

    @AssistedInject
    public ImportOldFabricTableWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Fills the four @Inject fields through DaggerInjector here, so they are set before doWork
        // runs; when the worker is built through its factory they are assigned again afterwards.
        DaggerInjector.get(context).inject(this);
    }

    /**
     * Uses the class simple name as the unique work name with KEEP, so a call made while the
     * import is queued or running adds no second job.
     */
    public static void enqueueUniqueWork(@NonNull Context context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
                ImportOldFabricTableWorker.class.getSimpleName(),
                ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest
                        .Builder(ImportOldFabricTableWorker.class)
                        .build()
        );
    }

    /**
     * The Range suppression silences the lint warning that getColumnIndex can return -1; the
     * method assumes the cursor sits on a valid row with uri, datumVytvoreni, name, unit, realSize
     * and id columns.
     */
    @SuppressLint("Range")
    public final void importRow(@NonNull Cursor fabricCursor) {
        Uri uri = Uri.parse(
                fabricCursor
                        .getString(fabricCursor
                                .getColumnIndex("uri")
                        )
        );
        // A row whose uri yields no path is logged and skipped, so nothing is inserted for that
        // fabric or its patterns.
        if (uri != null && uri.getPath() != null) {
            Date localDateCreated = new Date(fabricCursor.getLong(fabricCursor.getColumnIndex("datumVytvoreni")));
            // The single realSize value fills both dimensions, so 2.5 gives realHeight 2.5 and
            // realWidth 2.5; dateCreated comes from the stored epoch milliseconds, while
            // dateUpdated is the import time.
            FabricExtendedTable fabric = FabricExtendedTable.builder()
                    .imagePath(uri.getPath())
                    .imagePreviewPath(uri.getPath())
                    .source("camera")
                    .name(fabricCursor.getString(fabricCursor.getColumnIndex("name")))
                    .unit(fabricCursor.getString(fabricCursor.getColumnIndex("unit")))
                    .hidden(false)
                    .limitIncluded(true)
                    .dateUpdated(new Date())
                    .realHeight((double) fabricCursor.getFloat(fabricCursor.getColumnIndex("realSize")))
                    .realWidth((double) fabricCursor.getFloat(fabricCursor.getColumnIndex("realSize")))
                    .dateCreated(localDateCreated)
                    .build();
            // The new id must exist before the pattern loop, because every link row inserted below
            // points at it.
            long fabricId = fabricExtendedRepository.insert(fabric);

            // CMPattern rows are matched on the legacy Fabric id from the cursor; the new fabricId
            // appears only in the inserted link rows.
            Cursor patternCursor = db.query("SELECT * FROM CMPattern WHERE idFabric = ?", new String[]{String.valueOf(fabricCursor.getLong(fabricCursor.getColumnIndex("id")))});
            if (patternCursor.moveToFirst()) {
                do {
                    Cursor patternColorVariationCursor = db.query("SELECT * FROM PatternColorVariation WHERE idPattern = ?", new String[]{String.valueOf(patternCursor.getLong(patternCursor.getColumnIndex("idPattern")))});
                    long patternColorVariationId;
                    // The first existing variation for the pattern is reused; only when there is
                    // none is one created, with idPattern stored as a string.
                    if (patternColorVariationCursor.moveToFirst()) {
                        patternColorVariationId = patternColorVariationCursor.getLong(patternColorVariationCursor.getColumnIndex("id_pattern_color_variation"));
                    } else {
                        PatternColorVariationTable patternColorVariationTable = PatternColorVariationTable.builder()
                                .idPattern(String.valueOf(patternCursor.getLong(patternCursor.getColumnIndex("idPattern"))))
                                .build();
                        patternColorVariationId = patternColorVariationRepository.insert(patternColorVariationTable);
                    }

                    // One link row is written for each CMPattern row, and it carries that row's
                    // color column as the hex color.
                    PatternColorToFabricTable patternColorToFabricTable = PatternColorToFabricTable.builder()
                            .idPatternColorVariation(patternColorVariationId)
                            .idFabric(fabricId)
                            .hexColor(patternCursor.getString(patternCursor.getColumnIndex("color")))
                            .build();
                    patternColorToFabricRepository.insert(patternColorToFabricTable);

                    patternColorVariationCursor.close();
                } while (patternCursor.moveToNext());
            }
            patternCursor.close();
        } else {
            Timber.e("Uri je null");
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.i("Importuju latky ze stare tabulky FabricTable");

        try {
            Cursor cursor = db.query("SELECT * FROM Fabric", null);
            // An empty Fabric table skips the loop and still reports success.
            if (cursor.moveToFirst()) {
                do {
                    importRow(cursor);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return WorkerResult.success();
        } catch (Exception e) {
            e.printStackTrace();
            return WorkerResult.failure(e);
        }
    }
}
