/*
 * Home screen that shows counts of patterns, quilts and fabrics from HomeViewModel and navigates
 * to those sections and to help, settings and the shop. onViewCreated sets up the ad view and then
 * runs initModel, initLiveData, initViews and initMenu in that order, because the later steps read
 * the viewModel that initModel creates. It then may ask for an app review and starts a background
 * HomeWorkerTask thread. While the fragment is resumed the screen orientation is unlocked, and
 * onPause restores the orientation saved in onResume.
 */
package cz.belremex.quiltcat.ui.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentHomeLayoutBinding;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.utility_old.MyReviewManager;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.BaseScreenFragment;
import unnamed.HomeWorkerTask;
import unnamed.PatternsCountObserver;
import unnamed.QuiltCountObserver;
import unnamed.FabricCountObserver;
import unnamed.PurchasesObserver;

@AndroidEntryPoint
public class HomeFragment extends BaseScreenFragment {

    @Inject
    public PremiumAccessManager premiumAccessManager;

    @Inject
    public Billing2 billing;
    @Inject
    public QxFirebaseAnalytics firebaseAnalytics;
    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that span.
     */
    public FragmentHomeLayoutBinding binding;
    public HomeViewModel viewModel;
    /**
     * Registered with the view lifecycle owner, so the activity removes it when this view is
     * destroyed.
     */
    public HomeMenuProvider menuProvider;
    /**
     * The orientation the activity requested before onResume unlocked it; onPause puts it back.
     */
    public int savedOrientation;

    @NonNull
    @Override
    public String getScreenName() {
        return "Home";
    }

    @Override
    public void initLiveData() {
        // Every observer is bound to the view lifecycle owner, so observation stops when the view
        // is destroyed and starts again with a new view.
        viewModel.live.getPatternsCount().observe(getViewLifecycleOwner(), new PatternsCountObserver(this));
        viewModel.live.getQuiltCount().observe(getViewLifecycleOwner(), new QuiltCountObserver(this));
        viewModel.live.getFabricCount().observe(getViewLifecycleOwner(), new FabricCountObserver(this));

        billing.live().purchases().observe(getViewLifecycleOwner(), new PurchasesObserver(this, 0));
    }

    @Override
    public void initMenu() {
        requireActivity().setTitle(R.string.home_title);
        requireActivity().invalidateOptionsMenu();
        // The subscription state is read once here; onPrepareMenu uses this stored value to show
        // or hide the shop item.
        menuProvider = new HomeMenuProvider(isBasicSubscription());
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner());
    }

    @Override
    public void initModel() {
        // Scoped to this fragment, so the same HomeViewModel is returned for as long as the
        // fragment keeps its ViewModelStore.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void initViews() {
        binding.setModel(viewModel);
        binding.setHandler(new ClickHandler());
        // Data binding needs a lifecycle owner to observe LiveData referenced from the layout.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy; binding must not be used after
        // this.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        requireActivity().setRequestedOrientation(savedOrientation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved before the change so onPause can restore it.
        savedOrientation = requireActivity().getRequestedOrientation();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses binding, so it must come after onCreateView has inflated the layout.
        premiumAccessManager.setAdView(this, binding.adViewHome);

        initModel();
        initLiveData();
        initViews();
        initMenu();

        // Any exception from the review check or request is only recorded to Crashlytics, so the
        // screen still opens.
        try {
            if (!OnBoarding.getInstance(requireContext()).reviewIsDone()) {
                MyReviewManager.getInstance().askForReview(requireActivity());
            }
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }

        // A new thread is started every time the view is created, including after returning to
        // this screen.
        new Thread(new HomeWorkerTask(this, 1)).start();
    }

    /**
     * Bound to the layout through setHandler; each method takes the clicked View so the layout can
     * use it as a click callback, logs the button name to analytics and then navigates.
     */
    public class ClickHandler {
        public void onPatternsClick(View view) {
            firebaseAnalytics.logClickButton(getFragment(), "patterns");
            navigate(R.id.patternsFragment);
        }

        public void onQuiltsClick(View view) {
            firebaseAnalytics.logClickButton(getFragment(), "quilts");
            navigate(R.id.action_homeFragment_to_quiltgalleryFragment);
        }

        public void onFabricsClick(View view) {
            firebaseAnalytics.logClickButton(getFragment(), "fabrics");
            navigate(R.id.fabricStashFragment);
        }
    }

    public final class HomeMenuProvider implements MenuProvider {
        public boolean basicSubscription;

        public HomeMenuProvider(boolean basicSubscription) {
            this.basicSubscription = basicSubscription;
        }

        @Override
        public final void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // Clears every item already in the menu before inflating, so only this screen's items
            // are shown.
            menu.clear();
            menuInflater.inflate(R.menu.home_fragment_menu, menu);
        }

        @Override
        public final boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Returns true for the three handled items and false for any other item, so other
            // handlers can still process it.
            if (menuItem.getItemId() == R.id.menu_item_help) {
                showHelp(R.raw.home);
                return true;
            } else if (menuItem.getItemId() == R.id.menu_item_settings) {
                navigate(R.id.open_settings_fragment);
                return true;
            } else if (menuItem.getItemId() == R.id.menu_item_shop) {
                navigate(R.id.shopFragment);
                return true;
            } else {
                Timber.e("HomeFragment: unknown menu item selected: %s", menuItem.getItemId());
                return false;
            }
        }

        @Override
        public final void onPrepareMenu(@NonNull Menu menu) {
            MenuProvider.super.onPrepareMenu(menu);
            // The shop item is visible only when basicSubscription was true when this provider was
            // created.
            menu.findItem(R.id.menu_item_shop).setVisible(basicSubscription);
        }
    }
}
