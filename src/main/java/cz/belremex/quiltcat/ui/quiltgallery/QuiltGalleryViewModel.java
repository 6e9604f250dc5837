/*
 * Loads the full list of quilts for the gallery and exposes it as LiveData. The factory checks
 * that the application is MyApp and builds the model with it. The constructor injects the
 * repository, and init() then reads all quilts on a new thread and posts the list to
 * quiltsLiveData for observers on the main thread.
 */
package cz.belremex.quiltcat.ui.quiltgallery;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.data.database.pojo.QuiltListItem;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.ui.base.BaseViewModelOld;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class QuiltGalleryViewModel extends BaseViewModelOld
{
    public static final class ViewModelFactory implements ViewModelProvider.Factory
    {
        @NonNull public final MyApp app;

        // Confirm is Application MyApp
        public ViewModelFactory(@NonNull final Fragment fragment) {
            Activity activity = fragment.getActivity();
            // A fragment that is not attached to an activity fails here with a
            // NullPointerException.
            Objects.requireNonNull(activity);
            Application application = activity.getApplication();
            if (!(application instanceof MyApp)) {
                throw new IllegalArgumentException("Application musi byt ".concat(MyApp.class.getName()));
            }
            this.app = (MyApp) application;
        }

        @SuppressWarnings("unchecked")
        @NotNull @Override public final <T extends ViewModel> T create(final Class<T> modelClass) {
            // isAssignableFrom also accepts supertypes such as ViewModel itself; any unrelated
            // class is rejected.
            if (modelClass.isAssignableFrom(QuiltGalleryViewModel.class)) {
                return (T) new QuiltGalleryViewModel(app);
            } else {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
        }
    }

    // Deps
    @Inject public DataRepository dataRepository;

    // LiveData
    public final MutableLiveData<List<QuiltListItem>> quiltsLiveData = new MutableLiveData<>();

    public QuiltGalleryViewModel(@NonNull MyApp app) {
        super(app);
        // Injection happens in the constructor, so dataRepository is set before init() can run.
        app.getAppComponent().inject(this);
    }

    public void init() {
        // Each call starts a new thread and a new query; if several posts are pending, only the
        // last value posted before the main thread runs is delivered.
        new Thread(() -> {
            List<QuiltListItem> allQuiltsList = dataRepository.Quilt.allQuilts();
            quiltsLiveData.postValue(allQuiltsList);
        }).start();
    }

    public LiveData<List<QuiltListItem>> liveDataQuilts() {
        return quiltsLiveData;
    }
}
