/*
 * Deprecated fragment base bound to a view model of type T. onCreate runs the injection hook
 * before super.onCreate, then stores the model from onProvideViewModel, and onActivityCreated
 * calls onLiveDataObserve afterwards, so observers always find the model already set. The
 * navigation helpers look up the NavController from the fragment's view, skip the call when there
 * is no view, and record any exception to Crashlytics instead of throwing. The title and action
 * bar helpers forward to the host activity, which must be MainActivity for the icon helpers.
 */
package cz.belremex.quiltcat.ui.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.MainActivity;

/** Fragment s vlastnim modelem */
@Deprecated
public abstract class BaseFragment<T extends BaseViewModelOld> extends Fragment {

    /** Reference na model pro patricny fragment. Nastavi se vzdy v metode onCreate. */
    protected T model;

    public BaseFragment() {
        super();
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Does nothing when detached; when attached, checkState throws IllegalStateException unless
     * the host is MainActivity.
     */
    public final void displayActionBarBackArrowIcon() {
        if (getActivity() != null) {
            Preconditions.checkState(getActivity() instanceof MainActivity);
            ((MainActivity) getActivity()).displayActionBarBackArrowIcon();
        }
    }

    /**
     * There is no null check here: a detached fragment fails checkState, because null is not an
     * instance of MainActivity.
     */
    public final void displayActionBarHamburgerIcon() {
        Preconditions.checkState(getActivity() instanceof MainActivity);
        ((MainActivity) getActivity()).displayActionBarHamburgerIcon();
    }

    @NonNull
    public final MyApp getApplication() {
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // assumes the application class is MyApp.
        return (MyApp) requireActivity().getApplication();
    }

    /** Reference na model pro patricny fragment. Nastavi se vzdy v metode onCreate. */
    public final T getModel() {
        return model;
    }

    @Override
    @MainThread
    @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has assigned the model, so subclasses can observe its live data here
        // without a null check.
        onLiveDataObserve();
    }

    /**
     * The default false means the press is not consumed; nothing in this class calls it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first, so dependencies are in place before super.onCreate and before
        // onProvideViewModel builds the model.
        onPerformDependencyInjection();
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, recreation included, so the model is reassigned each time;
        // getModel returns null before this point.
        model = onProvideViewModel();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @MainThread
    public void onLiveDataObserve() {
    }

    public void onPerformDependencyInjection() {
    }

    public abstract T onProvideViewModel();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @MainThread
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @MainThread
    public final void setTitle(@StringRes int titleRes) {
        // requireActivity makes this throw when detached, whereas the String overload skips
        // silently.
        requireActivity().setTitle(titleRes);
    }

    public final void setTitle(@NonNull String title) {
        // A null title throws NullPointerException even when detached; a non-null title is dropped
        // without notice if there is no activity.
        Preconditions.checkNotNull(title);
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    // Vlastnim zpusobem resim navigaci
    public final void navigate(@IdRes int destId) {
        try {
            // Before onCreateView or after the view is destroyed getView is null, and the
            // navigation is skipped without any record.
            if (getView() != null) {
                Navigation.findNavController(getView()).navigate(destId);
            }
        } catch (Exception e) {
            // Failures, such as a destination unknown to the current graph, are recorded rather
            // than crashing the app.
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    // Vlastnim zpusobem resim navigaci
    public final void navigate(@IdRes int destId, Bundle args) {
        try {
            if (getView() != null) {
                Navigation.findNavController(getView()).navigate(destId, args);
            }
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    // Vlastnim zpusobem resim navigaci
    public final void navigate(
            @IdRes int destId, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        try {
            if (getView() != null) {
                Navigation.findNavController(getView()).navigate(destId, args, navOptions, navigatorExtras);
            }
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    // Vlastnim zpusobem resim navigaci
    public final void popBackStack() {
        try {
            if (getView() != null) {
                Navigation.findNavController(getView()).popBackStack();
            }
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    /**
     * Registers a back press callback bound to this fragment's lifecycle
     * that navigates up in the navigation graph.
     */
    public void setLogBackPressed(@NonNull String tag) {
        // Enabled from the start and registered with this fragment as lifecycle owner, so it only
        // intercepts back presses while the fragment is at least started and is removed when it is
        // destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Each call to setLogBackPressed adds another callback; the most recently added
                // enabled one handles the press.
                NavHostFragment.findNavController(BaseFragment.this).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
