/*
 * Resets one stored pattern from its asset JSON on a worker thread. The record is read, its JSON
 * and counts are replaced from the parsed asset, and it is written back. An image rendering job is
 * then queued, and the detail model is reloaded whatever happened.
 */
package unnamed;

import androidx.work.WorkManager;

import com.google.gson.Gson;

import cz.belremex.quiltcat.data.asset.repository.AssetUtility;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.workers.CreatePatternImageWorker;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailViewModel;

import timber.log.Timber;

/**
 * Puts a system pattern back to the state of its asset file, renders its image again and reloads
 * the detail. kind 0: the pattern detail.
 */
public final class ResetPatternTask implements Runnable {
    public final int kind;
    public final PatternDetailViewModel model;
    public final String patternId;

    public ResetPatternTask(int kind, PatternDetailViewModel model, String patternId) {
        this.kind = kind;
        this.model = model;
        this.patternId = patternId;
    }

    @Override
    public final void run() {
        try {
            // Any failure from here on, including a missing record or asset, is caught below and
            // only recorded.
            PatternTable pattern = model.patternRepository.get(patternId);
            // nacte puvodni soubor
            String json = new AssetUtility(model.getApplication()).loadAssetToString(pattern.getJsonFilename());
            JsonPattern beforeImport = new Gson().fromJson(json, JsonPattern.class);

            pattern.setJson(json);
            // The piece count is the size of the parsed patches list, while the patch and colour
            // counts come from the asset's own numbers.
            pattern.setPieces(beforeImport.getPatches().size());
            pattern.setPatches(beforeImport.getNumberOfPatches());
            pattern.setColors(beforeImport.getNumberOfColors());
            pattern.setHash(beforeImport.getHash());
            pattern.setChange(false);
            pattern.setDatumZmeny(pattern.getDatumVytvoreni());
            pattern.setOblibeny(false);
            // One update writes all the reset fields together.
            model.patternRepository.update(pattern);
            Timber.i("Pattern %s reset", patternId);

            // Queued only after the update has been stored; if an earlier step throws, no image is
            // rendered.
            WorkManager.getInstance(model.getApplication())
                    .enqueue(CreatePatternImageWorker.createOneTimeWorkRequest(patternId));
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
        // Outside the try, so the detail reloads even when the reset failed.
        model.initAsync();
    }
}
