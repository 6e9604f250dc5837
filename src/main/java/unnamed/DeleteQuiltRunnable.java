/*
 * Runnable whose kind selects one of three jobs on an untyped target, which is cast to the type
 * that kind expects. A wrong pairing of target and kind throws ClassCastException when the job
 * runs. Kinds 1 and 3 do their work straight from the target. Kind 2 expects the designer's Edit
 * holder and reaches its view model through it. Unknown kinds do nothing.
 */
package unnamed;

import android.app.Application;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.GridTable;
import cz.belremex.quiltcat.domain.usecase.OnApplicationUpdate;
import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog;
import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Background jobs picked by kind. Kind 1: at the start of the application, the duties of an
 * update to this version. Kind 2: the quilt designer deletes its quilt. Kind 3: the grid sheet's view model lists the grids.
 */
public final class DeleteQuiltRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second, the reverse of the field order.
     */
    public DeleteQuiltRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                MyApp app = (MyApp) target;
                // The current version code of the app is passed in, and the use case works out the
                // update duties from it.
                new OnApplicationUpdate(app).run(app.getVersionCode());
                return;
            }
            case 3: {
                SelectGridBottomSheetViewModel model = (SelectGridBottomSheetViewModel) target;
                Application app = model.getApplication();
                List<SelectGridBottomSheetDialog.GridInfo> grids = new ArrayList<>();
                // Only grids the DAO returns as valid are listed, in the order it gives them.
                for (GridTable grid : AppDatabase.getInstance(app).gridDao().getByValid(true)) {
                    // Each preview path is the files directory plus the grid id and ".png", for
                    // example grid 7 gives files/7.png. The last argument is true for a grid that
                    // is not premium.
                    grids.add(new SelectGridBottomSheetDialog.GridInfo(grid.idGrid, grid.name,
                            new File(app.getFilesDir(), grid.idGrid + ".png").getAbsolutePath(), !grid.isPremiumGrid()));
                }
                // postValue may be called from any thread. The new list replaces the whole
                // previous value.
                model.liveData.postValue(grids);
                return;
            }
            case 2: {
                // the quilt designer deletes the quilt it shows (a quilt never saved has no row)
                QuiltDesignerViewModel model = ((QuiltDesignerViewModel.Edit) target).viewModel;
                if (!QuiltDesignerFragment.isNewQuilt(model.quiltId)) {
                    model.dataRepository.Quilt.delete(model.quiltId);
                }
                return;
            }
            // Any other kind returns without doing anything.
            default:
                return;
        }
    }
}
