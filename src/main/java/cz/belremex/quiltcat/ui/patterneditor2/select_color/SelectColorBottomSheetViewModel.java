/*
 * View model that loads one palette's colors from the app database and exposes them as LiveData.
 * The load runs on a background thread started in the constructor. It is created through Factory,
 * which carries the palette id the constructor needs.
 */
package cz.belremex.quiltcat.ui.patterneditor2.select_color;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.PaletteColorDao;
import cz.belremex.quiltcat.data.database.entity.PaletteColorTable;

import java.util.List;

import timber.log.Timber;

public class SelectColorBottomSheetViewModel extends AndroidViewModel {
    public final String paletteId;
    public final AppDatabase database;
    public final MutableLiveData<List<PaletteColorTable>> colors = new MutableLiveData<>();

    public SelectColorBottomSheetViewModel(@NonNull Application application, String paletteId) {
        super(application);

        this.paletteId = paletteId;

        database = AppDatabase.getInstance(getApplication());

        // The query runs off the main thread. postValue then hands the result to the main thread
        // for observers.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                PaletteColorDao paletteColorDao = database.paletteColorDao();
                List<PaletteColorTable> colors = paletteColorDao.getByIdPalette(paletteId);

                // When the palette has no colors, only an error is logged and colors is never set,
                // so observers receive nothing.
                if (colors.isEmpty()) {
                    Timber.e("Neexistuji barvy pro paletu s id %s", paletteId);
                } else {
                    SelectColorBottomSheetViewModel.this.colors.postValue(colors);
                }
            }
        }).start();
    }


    public LiveData<List<PaletteColorTable>> getColors() {
        return colors;
    }


    public static class Factory implements ViewModelProvider.Factory {
        @NonNull
        public final Context applicationContext;
        public final String paletteId;

        public Factory(@NonNull Context context, String paletteId) {
            // Keeps the application context, so the factory holds no activity. create() casts it
            // to Application.
            applicationContext = context.getApplicationContext();
            this.paletteId = paletteId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new SelectColorBottomSheetViewModel((Application) applicationContext, paletteId);
        }
    }
}
