/*
 * Loads one pattern by id from PatternRepository, then publishes a UiDetail summary and a square
 * preview Bitmap through two MutableLiveData fields, which LiveDataProvider exposes read-only.
 * init, save, deletePattern and resetPattern each start a new Thread that runs a task object given
 * this view model, so callers never block. Results come back with postValue, which works from
 * those threads. patternTable holds the last loaded row and is shared between those threads. The
 * nested Factory exists because the constructor needs patternId as well as the Application.
 */
package cz.belremex.quiltcat.ui.pattern_info.detail;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.usecase.bitmap.Mapper;
import cz.belremex.quiltcat.domain.usecase.bitmap.QxBitmapBuilder;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.TestOnly;

import timber.log.Timber;

import unnamed.DeletePatternTask;
import unnamed.InitTask;
import unnamed.ResetPatternTask;
import unnamed.SaveTask;

public class PatternDetailViewModel extends AndroidViewModel {
    /**
     * Set by DaggerInjector in the constructor through the members injector, and null before that
     * call.
     */
    @Inject public PatternRepository patternRepository;

    @NonNull
    public final String patternId;
    /**
     * Returns the same two MutableLiveData objects, typed as LiveData so observers cannot post
     * values.
     */
    public final LiveDataProvider live = new LiveDataProvider();
    public final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();
    public final MutableLiveData<UiDetail> uiDetailData = new MutableLiveData<>();
    /**
     * Written by both initAsync and updateUiDetail from background threads.
     */
    public PatternTable patternTable;

    public PatternDetailViewModel(Application application, String patternId) {
        super(application);

        this.patternId = patternId;

        // Must run before any task thread touches patternRepository.
        DaggerInjector.get(application).inject(this);

        Timber.i("PatternDetailViewModel: %s", patternId);
    }

    /**
     * Builds a square bitmap whose side is the dimension resource in pixels; for example, 200dp at
     * density 2 gives 400 by 400. Any exception inside the try, such as bad JSON or a null bitmap,
     * is recorded with patternId and the raw JSON as custom keys, and bitmapData keeps its
     * previous value.
     */
    public final void renderPatternBitmap(@NonNull PatternTable patternTab) {
        // This check sits outside the try, so a null table throws to the caller instead of being
        // recorded.
        Preconditions.checkNotNull(patternTab, "patternTable is null");

        try {
            JsonPattern pattern = patternTab.asJson();

            int imageSize = getApplication().getResources().getDimensionPixelSize(R.dimen.pattern_detail_image_size);

            QxBitmapBuilder builder = new QxBitmapBuilder()
                .width(imageSize).height(imageSize).parts(Mapper.mapToListParts(pattern));

            Bitmap bitmap = builder.createBitmap();
            Preconditions.checkNotNull(bitmap, "bitmap is null");

            // postValue is used because this runs off the main thread, where setValue would throw;
            // if several posts arrive before the main thread runs, only the last is delivered.
            bitmapData.postValue(bitmap);
        } catch (Exception e) {
            QxFirebaseCrashlytics.setCustomKey("patternId", patternId);
            QxFirebaseCrashlytics.setCustomKey("json", patternTab.getJson());

            QxFirebaseCrashlytics.recordException(e);
        }
    }

    /**
     * A null table throws IllegalArgumentException with the message "PatternDetailViewModel:
     * pattern <id> not found", which initAsync catches before any rendering starts.
     */
    @WorkerThread
    public final void updateUiDetail(PatternTable patternTable) {
        if (patternTable == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("PatternDetailViewModel: pattern ");
            builder.append(patternId).append(" not found");

            throw new IllegalArgumentException(builder.toString());
        }

        this.patternTable = patternTable;
        UiDetail uiDetail = UiDetail.builder()
            .idPattern(patternTable.getIdPattern())
            .system(patternTable.getSystem())
            .name(patternTable.getName())
            .numberOfPieces(patternTable.getPieces())
            .numberOfPatches(patternTable.getPatches())
            .numberOfColors(patternTable.getColors())
            .favorite(patternTable.isOblibeny())
            .build();

        uiDetailData.postValue(uiDetail);
    }

