/*
 * View model for the colours screen. It hands its MyApp to BaseViewModel, then asks the app
 * component to inject its own fields. The constructor is private, so Factory2 is how
 * ViewModelProvider builds it. The factory checks the fragment and that its application is a
 * MyApp. create accepts ColorsViewModel or any supertype and throws IllegalArgumentException for
 * other classes.
 */
package cz.belremex.quiltcat.ui.patterndetail.colors;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class ColorsViewModel extends BaseViewModel {

    private ColorsViewModel(@NonNull Application application) {
        // The cast to MyApp would throw ClassCastException for any other Application, which
        // Factory2's checkArgument prevents.
        super((MyApp) application);
        MyApp app = (MyApp) application;
        // Injection runs after the base constructor, so the base class is set up before injected
        // fields are filled.
        app.getAppComponent().inject(this);
    }

    public static class Factory2 implements ViewModelProvider.Factory {

        public final MyApp app;

        public Factory2(@NonNull Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            // requireActivity throws IllegalStateException for a detached fragment before the
            // unchecked getActivity() calls below can return null.
            fragment.requireActivity();
            fragment.requireActivity().getApplication();
            Preconditions.checkArgument(fragment.getActivity().getApplication() instanceof MyApp);
            app = ((MyApp) fragment.getActivity().getApplication());
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Same rule as the other factory: create(ViewModel.class) is accepted because
            // ViewModel is a supertype, and unrelated classes throw.
            if (modelClass.isAssignableFrom(ColorsViewModel.class)) {
                return (T) new ColorsViewModel(app);
            } else {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
        }
    }

}
