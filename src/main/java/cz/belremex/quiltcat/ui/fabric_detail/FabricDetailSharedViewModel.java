/*
 * Holds the one fabric being edited and shares it between the detail fragment and its tabs through
 * LiveData. setIdFabric stores the id in the SavedStateHandle and loads the fabric on a new
 * thread, then posts it to fabricLiveData. The setters change that held FabricUI and then either
 * post it again or write it to the repository on a new thread. fabric is null until the load
 * thread assigns it, so the setters need the load to have finished. The injected fields are filled
 * inside the constructor, so unit is ready for unitLiveData.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import android.app.Application;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.domain.models.Unit;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import timber.log.Timber;

@HiltViewModel
public class FabricDetailSharedViewModel extends AndroidViewModel {
    public final SavedStateHandle savedStateHandle;
    /**
     * Gives observers and data binding read-only LiveData views of the two fields below.
     */
    public final LiveDataProvider liveDataProvider;
    /**
     * Each change posts the same FabricUI object again, so observers receive that instance and not
     * a copy.
     */
    public final MutableLiveData<FabricUI> fabricLiveData;
    /**
     * Starts with the injected Unit's value; no method shown here changes it.
     */
    public final MutableLiveData<String> unitLiveData;

    /**
     * Zda nastaven ID fabric. Nastavuje se pouze jednou
     */
    public boolean idSet;

    /**
     * Null until the load thread started by setIdFabric assigns it.
     */
    public FabricUI fabric;

    @Inject
    public FabricExtendedRepository fabricExtendedRepository;
    @Inject
    public Unit unit;

    /**
     * Konstruktor
     *
     * @param application             Aplikace
     * @param aSavedStateHandle Zapamovatené hodnoty
     */
    @Inject
    public FabricDetailSharedViewModel(Application application,
                                       final SavedStateHandle aSavedStateHandle) {
        super(application);

        // false lets the first setIdFabric call store the id and load.
        idSet = false;

        liveDataProvider = new LiveDataProvider();
        savedStateHandle = aSavedStateHandle;
        fabricLiveData = new MutableLiveData<>();

        // Fills fabricExtendedRepository and unit here, because the next line needs unit and the
        // factory sets these fields only after the constructor returns.
        DaggerInjector.get(application).inject(this);

        unitLiveData = new MutableLiveData<>(unit.getUnit());
    }

    @AnyThread
    public void deleteFabric() {
        Timber.d("deleteFabric: %d", this.getIdFabric());

        // The id is read from saved state inside the thread; the method returns at once and tells
        // the caller nothing when the delete ends.
        final Thread threadDelete = new Thread(() -> {
            fabricExtendedRepository.delete(getIdFabric());

            Timber.i("Smazan fabric %d, setrid delete", getIdFabric());
        });

        threadDelete.start();
    }

    /**
     * @return ID pouziteho fabricu
     */
    public long getIdFabric() {
        //noinspection ConstantConditions
        return savedStateHandle.get(FabricDetailFragment.Param.ID_FABRIC);
    }

    @NonNull
    public LiveDataProvider getLiveData() {
        return liveDataProvider;
    }

    @AnyThread
    public Unit getUnitClass() {
        return unit;
    }

    /**
     * Aktualizace / vlozeni nove latky
     *
     * @param runAfterSave spusti se po ulozeni, muze byt {@code null}
     */
    @AnyThread
    public void saveFabric(final Runnable runAfterSave) {
        Timber.d("saveFabric: %d", this.getIdFabric());

        // The fabric is converted inside the thread, so the row written reflects the object when
        // the thread runs. runAfterSave then runs on that same worker thread, not on the main
        // thread.
        final Thread threadSave = new Thread(() -> {
            fabricExtendedRepository.update(FabricTableConverter.toTable(fabric));

            if (runAfterSave != null) runAfterSave.run();

            Timber.i("saveToServer %d, setrid save", getIdFabric());
        });

        threadSave.start();
    }

    /**
     * Like the setters below it, this changes the held fabric in memory and posts it; the database
     * is updated only by saveFabric or setName.
     */
    public void setFabricWidth(final Double selectedValue) {
        Timber.d("setFabricWidth: %f", selectedValue);

        fabric.setFabricWidth(selectedValue);
        // postValue may be called from any thread; observers get the value later on the main
        // thread, and only the last of several quick posts is delivered.
        fabricLiveData.postValue(fabric);
    }

    @AnyThread
    public void setFavorite(boolean favorite) {
        Timber.d("setFavorite: %b", favorite);
        // Changes only the held object, with no post and no save; the value is written on the next
        // saveFabric or setName.
        fabric.setFavorite(favorite);
    }

    /**
     * Nastaveni ID fabricu
     *
     * @param id ID fabricu
     */
    @MainThread
    public void setIdFabric(final long id) {
        // Guard for repeated calls. For example, after a rotation the fragment calls again with
        // the same id, idSet is already true, and no second load starts.
        if (!idSet) {
            idSet = true; // Pouze jednou
            // Stored before the load so that getIdFabric already returns this id for save, delete
            // and logging.
            savedStateHandle.set(FabricDetailFragment.Param.ID_FABRIC, id);

            // Nacist fabric
            final Thread threadLoad = new Thread(() -> {
                // The repository result is unwrapped with get() and converted to the UI model,
                // then assigned to the shared field that the setters modify.
                fabric = FabricTableConverter.toFabricUi(fabricExtendedRepository.get(id).get());

                // Poslat data do vsech observeru
                fabricLiveData.postValue(fabric);

                Timber.i("loadFabric %d, setrid load%s", id, " " + fabric.getName());
            });

            threadLoad.start();
        }
    }

    @AnyThread
    public void setName(final String name) {
        Timber.d("setName: %s", name);

        // The name goes onto the held object before the thread starts. Unlike the other setters,
        // nothing is posted, and the whole fabric is written, including any earlier unsaved
        // changes.
        fabric.setName(name);
        final Thread threadSetName = new Thread(() -> {
            fabricExtendedRepository.update(FabricTableConverter.toTable(fabric));

            Timber.i("setName %d, setrid nameule", getIdFabric());
        });

        threadSetName.start();
    }

    @MainThread
    public void setPrimaryColor(int primaryColor) {
        // Posted so observers redraw the chosen colour; the colour is not saved until saveFabric
        // or setName runs.
        fabric.setPrimaryColor(primaryColor);
        fabricLiveData.postValue(fabric);
    }

    public void setRealHeight(final Double selectedValue) {
        Timber.d("setRealHeight: %f", selectedValue);

        fabric.setRealHeight(selectedValue);
        fabricLiveData.postValue(fabric);
    }

    public void setRealWidth(final Double selectedValue) {
        Timber.d("setRealWidth: %f", selectedValue);

        fabric.setRealWidth(selectedValue);
        fabricLiveData.postValue(fabric);
    }

    public void setUnit(final @NonNull String unit) {
        Timber.d("setUnit: %s", unit);

        fabric.setUnit(unit);
        fabricLiveData.postValue(fabric);
    }

    /**
     * Non-static, so it reads the outer view model's LiveData fields; returning them as LiveData
     * keeps callers from setting values.
     */
    public class LiveDataProvider {
        @NonNull
        public LiveData<FabricUI> getFabric() {
            return fabricLiveData;
        }

        @AnyThread
        public LiveData<String> getUnit() {
            return unitLiveData;
        }
    }
}
