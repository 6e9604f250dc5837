/*
 * Provides the view model for the pattern detail screen, plus a factory that builds it with the
 * MyApp instance of the hosting fragment's activity.
 */
package cz.belremex.quiltcat.ui.patterndetail.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.base.BaseViewModelOld;

import org.jetbrains.annotations.NotNull;

import unnamed.MessageBuilder;

public class DetailViewModel extends BaseViewModelOld {

    public DetailViewModel(MyApp myApp) {
        super(myApp);
    }

    public static class Factory2 implements ViewModelProvider.Factory {

        public final MyApp myApp;

        /**
         * requireActivity throws IllegalStateException when the fragment is detached. A non-MyApp
         * application also fails with IllegalStateException, whose message ends in the MyApp class
         * name.
         */
        public Factory2(@NonNull Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            Application application = fragment.requireActivity().getApplication();
            Preconditions.checkState(application instanceof MyApp,
                    MessageBuilder.v("Application musi byt ")
                            .append(MyApp.class.getName()).toString());
            myApp = (MyApp) application;
        }

        @Override
        public @NotNull
        <T extends ViewModel> T create(Class<T> modelClass) {
            // Accepts DetailViewModel or any of its supertypes. Any other requested class gets
            // IllegalArgumentException.
            if (!modelClass.isAssignableFrom(DetailViewModel.class)) {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            return (T) new DetailViewModel(myApp);
        }
    }
}
