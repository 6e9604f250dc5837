/*
 * Provides the view model for the pattern cutting screen, plus a factory that builds it with the
 * MyApp instance of the hosting fragment's activity.
 */
package cz.belremex.quiltcat.ui.patterndetail.cutting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class PatternCutViewModel extends BaseViewModel {

    /**
     * The cast throws ClassCastException if the application is not a MyApp.
     */
    public PatternCutViewModel(@NonNull Application application) {
        super((MyApp) application);
    }

    public static class Factory2 implements ViewModelProvider.Factory {

        public final MyApp myApp;

        /**
         * getActivity() is null when the fragment is not attached, which makes the check throw
         * NullPointerException. A non-MyApp application fails checkArgument with
         * IllegalArgumentException.
         */
        public Factory2(@NonNull Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            Preconditions.checkArgument(
                    fragment.getActivity().getApplication() instanceof MyApp,
                    "aplikace musi byt instance MyApp");
            myApp = (MyApp) fragment.getActivity().getApplication();

        }

        @Override
        public @NotNull
        <T extends ViewModel> T create(Class<T> modelClass) {
            // isAssignableFrom accepts PatternCutViewModel itself or any of its supertypes, such
            // as ViewModel. Every other class is rejected.
            if (!modelClass.isAssignableFrom(PatternCutViewModel.class)) {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            return (T) new PatternCutViewModel(myApp);
        }
    }
}
