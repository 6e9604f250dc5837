/*
 * View model for the sewing advisor fragment, holding only the MyApp given to its base class. Its
 * Factory resolves MyApp from the fragment's activity when the factory is constructed. The
 * constructor fails with NullPointerException for a null fragment and with
 * IllegalArgumentException if the application is another type. create builds the model only when
 * asked for PatternSewAdvisorViewModel or one of its supertypes.
 */
package cz.belremex.quiltcat.ui.patterndetail.advisor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.base.BaseViewModelOld;

import org.jetbrains.annotations.NotNull;

public class PatternSewAdvisorViewModel extends BaseViewModelOld {
    public PatternSewAdvisorViewModel(@NonNull MyApp app) {
        super(app);
    }
    public static class Factory implements ViewModelProvider.Factory {

        public final MyApp app;


        public Factory(@NonNull Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            // getActivity() is not checked for null here, so the fragment must already be attached
            // when the factory is built.
            Preconditions.checkArgument(fragment.getActivity().getApplication() instanceof MyApp, "aplikace musi byt instance MyApp");
            app = ((MyApp) fragment.getActivity().getApplication());
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // isAssignableFrom accepts the class itself or a supertype; for example,
            // create(ViewModel.class) succeeds, while an unrelated view model class throws, which
            // keeps the unchecked cast correct.
            if (modelClass.isAssignableFrom(PatternSewAdvisorViewModel.class)) {
                return (T) new PatternSewAdvisorViewModel(app);
            } else {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
        }
    }
}
