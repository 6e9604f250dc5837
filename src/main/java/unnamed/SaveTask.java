/*
 * Writes a pattern detail's edits to the repository on a worker thread. The stored record is read
 * by id, its name and the isFavorite value (through setOblibeny) are replaced from the UI data,
 * and the record is written back.
 */
package unnamed;

import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailViewModel;
import cz.belremex.quiltcat.ui.pattern_info.detail.UiDetail;

import timber.log.Timber;

/**
 * Saves edited data on a worker thread. kind 2: the name and favourite flag of a pattern detail.
 */
public final class SaveTask implements Runnable {
    public final int kind;
    public final Object host;
    public final Object data;

    public SaveTask(int kind, Object host, Object data) {
        this.kind = kind;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                PatternDetailViewModel model = (PatternDetailViewModel) host;
                UiDetail uiDetail = (UiDetail) data;
                try {
                    // Reading before updating means fields the UI data does not hold keep their
                    // stored values.
                    PatternTable patternTable = model.patternRepository.get(uiDetail.getIdPattern());
                    patternTable.setName(uiDetail.getName());
                    patternTable.setOblibeny(uiDetail.isFavorite());
                    model.patternRepository.update(patternTable);
                    Timber.i("Pattern %s saved", uiDetail.getIdPattern());
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }
                break;
            }
            default:
                // Only kind 2 is handled; kinds 0 and 1 throw like any other, and outside the try.
                throw new IllegalStateException("SaveTask kind " + kind);
        }
    }
}
