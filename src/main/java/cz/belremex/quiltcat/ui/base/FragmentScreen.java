/*
 * Fragment base that, once its view exists, fetches the OnBoarding and QxFirebaseAnalytics
 * instances and logs a screen view, then offers helpers for navigation, dialogs, titles, action
 * bar icons and purchase checks. Call order matters: getAnalytics, getOnBoarding and showHelp
 * throw until onViewCreated has run, and navigation and finish rely on requireView. Navigation,
 * dialog and purchase helpers catch exceptions and report them to Crashlytics, after which the
 * purchase checks fall back to fixed answers. The init hooks are empty and are not called from
 * this class.
 */
package cz.belremex.quiltcat.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.helpers.HelpBottomSheetDialog;
import cz.belremex.quiltcat.ui.MainActivity;

import timber.log.Timber;

/**
 * These functions should be always available on the Fragment because they are common for all fragments.
 * Create classes that will have these functions and will make them available to your fragment.
 */
public abstract class FragmentScreen extends Fragment {

    /**
     * Null until onViewCreated; read it through getAnalytics, which throws in that state instead
     * of returning null.
     */
    public QxFirebaseAnalytics analytics;
    public OnBoarding onBoarding;
    /**
     * Resolve fragment name for analytics.
     */
    @NonNull
    public abstract String getScreenName();

    @MainThread
    public void initViews() {
    }

    @MainThread
    public void initLiveData() {
    }

    @MainThread
    public void initModel() {
    }

    @MainThread
    public void initMenu() {
    }

    /**
     * Instance of FragmentScreen for accessing public functions inside sub-classes.
     */
    @NonNull
    public final FragmentScreen getFragment() {
        return this;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("on fragment create: %s %s", getClass().getSimpleName(), getScreenName());
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireContext holds here because the fragment is attached; both instances are fetched
        // again each time the view is recreated.
        onBoarding = OnBoarding.getInstance(requireContext());
        analytics = QxFirebaseAnalytics.getInstance(getContext());
        // One screen view is logged per view creation, so coming back from the back stack, which
        // recreates the view, logs again.
        analytics.logScreenView(this);
        Timber.d("on fragment view created: %s %s", getClass().getSimpleName(), getScreenName());
    }

    public void showHelp(@RawRes int resId) {
        HelpBottomSheetDialog.builder(getFragment()).show(resId);
        // getAnalytics throws if this runs before onViewCreated, but only after the help dialog
        // has already been shown.
        getAnalytics().logShowHelp(getScreenName());
    }

    /**
     * Shows the dialog in the given fragment manager.
     */
    public final void show(@NonNull FragmentManager fragmentManager, @NonNull DialogFragment dialog) {
        // The tag is the dialog's simple class name, so two dialogs of the same class share one
        // tag.
        dialog.show(fragmentManager, dialog.getClass().getSimpleName());
    }

    public final void finish() {
        // Unlike navigate this is not wrapped, so it throws when there is no view or no
        // NavController.
        Navigation.findNavController(requireView()).popBackStack();
    }

    @NonNull
    public final MyApp getApplication() {
        return (MyApp) getFragment().requireActivity().getApplication();
    }

    public final void displayActionBarBackArrowIcon() {
        if (getActivity() != null) {
            Preconditions.checkState(getActivity() instanceof MainActivity);
            ((MainActivity) getActivity()).displayActionBarBackArrowIcon();
        }
    }

    public final void displayActionBarHamburgerIcon() {
        // No null check: a detached fragment fails checkState, since null is not an instance of
        // MainActivity.
        Preconditions.checkState(getActivity() instanceof MainActivity);
        ((MainActivity) getActivity()).displayActionBarHamburgerIcon();
    }

    @NonNull
    public final QxFirebaseAnalytics getAnalytics() {
        if (analytics == null) {
            throw new IllegalStateException("funkce getAnalytics se vola drive nez probehlo onViewCreated");
        }
        return analytics;
    }

    @NonNull
    public final OnBoarding getOnBoarding() {
        if (onBoarding == null) {
            throw new IllegalStateException("funkce getOnBoarding se vola drive nez probehlo onViewCreated");
        }
        return onBoarding;
    }

    @MainThread
    public void setTitle(@StringRes int titleRes) {
        requireActivity().setTitle(titleRes);
    }

    @MainThread
    public void setTitle(@NonNull CharSequence title) {
        requireActivity().setTitle(title);
    }

    @MainThread
    public void setTitle(String title) {
        // A String argument, including a null literal, resolves to this overload because String is
        // more specific than CharSequence.
        requireActivity().setTitle(title);
    }

    public final boolean isBasicSubscription() {
        try {
            // Any failure, a detached fragment included, is recorded and reported as no
            // subscription.
            return getApplication().purchaseManager().isBasicSubscription(requireContext());
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
        return false;
    }

    @Deprecated
    public final boolean isShowAds() {
        try {
            boolean showAd = getApplication().purchaseManager().showAd(requireContext());
            Timber.d("isShowAds: %s", showAd);
            return showAd;
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
        // On failure ads are reported as shown, the opposite fallback from isBasicSubscription's
        // false.
        return true;
    }

    public final void navigate(@IdRes int destId) {
        try {
            // requireView throws when there is no view and that exception is recorded too, whereas
            // BaseFragment skips silently.
            Navigation.findNavController(requireView()).navigate(destId);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    public final void navigate(@IdRes int destId, @NonNull Bundle args) {
        try {
            Navigation.findNavController(requireView()).navigate(destId, args);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    // Vlastnim zpusobem resim navigaci
    public final void navigate(@IdRes int destId, Bundle args, Navigator.Extras navigatorExtras) {
        // Passes null NavOptions, so no extra options are added on top of what the graph defines.
        navigate(destId, args, null, navigatorExtras);
    }

    // Za ucelem oddelit navigaci - resi i exceptions
    public final void navigate(@IdRes int destId, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        try {
            Navigation.findNavController(requireView()).navigate(destId, args, navOptions, navigatorExtras);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    public void showErrorDialog(@StringRes int errId) {
        // getString runs outside the try of the String overload, so a detached fragment throws
        // here.
        showErrorDialog(getString(errId));
    }

    public void showErrorDialog(@NonNull String message) {
        try {
            // Uses the platform android.app.AlertDialog, while showInfoDialog uses the AppCompat
            // one, so the two dialogs may look different.
            new android.app.AlertDialog.Builder(requireContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    /**
     * Shows info dialog with android.R.string.ok button.
     *
     * @param messageRes info message resource id
     */
    public void showInfoDialog(@StringRes int messageRes) {
        showInfoDialog(getString(messageRes));
    }

    /**
     * Shows info dialog with android.R.string.ok button.
     *
     * @param message info message
     */
    public void showInfoDialog(String message) {
        try {
            new AlertDialog.Builder(requireContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    public void logLayout(@LayoutRes int layoutName) {
        try {
            // Logs the layout's full resource name next to R.string.resource_directory resolved
            // for the current configuration; an unknown id throws Resources.NotFoundException,
            // which is recorded.
            Timber.i("Layout: %s, values-xx %s", getResources().getResourceName(layoutName),
                    getString(R.string.resource_directory));
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }
}
