package cz.belremex.quiltcat.ui.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import timber.log.Timber;

import unnamed.BundleStateProvider;

/**
 * <p><b>Eliminates Boilerplate Code when working with SavedInstanceState</b></p>
 * <p>VIewModel, abych neduplikoval kod aplikace</p>
 * <p>Pokud chce pak dedic vic parametru, tak si pouzije vlastni saved state</p>
 */
public abstract class BaseSavedStateViewModel extends AndroidViewModel implements ViewModelFunctions {

    /** parametry se ukladaji pod timto stringem */
    protected static final String BUNDLE = "bundle";

    /**
     * Static: one instance shared by all subclasses, distinct from BaseViewModel.functions.
     */
    public static final ViewModelFunctionsImpl functions = new ViewModelFunctionsImpl();

    public final SavedStateHandle savedStateHandle;
    /**
     * Makes every setParam variant take effect only once, until resetParam clears it.
     */
    public boolean paramsSet = false;

    /**
     * @param key   key in the SavedStateHandle
     * @param value stored value
     * @return true, if first call, else false
     */
    public final boolean setParam(@NonNull String key, @Nullable String value) {
        if (paramsSet) {
            return false;
        }

        // Stored before onCreated runs so the subclass can read it from the handle.
        savedStateHandle.set(key, value);
        paramsSet = true;
        onCreated(savedStateHandle);
        return true;
    }

    /**
     * <b>Fill all viewmodel's required properties from the SavedStateHandle</b>
     */
    public void onCreated(@NonNull SavedStateHandle savedStateHandle) {
        Timber.e("neni implementovana metoda onCreated");
    }

    /**
     * Registers the bundle as the saved state provider under {@link #BUNDLE}.
     *
     * @return true, if first call, else false
     */
    public final boolean setParam(@NonNull Bundle bundle) {
        if (paramsSet) {
            return false;
        }

        // Set as a value so onCreated can read it, and also registered as a provider; setParamBundle
        // only stores the bundle directly.
        savedStateHandle.set(BUNDLE, bundle);
        BundleStateProvider savedStateProvider = new BundleStateProvider(bundle);
        savedStateHandle.setSavedStateProvider(BUNDLE, savedStateProvider);
        // Unlike the other variants, onCreated runs before paramsSet is true, so a nested setParam
        // call there still succeeds.
        onCreated(savedStateHandle);
        paramsSet = true;

        return true;
    }

    public final boolean setParamBundle(@NonNull Bundle bundle) {
        if (paramsSet) {
            return false;
        }

        savedStateHandle.set(BUNDLE, bundle);
        paramsSet = true;
        onCreated(savedStateHandle);
        return true;
    }

    public final SavedStateHandle getSavedStateHandle() {
        return savedStateHandle;
    }

    public BaseSavedStateViewModel(@NonNull Application application, @NonNull SavedStateHandle savedStateHandle) {
        super(application);
        this.savedStateHandle = savedStateHandle;
    }

    public void resetParam() {
        paramsSet = false;
        // Only the provider is removed; values stored with set() stay in the handle.
        savedStateHandle.clearSavedStateProvider(BUNDLE);
    }

    @Override
    public void runOnMainThread(@NonNull Runnable runnable) {
        functions.runOnMainThread(runnable);
    }

    @Override
    public void runOnWorkerThread(@NonNull Runnable runnable) {
        functions.runOnWorkerThread(runnable);
    }
}
