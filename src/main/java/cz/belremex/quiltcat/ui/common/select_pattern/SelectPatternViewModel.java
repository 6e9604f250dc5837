/*
 * Holds the data for the pattern picker: a tab list in MutableLiveData and a pattern list that
 * follows a grid filter. The main constructor gets the shared AppDatabase and starts a background
 * thread running DispatchRunnable, while the testing constructor takes a database and calls
 * initTabs on the caller's thread. initTabs posts three fixed tabs followed by one tab per grid.
 * getPatterns switches to a new query each time setFilter changes the filter.
 */
package cz.belremex.quiltcat.ui.common.select_pattern;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.pojo.PatternName;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.TestOnly;

import unnamed.DispatchRunnable;
import unnamed.PatternQueryFunction;

/**
 * View model for selecting patterns.
 */
public class SelectPatternViewModel extends ViewModel {

    public final AppDatabase database;
    /**
     * Starts with no value, so the switchMap in getPatterns emits nothing until setFilter is first
     * called.
     */
    public final MutableLiveData<String> filter = new MutableLiveData<>();
    public final MutableLiveData<List<PatternsViewModel.TabItem>> tabs = new MutableLiveData<>();
    public final LiveDataProvider live = new LiveDataProvider();

    public SelectPatternViewModel(@NonNull Context context) {
        this.database = AppDatabase.getInstance(context);
        // Runs on a plain new thread, so the view model is returned before that work finishes.
        new Thread(new DispatchRunnable(1, this, context)).start();
    }

    @VisibleForTesting
    public SelectPatternViewModel(@NonNull Context context, @NonNull AppDatabase db) {
        this.database = db;
        // Calls initTabs on the calling thread, so tabs are posted before the constructor returns.
        initTabs(context);
    }

    @TestOnly
    public void createGrids(@NonNull Context context) {
    }

    /**
     * Init tabs.
     */
    @WorkerThread
    @VisibleForTesting
    public void initTabs(@NonNull Context context) {
        // Example: with two grids stored, the list has five tabs: all, my, favourites (an icon
        // with an empty title), then the two grids in DAO order, each flagged with the negation of
        // its valid field.
        var tabsList = new ArrayList<PatternsViewModel.TabItem>();
        tabsList.add(new PatternsViewModel.TabItem("TAB_ALL", context.getString(R.string.tab_item_all), null, false));
        tabsList.add(new PatternsViewModel.TabItem("TAB_MY", context.getString(R.string.tab_item_my), null, false));
        tabsList.add(new PatternsViewModel.TabItem("TAB_FAVORITES", "", R.drawable.favorite_on, false));
        for (var gridtable : database.gridDao().getAll()) {
            tabsList.add(new PatternsViewModel.TabItem(gridtable.idGrid, gridtable.name, null, !gridtable.valid));
        }
        // postValue may be called from a worker thread; observers receive the list later on the
        // main thread.
        tabs.postValue(tabsList);
    }

    @MainThread
    public void setFilter(String grid) {
        // postValue delivers the value later on the main thread, so the pattern query switches
        // only after this method returns.
        this.filter.postValue(grid);
    }

    /**
     * Factory to create SelectPatternViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {

        public final Context context;

        @Inject
        public Factory(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // isAssignableFrom also accepts superclasses such as ViewModel itself; each call
            // builds a new instance, and ViewModelProvider keeps it cached.
            if (modelClass.isAssignableFrom(SelectPatternViewModel.class)) {
                return (T) new SelectPatternViewModel(context);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    /**
     * Read-only access to the view model's LiveData.
     */
    public class LiveDataProvider {

        public LiveData<List<PatternName>> getPatterns() {
            // Each call builds a new switchMap LiveData, so callers should observe the result once
            // rather than calling this again.
            return Transformations.switchMap(filter, new PatternQueryFunction(SelectPatternViewModel.this));
        }

        public LiveData<List<PatternsViewModel.TabItem>> getTabs() { return tabs; }
    }
}
