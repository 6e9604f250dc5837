/*
 * Holds the state for the pattern cutting view: the pattern id, its color map, and two LiveData
 * streams for the rendered bitmap and the pattern name. Construction injects the repository,
 * device and resources, stores the id and color map, and then starts a background thread running
 * WorkerTask. The fragment observes the streams through the read-only getters. Instances are built
 * through ViewModelFactory, which takes the application from the hosting fragment's activity.
 */
package cz.belremex.quiltcat.ui.pattern_view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.ui.base.BaseViewModelOld;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.WorkerTask;

public class PatternViewViewModel extends BaseViewModelOld {

// ------------------------------ FIELDS ------------------------------

    public final MutableLiveData<Bitmap> bitmapView = new MutableLiveData<>();
    public final MutableLiveData<String> patternName = new MutableLiveData<>();

    @Inject MyDevice device;
    @Inject public Resources resources;
    @Inject public DataRepository patternRepository;

    public final String patternId;
    public final ColorMap colorMap;

// --------------------------- CONSTRUCTORS ---------------------------

    public PatternViewViewModel(@NonNull MyApp app, @NonNull String patternId, @NonNull ColorMap colorMap) {
        super(app);
        // Both arguments are checked before injection, so a null id or color map throws
        // NullPointerException before any thread starts.
        Preconditions.checkNotNull(patternId);
        Preconditions.checkNotNull(colorMap);
        app.getAppComponent().inject(this);
        // The fields are assigned before Thread.start, which guarantees that the new thread sees
        // them.
        this.patternId = patternId;
        this.colorMap = colorMap;

        new Thread(new WorkerTask(this, 2)).start();
    }

// --------------------- GETTER / SETTER METHODS ---------------------

    public LiveData<Bitmap> liveDataBitmapView() {
        return bitmapView;
    }

    public LiveData<String> liveDataPatternName() {
        return patternName;
    }

    public static final class ViewModelFactory implements ViewModelProvider.Factory {

        // ------------------------------ FIELDS ------------------------------

        @NonNull
        public final MyApp app;
        @NonNull
        public final String patternId;
        public final ColorMap colorMap;

        // --------------------------- CONSTRUCTORS ---------------------------

        public ViewModelFactory(@NonNull Fragment fragment, @NonNull String patternId, @NonNull ColorMap colorMap) {
            Preconditions.checkNotNull(fragment);
            // checkArgument throws IllegalArgumentException when the application is not a MyApp,
            // which the view model needs for its component.
            Preconditions.checkArgument(fragment.requireActivity().getApplication() instanceof MyApp);
            Preconditions.checkNotNull(colorMap);
            this.app = (MyApp) fragment.requireActivity().getApplication();
            this.patternId = patternId;
            this.colorMap = colorMap;
        }

        // -------------------------- OTHER METHODS --------------------------

        @SuppressWarnings("unchecked")
        @NotNull
        @Override
        public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // isAssignableFrom also accepts a supertype request such as ViewModel.class. Any other
            // class throws.
            if (modelClass.isAssignableFrom(PatternViewViewModel.class)) {
                return (T) new PatternViewViewModel(this.app, this.patternId, this.colorMap);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

    }
// --------------------------- END OF INNER CLASSES ---------------------------

}
