/*
 * Holds the grid list for the grid picker as LiveData. Building it starts a background thread and
 * hands that thread the view model itself, and the dialog only observes getLiveData.
 */
package cz.belremex.quiltcat.ui.patterneditor2.select_grid;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import unnamed.DeleteQuiltRunnable;

public class SelectGridBottomSheetViewModel extends AndroidViewModel {

    public final MutableLiveData<List<SelectGridBottomSheetDialog.GridInfo>> liveData;
    public SelectGridBottomSheetViewModel(@NonNull Application application) {
        super(application);
        // Created before the thread starts, because the runnable receives this and can reach
        // liveData at once.
        liveData = new MutableLiveData<>();
        new Thread(new DeleteQuiltRunnable(this, 3)).start();
    }

    public LiveData<List<SelectGridBottomSheetDialog.GridInfo>> getLiveData() {
        return liveData;
    }
}
