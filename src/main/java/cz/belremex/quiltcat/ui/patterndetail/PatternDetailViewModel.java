/*
 * Defines a pattern detail ViewModel and a factory that carries the application and a pattern id
 * string into its constructor. Factory2 resolves the application when it is constructed, so a
 * wrong application class fails early rather than inside create. create builds only this model
 * class.
 */
package cz.belremex.quiltcat.ui.patterndetail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class PatternDetailViewModel extends BaseViewModel {
    public PatternDetailViewModel(@NonNull MyApp app, @NonNull String patternId) {
        super(app);
    }

    public static class Factory2 implements ViewModelProvider.Factory {
        @NonNull
        public final String mParam;
        public final MyApp mMyApp;

        public Factory2(@NonNull Fragment fragment, @NonNull String param) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            Application app = fragment.requireActivity().getApplication();
            if (app instanceof MyApp) {
                mMyApp = (MyApp) app;
            } else {
                throw new IllegalArgumentException("Application musi byt " + MyApp.class.getName());
            }
            mParam = param;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Passes when modelClass is PatternDetailViewModel or a supertype of it, such as
            // ViewModel; any other class throws.
            if (modelClass.isAssignableFrom(PatternDetailViewModel.class)) {
                return (T) new PatternDetailViewModel(mMyApp, mParam);
            } else {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
        }
    }
}
