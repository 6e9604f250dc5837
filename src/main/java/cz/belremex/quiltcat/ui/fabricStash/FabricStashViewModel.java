/*
 * Holds the fabric stash list for FabricStashFragment. It starts a FabricStashLoader on a new
 * thread as soon as it is built and exposes the list read-only through liveDataFabric.
 */
package cz.belremex.quiltcat.ui.fabricStash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;
import cz.belremex.quiltcat.repository.database.entity.FabricTable;
import cz.belremex.quiltcat.ui.base.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

import unnamed.FabricStashLoader;

public class FabricStashViewModel extends BaseViewModel {
    @Inject
    public PatternDao patternDao;
    @Inject
    public FabricDao fabricDao;

    /**
     * Has no value until one is set, so observers receive nothing before then.
     */
    public MutableLiveData<List<FabricTable>> fabricsLiveData = new MutableLiveData<>();

    public FabricStashViewModel(@NonNull Application application) {
        // The cast throws ClassCastException unless the application is a MyApp.
        super((MyApp) application);
        ((MyApp) application).getAppComponent().inject(this);

        // Load
        Thread thread = new Thread(new FabricStashLoader(this));
        // Started only after injection, so the daos are already set when the thread receives this
        // instance.
        thread.start();
    }

    public LiveData<List<FabricTable>> liveDataFabric() {
        return fabricsLiveData;
    }
}
