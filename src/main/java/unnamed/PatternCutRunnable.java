/*
 * Loads data for the view model's block key on whatever thread runs it. In order, it stores the
 * JSON form, the table, the QuiltBlock built from it and the pieces built from that block, posting
 * each to LiveData, then calls updateImage.
 */
package unnamed;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;

import timber.log.Timber;

public final class PatternCutRunnable implements Runnable {
    public final PatternCutViewModel viewModel;

    public PatternCutRunnable(PatternCutViewModel patternCutViewModel) {
        this.viewModel = patternCutViewModel;
    }

    @Override
    public final void run() {
        PatternCutViewModel patternCutViewModel = this.viewModel;
        String blockKey = patternCutViewModel.blockKey;
        try {
            PatternTable patternTable = patternCutViewModel.patternRepository.get(blockKey);
            // A missing pattern throws here, before any view model field is touched.
            Preconditions.checkArgument(patternTable != null, "patternTable %s is null", blockKey);
            patternCutViewModel.pattern = patternTable.asJson();
            QxFirebaseCrashlytics.log("Pattern: %s", patternCutViewModel.pattern.toString());
            // postValue allows this to run off the main thread; observers receive the values later
            // on the main thread.
            patternCutViewModel.patternTable.postValue(patternTable);
            patternCutViewModel.quiltBlock = new QuiltBlock.Builder(patternTable).build();
            patternCutViewModel.quiltBlockLive.postValue(patternCutViewModel.quiltBlock);
            patternCutViewModel.pieceList = patternCutViewModel.buildPieces(patternCutViewModel.quiltBlock);
            patternCutViewModel.pieces.postValue(patternCutViewModel.pieceList);
            patternCutViewModel.updateImage();
        } catch (Exception exc) {
            Timber.e(exc);
            QxFirebaseCrashlytics.recordException(exc);
        }
    }
}
