/*
 * Backs the patterns screen with two LiveData streams: a filter string that is switch-mapped into
 * a list of pattern names, and a tab list built from the database. The constructor opens the
 * database singleton and starts a background thread that runs ApplyColorTask with this model.
 * initTabs fills the tab list on a worker thread, and LiveDataProvider.getTabs reads it back.
 * setFilter pushes the values that drive getPatterns, and echeckPatternLimit checks the
 * saved-pattern count against a remote-config maximum and reports through a listener.
 */
package cz.belremex.quiltcat.ui.patterns;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.DrawableRes;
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
import cz.belremex.quiltcat.core.develop.GenerateGrid;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.GridTable;
import cz.belremex.quiltcat.data.database.pojo.PatternName;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.TestOnly;

import timber.log.Timber;

import unnamed.ApplyColorTask;
import unnamed.PatternsTabLiveDataFunction;

public class PatternsViewModel extends ViewModel {
    public final AppDatabase database;
    /**
     * Current filter text; each new value re-runs the query chosen by PatternsTabLiveDataFunction
     * through the switchMap in getPatterns.
     */
    public final MutableLiveData<String> filter = new MutableLiveData<>();
    public final LiveDataProvider live = new LiveDataProvider();
    public final MutableLiveData<List<TabItem>> tabs = new MutableLiveData<>();

    public static class Factory implements ViewModelProvider.Factory {
        public final Context context;

        @Inject
        public Factory(Context context2) {
            this.context = context2;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // True for PatternsViewModel itself or any supertype such as ViewModel.class; a
            // request for an unrelated class falls through to the exception.
            if (modelClass.isAssignableFrom(PatternsViewModel.class)) {
                return (T) new PatternsViewModel(this.context);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    @MainThread
    public class LiveDataProvider {
        public LiveDataProvider() {
        }

        /**
         * Each call builds a new switchMap over filter, so callers get separate LiveData objects;
         * nothing is emitted until filter has been given a value.
         */
        public LiveData<List<PatternName>> getPatterns() {
            return Transformations.switchMap(PatternsViewModel.this.filter, new PatternsTabLiveDataFunction(PatternsViewModel.this));
        }

        public LiveData<List<TabItem>> getTabs() {
            return PatternsViewModel.this.tabs;
        }
    }

    public static class TabItem {
        public final String id;
        @DrawableRes
        public final Integer icon;
        public final String title;
        public final boolean subscription;

        public TabItem(String id2, String title2, @DrawableRes Integer icon2, boolean subscription2) {
            this.id = id2;
            this.title = title2;
            this.icon = icon2;
            this.subscription = subscription2;
        }

        @DrawableRes
        public Integer getIcon() {
            return this.icon;
        }

        public String getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public boolean isFree() {
            return !this.subscription;
        }

        /**
         * A tab shows an icon only when a drawable id was passed; the text tabs pass null.
         */
        public boolean isIcon() {
            return this.icon != null;
        }

        public boolean isSubscription() {
            return this.subscription;
        }
    }

    public PatternsViewModel(@NonNull Context context) {
        this.database = AppDatabase.getInstance(context);
        new Thread(new ApplyColorTask(this, context, 1)).start();
    }

    @TestOnly
    public void createGrids(@NonNull Context context) {
        GenerateGrid.generateGrids(context);
    }

    @AnyThread
    public void echeckPatternLimit(boolean hasSubscription, @NonNull CheckLimitListener limitListener) {
        // Subscribers skip the database, and the listener runs synchronously on the caller's
        // thread; otherwise it is called from a new background thread, so listeners must not touch
        // views directly.
        if (hasSubscription) {
            Timber.d("Uzivatel ma aktivni subscription, limit se nekontroluje");
            limitListener.onLimitNotReached();
            return;
        }
        new Thread() {
            @Override
            public final void run() {
                int count = database.patternDao().getMyCount();
                int limit = QxFirebaseRemoteConfig.patternMax();
                // A count equal to the limit already counts as reached: with limit 10 and 10 saved
                // patterns, onLimitReached(10, 10) is called.
                if (count >= limit) {
                    Timber.i("Dosazeno limitu poctu bloku count=%d, limit=%d", Integer.valueOf(count), Integer.valueOf(limit));
                    limitListener.onLimitReached(limit, count);
                    return;
                }
                Timber.d("Limit poctu bloku neni dosazen count=%d, limit=%d", Integer.valueOf(count), Integer.valueOf(limit));
                limitListener.onLimitNotReached();
            }
        }.start();
    }

    @Deprecated
    public void importFirebasePatterns() {
    }

    @WorkerThread
    @VisibleForTesting
    public void initTabs(@NonNull Context context) {
        List<TabItem> list = new ArrayList<>();
        list.add(new TabItem("TAB_ALL", context.getString(R.string.tab_item_all), null, false));
        list.add(new TabItem("TAB_MY", context.getString(R.string.tab_item_my), null, false));
        // The favorites tab has an empty title and is told apart by its icon instead.
        list.add(new TabItem("TAB_FAVORITES", "", Integer.valueOf(R.drawable.favorite_on), false));
        for (GridTable grid : this.database.gridDao().getAll()) {
            // Each grid becomes a tab keyed by its id; a grid that is not valid is marked as a
            // subscription tab, so isFree returns false for it.
            list.add(new TabItem(grid.idGrid, grid.name, null, !grid.valid.booleanValue()));
        }
        // postValue rather than setValue because this method runs off the main thread.
        this.tabs.postValue(list);
    }

    @MainThread
    public void setFilter(String filter2) {
        Timber.d("setFilter: %s", filter2);
        // postValue hands the value to the main thread later; if several values are posted before
        // that happens, observers see only the last one.
        this.filter.postValue(filter2);
    }
}
