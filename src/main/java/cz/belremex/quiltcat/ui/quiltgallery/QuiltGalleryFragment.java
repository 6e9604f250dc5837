/*
 * Hosts the quilt gallery screen: a two-column staggered grid of quilts, a banner ad, a floating
 * button and a menu item for creating a quilt. When the view is created it wires the ad, the
 * button and the grid, and calls model.init(), which loads the quilt list in the background. The
 * list is then observed through TabsObserver. Creating a quilt goes through a limit check:
 * checkQuiltLimit builds a LimitMax from the "quilt_max" remote config value, LimitCheckTask
 * counts stored quilts off the main thread, and a QuiltLimitListener decides from the result
 * whether to open the designer. The injected fields are read in onViewCreated and checkQuiltLimit.
 */
package cz.belremex.quiltcat.ui.quiltgallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.os.AsyncTaskFragment;
import cz.belremex.quiltcat.app.limits.LimitMax;
import cz.belremex.quiltcat.app.limits.OnCheckLimitCompleteListener;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.ui.base.BaseFragment;

import javax.inject.Inject;

import unnamed.FabClickListener;
import unnamed.SpacingItemDecoration;
import unnamed.TabsObserver;

public class QuiltGalleryFragment extends BaseFragment<QuiltGalleryViewModel>
{
    @Inject public PremiumAccessManager premiumAccessManager;
    @Inject public DataRepository dataRepository;
    @Inject public QxFirebaseRemoteConfig remoteConfig;

    /**
     * Assigned in onViewCreated and replaced each time the view is recreated; null before the
     * first view exists.
     */
    public MasonryAdapter masonryAdapter;

    /**
     * The factory supplies the MyApp instance. ViewModelProvider keyed on this fragment returns
     * the same model for the fragment's whole life, including across configuration changes.
     */
    @Override public QuiltGalleryViewModel onProvideViewModel() {
        QuiltGalleryViewModel.ViewModelFactory factory = new QuiltGalleryViewModel.ViewModelFactory(this);
        return new ViewModelProvider(this, factory).get(QuiltGalleryViewModel.class);
    }

    @Deprecated
    public static void navigateHere(@NonNull final Activity activity) {
        try {
            // Failures, such as no nav host with that id in the activity, are recorded rather than
            // thrown.
            Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(R.id.quiltgalleryFragment);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    /**
     * With an active subscription the verifier is built to always succeed, so the quilt count
     * never blocks a subscriber.
     */
    public final void checkQuiltLimit() {
        final LimitMax verifier = new LimitMax.Builder()
                .withConfig(remoteConfig, "quilt_max")
                .withAlwaysSuccess(premiumAccessManager.isSubscription())
                .build();

        @SuppressLint("StaticFieldLeak")
        // Bezpecna reference protoze ve fragentove AsyncTask
        AsyncTaskFragment task = new LimitCheckTask(this, verifier);
        //noinspection unchecked
        task.execute(new Void[0]);
    }

    @Override public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayActionBarHamburgerIcon();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setLogBackPressed("Quilt gallery");
        QxFirebaseAnalytics.getInstance(getContext()).logScreenView("Quilt gallery", this);
    }

    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.quilt_gallery_fragment_menu, menu);
    }

    @Override public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quilt_gallery_fragment, container, false);
    }

    @Override public void onLiveDataObserve() {
        super.onLiveDataObserve();
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed and a
        // recreated view gets a fresh observer.
        model.liveDataQuilts().observe(getViewLifecycleOwner(), new TabsObserver(this, 0));
    }

    @Override public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The create item is consumed here; every other item falls through to the base class.
        if (item.getItemId() == R.id.item_createQuilt) {
            item.getActionView();
            checkQuiltLimit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onPerformDependencyInjection() {
        // Fills premiumAccessManager, dataRepository and remoteConfig, which onViewCreated and
        // checkQuiltLimit read.
        getApplication().getAppComponent().inject(this);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.QuiltGalleryFragmentTitle);

        AdView adView = requireView().findViewById(R.id.adViewQuiltgallery);
        // checkNotNull fails fast with a NullPointerException if the layout lacks this view.
        Preconditions.checkNotNull(adView);
        premiumAccessManager.setAdView(this, adView);

        final FloatingActionButton fab = requireView().findViewById(R.id.fab_Quiltgallery);
        Preconditions.checkNotNull(fab);
        //noinspection ConstantConditions
        fab.setOnClickListener(new FabClickListener(this));

        // Starts the background load; its result is held in LiveData and delivered to the observer
        // whenever that observer is active.
        model.init();


        RecyclerView masonryGrid = requireView().findViewById(R.id.masonry_grid);
        Preconditions.checkNotNull(masonryGrid);
        // StaggeredGridLayoutManager lets cards of different heights pack into two vertical
        // columns.
        masonryGrid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)); // verticky grid o dvou sloupcich

        // set the adapter
        masonryGrid.setAdapter(masonryAdapter = new MasonryAdapter(requireContext()));

        // addItemDecoration
        masonryGrid.addItemDecoration(new SpacingItemDecoration());
    }

    /**
     * Counts the quilts in the background and verifies the quilt limit
     */
    public static final class LimitCheckTask extends AsyncTaskFragment<QuiltGalleryFragment, Void, Void, Long>
    {
        /**
         * Remote-config-backed limit built by checkQuiltLimit; it is consulted only in
         * onPostExecute.
         */
        public final LimitMax limit;

        public LimitCheckTask(@NonNull final QuiltGalleryFragment fragment, final LimitMax limit) {
            super(fragment);
            this.limit = limit;
        }

        @Override public final Long doInBackground(final Void[] params) {
            // The count includes the quilt about to be created: with 3 stored quilts, the value
            // checked is 4. This runs on a background thread and reads the fragment's repository.
            return (long) (getFragment().dataRepository.Quilt.allQuilts().size() + 1);
        }

        @Override public final void onPostExecute(@Nullable final Long count) {
            // onPostExecute runs on the main thread; if the fragment is no longer valid, the
            // result is dropped and nothing is shown.
            boolean valid = isValidFragment();

            if (valid) {
                Activity activity = getActivity();
                OnCheckLimitCompleteListener listener = new QuiltLimitListener(this);
                limit.verify(activity, count, listener);
            }
        }
    }
}