    /**
     * Returns at once; the id and the runnable go to DeletePatternTask on a new thread.
     */
    @AnyThread
    public void deletePattern(@NonNull String patternId, @NonNull Runnable runnable) {
        Runnable task = new DeletePatternTask(this, patternId, runnable);
        Thread job = new Thread(task);

        // TBD: pouzit ExecutorService
        job.start();
    }

    public void init() {
        Timber.i("init: %s", patternId);

        Runnable task = new InitTask(this, 2);
        Thread job = new Thread(task);

        job.start();
    }

    /**
     * Synchronized, so overlapping loads from repeated resumes run one at a time. Returns false
     * only if the lookup or updateUiDetail throws; renderPatternBitmap catches its own errors, so
     * a failed render still returns true.
     */
    @VisibleForTesting
    @WorkerThread
    public synchronized boolean initAsync() {
        Timber.i("initAsync: %s", patternId);
        boolean r = false;

        try {
            // A null result is stored here and then rejected by updateUiDetail on the next line.
            patternTable = patternRepository.get(patternId);
            updateUiDetail(patternTable);
            renderPatternBitmap(patternTable);

            r = true;
        } catch (Exception e) {
            QxFirebaseCrashlytics.setCustomKey("patternId", patternId);
            // The JSON key and the row dump are only available when the lookup returned a row.
            if (patternTable != null) {
                QxFirebaseCrashlytics.setCustomKey("json", patternTable.getJson());
            }

            if (patternTable != null) {
                QxFirebaseCrashlytics.log("PatternTable: %s", patternTable.toString());
            } else {
                QxFirebaseCrashlytics.log("PatternTable je null");
            }

            QxFirebaseCrashlytics.recordException(e);
        }

        return r;
    }

    @AnyThread
    public void resetPattern(@NonNull String patternId) {
        // Returns at once; ResetPatternTask runs on a new thread.
        Runnable task = new ResetPatternTask(0, this, patternId);
        Thread job = new Thread(task);

        // TBD: pouzit ExecutorService
        job.start();
    }

    /**
     * Returns at once; the UiDetail object is handed to SaveTask on a new thread.
     */
    public void save(UiDetail uiDetailToSave) {
        Runnable task = new SaveTask(2, this, uiDetailToSave);
        Thread job = new Thread(task);

        // TBD: pouzit ExecutorService
        job.start();
    }

    /**
     * Throws IllegalStateException for every argument value.
     */
    @AnyThread
    @TestOnly
    public void setProduct(int product) {
        throw new IllegalStateException("setProdukt je dovoleny pouze pri DEBUG");
    }

    public class LiveDataProvider {

        public LiveData<Bitmap> bitmapLiveData() {
            return PatternDetailViewModel.this.bitmapData;
        }

        public LiveData<UiDetail> uiDetailLiveData() {
            return PatternDetailViewModel.this.uiDetailData;
        }
    }

    /**
     * Needed because ViewModelProvider's default path cannot supply patternId to the constructor.
     */
    public static class Factory implements ViewModelProvider.Factory {
        public final Application application;
        public final String patternId;

        @Inject
        public Factory(@NonNull @ApplicationContext Context context, @NonNull String patternId) {
            Preconditions.checkNotNull(context);

            // Keeping the application context means the view model, which outlives activities,
            // does not hold on to an activity.
            this.application = (Application) context.getApplicationContext();
            this.patternId = patternId;
        }

        @SuppressWarnings("unchecked")
        @NotNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // isAssignableFrom accepts PatternDetailViewModel or any supertype such as ViewModel;
            // any other class throws.
            if (modelClass.isAssignableFrom(PatternDetailViewModel.class)) {
                return (T) new PatternDetailViewModel(application, patternId);
            }

            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
