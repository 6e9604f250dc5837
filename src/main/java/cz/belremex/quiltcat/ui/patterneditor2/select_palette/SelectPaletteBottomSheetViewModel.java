/*
 * View model for the palette picker. The app component injects the palette DAO, then a background
 * thread is started with the view model, and the dialog observes palettes.
 */
package cz.belremex.quiltcat.ui.patterneditor2.select_palette;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.data.database.dao.PaletteDao;
import cz.belremex.quiltcat.data.database.relations.PaletteAndColorsRelation;

import java.util.List;

import javax.inject.Inject;

import unnamed.PaletteLoaderRunnable;

public class SelectPaletteBottomSheetViewModel extends AndroidViewModel {
    public final MutableLiveData<List<PaletteAndColorsRelation>> palettes;

    @Inject
    public PaletteDao paletteDao;

    public SelectPaletteBottomSheetViewModel(@NonNull Application application) {
        super(application);
        // Throws ClassCastException unless the application class is MyApp.
        MyApp app = (MyApp)application;
        // Runs before the thread starts, so paletteDao is already set whenever the runnable reads
        // it.
        app.getAppComponent().inject(this);

        palettes = new MutableLiveData<>();

        new Thread(new PaletteLoaderRunnable(this, 2)).start();
    }

    public LiveData<List<PaletteAndColorsRelation>> getPalettes() {
        return palettes;
    }
}
