/*
 * Holds the fabric stash state: a colour-filter value whose every change reruns a repository query
 * through switchMap, the repository's distinct primary colours, and a fabric count, all exposed
 * through LiveDataProvider. It also turns a picker result Intent into URIs and hands each one to
 * an ImportFabricManager sized to the screen. The fragment drives it by calling setColorFilter and
 * importImages.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricItem;
import cz.belremex.quiltcat.domain.usecase.ImportFabricManager;
import cz.belremex.quiltcat.ui.base.BaseViewModel;
import cz.belremex.quiltcat.utility.ResultListener;
import cz.belremex.quiltcat.utility.ScreenUtility;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.ColorToFabricsFunction;
import unnamed.WorkerTask;

@HiltViewModel
public class FabricStashViewModel2 extends BaseViewModel {

    /**
     * Negative sentinels stored in colorFilter in place of a colour value; the fragment maps tabs
     * 0 and 1 to them.
     */
    public static final int SHOW_ALL = -1;
    public static final int SHOW_FAVORITE = -2;

    public final Application application;
    public final FabricExtendedRepository repository;
    public final LiveDataProvider liveData = new LiveDataProvider();
    public final QxFirebaseAnalytics analytics;
    public final LiveData<List<FabricItem>> fabricsByName;
    public final LiveData<List<Integer>> primaryColors;

    /**
     * Starts with no value, so fabricsByName emits nothing until setColorFilter is first called.
     */
    public final MutableLiveData<Integer> colorFilter = new MutableLiveData<>();

    @Inject
    public FabricStashViewModel2(@NonNull Application application, @NonNull FabricExtendedRepository repository, @NonNull QxFirebaseAnalytics analytics) {
        this.application = application;
        this.repository = repository;
        this.analytics = analytics;

        primaryColors = repository.getDistintcPrimaryColors();
        // seznam latek se nacte znovu pri kazde zmene barevneho filtru
        fabricsByName = Transformations.switchMap(colorFilter, new ColorToFabricsFunction(repository));

        runOnWorkerThread(new WorkerTask(this, 0));
    }

    public LiveDataProvider getLiveData() {
        return liveData;
    }

    /**
     * Must run on the main thread. Multi-select results come in ClipData and a single pick only in
     * getData; with neither, the intent is logged and nothing is imported. For example, picking
     * three images yields three URIs and three separate import calls.
     */
    @MainThread
    public void importImages(@NonNull Intent data) {
        //nactu obrazky vybrane uzivatelem
        ArrayList<Uri> uriList = new ArrayList<>();
        if (data.getClipData() != null) {
            // pripravim si vsechny soubory dle uzivatelova vyberu
            Timber.d("pocet souboru: %d", data.getClipData().getItemCount());
            int cnt = data.getClipData().getItemCount();
            for (int i = 0; i < cnt; i++) {
                uriList.add(data.getClipData().getItemAt(i).getUri());
            }
        } else {
            //nemam clipdata, zkusim data.getData
            Timber.d("pocet souboru: 1");
            Uri uri = data.getData();
            if (uri != null) {
                uriList.add(uri);
            } else {
                Timber.e("data: %s", data.toString());
            }
        }

        // importuje vybrane obrazky
        ScreenUtility screenUtility = new ScreenUtility(application);
        // One manager, sized to the screen width and height in pixels, imports every URI, and each
        // import reports to its own listener.
        ImportFabricManager importFabricManager = new ImportFabricManager(application);
        importFabricManager.setSize(screenUtility.getScreenWidthInPx(), screenUtility.getScreenHeightInPx());
        for (Uri uri : uriList) {
            importFabricManager.importUri(uri, new ResultListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    Timber.i("import fabric %s success", uri.toString());
                    // Analytics counts only successful imports; failures are only logged.
                    analytics.logImportFabric();
                }

                @Override
                public void onError(String errorMessage) {
                    Timber.e("import fabric error: %s", errorMessage);
                }
            });
        }
    }

    public void setColorFilter(Integer color) {
        // setValue must be called on the main thread; each new value makes switchMap run
        // ColorToFabricsFunction again.
        colorFilter.setValue(color);
    }


    /**
     * Read-only access to the model's streams for the fragment; getPocetLatek asks the repository
     * on every call rather than returning a stored field.
     */
    public class LiveDataProvider {

        public LiveData<Integer> getPocetLatek() {
            return repository.getPocetLatekLimitedLiveData();
        }

        public LiveData<List<Integer>> getPrimaryColors() {
            return primaryColors;
        }

        public LiveData<List<FabricItem>> getFabricsByName() {
            return fabricsByName;
        }

    }
}
