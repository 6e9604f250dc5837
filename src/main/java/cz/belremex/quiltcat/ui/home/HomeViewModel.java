/*
 * View model for the home screen that exposes live counts of patterns, quilts and fabrics. Its
 * dependencies are not passed to the constructor; it injects its own fields through
 * DaggerInjector, and then starts a background ViewModelWorkerTask on a new thread.
 * LiveDataProvider reads the injected DAO and repository, so its getters work only after that
 * injection.
 */
package cz.belremex.quiltcat.ui.home;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import javax.inject.Inject;

import unnamed.ViewModelWorkerTask;

/**
 * View model pro Home Fragment, obsahuje LiveData pro spocitane polozky v databazi
 */
public class HomeViewModel extends AndroidViewModel {
    @Inject
    public PatternDao patternDao;
    @Inject
    public QuiltDao quiltDao;
    @Inject
    public MySharedPreferences mySharedPreferences;
    @Inject
    public MyPreference preference;
    @Inject
    public FabricExtendedRepository fabricExtendedRepository;

    /**
     * Exposes the count LiveData; each getter returns what the DAO or repository returns on that
     * call, and HomeFragment calls each one once per view.
     */
    public LiveDataProvider live = new LiveDataProvider();

    public HomeViewModel(Application application) {
        super(application);
        // Injection runs before the worker thread is started, so the fields are already assigned
        // when the task begins.
        DaggerInjector.get(application).inject(this);
        //spustit praci na pozadi
        new Thread(new ViewModelWorkerTask(this, 0)).start();
    }

    /**
     * Marked for main-thread use; it is an inner class that reads the outer view model's injected
     * fields.
     */
    @MainThread
    public final class LiveDataProvider {
        public LiveData<Integer> getPatternsCount() {
            return patternDao.getValidCountLiveData();
        }

        public LiveData<Integer> getQuiltCount() {
            return quiltDao.getValidCountLiveData();
        }

        public LiveData<Integer> getFabricCount() {
            return fabricExtendedRepository.getValidCountLiveData();
        }
    }
}
