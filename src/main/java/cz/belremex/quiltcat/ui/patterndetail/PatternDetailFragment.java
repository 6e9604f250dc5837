/*
 * Shows a pattern's detail screen: it reads the pattern id from the arguments, sets up an ad
 * banner and loads the pattern in the background before building tabbed subscreens. Android calls
 * onCreate first, which reads and checks the id. onCreateView then sets the binding, and
 * onViewCreated obtains the shared model. onActivityCreated starts PatternLoadTask, which calls
 * sharedModel.init in the background; on success, injectData builds a pager with detail and
 * cutting tabs, plus an advisor tab when the remote config enables it. Reselecting a tab is logged
 * to analytics along with that tab's fragment class.
 */
package cz.belremex.quiltcat.ui.patterndetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.os.AsyncTaskFragment;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.core.exceptions.PatternNotFoundException;
import cz.belremex.quiltcat.databinding.PatternDetailFragmentBinding;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.ui.patterndetail.advisor.PatternSewAdvisorSubfragment;
import cz.belremex.quiltcat.ui.patterndetail.cutting.PatternCutSubfragment;
import cz.belremex.quiltcat.ui.patterndetail.detail.PatternDetailSubfragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PatternDetailFragment extends BaseFragment<PatternDetailViewModel> implements TabLayout.OnTabSelectedListener {
    public static final String TAG = PatternDetailFragment.class.getSimpleName();
    public static final String PARAM_PATTERN = "PATTERN";

    /**
     * Binding
     */
    public PatternDetailFragmentBinding binding;

    /**
     * Datasource
     */
    public PatternPagerAdapter tabAdapter;

    /**
     * Shared Viewmodel
     */
    public PatternDetailSharedModel sharedModel;

    @Inject
    public AdMobBannerRepository adMobBannerRepository;
    @Inject
    public MyUser user;

    @Inject
    public MyAnalytics analytics;
    @Inject
    public QuiltcatRemoteConfig remoteConfig;

    /**
     * Non-null once onCreate has run; both the load task and the view-model factory read it.
     */
    public String patternId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayActionBarHamburgerIcon();
        setTitle(R.string.PatternDetailFragmentTitle);

        // binding was already assigned in onCreateView, and the user decides whether ads are
        // shown.
        adMobBannerRepository.setAdView(this, binding.adViewPatternDetail, user.showAds());

        // The task calls init on sharedModel, which onViewCreated has assigned before this
        // callback.
        new PatternLoadTask(this, patternId).execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLogBackPressed("Pattern detail");

        // A missing arguments bundle or pattern id fails fast with NullPointerException naming the
        // parameter.
        Preconditions.checkNotNull(getArguments(), "Chybi parametry pro " + TAG);
        patternId = getArguments().getString(PARAM_PATTERN);
        Preconditions.checkNotNull(patternId, "Chybi parametr idPattern (" + PARAM_PATTERN + ")");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatternDetailFragmentBinding binding = PatternDetailFragmentBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPerformDependencyInjection() {
        getApplication().getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        analytics.logScreenView("Pattern detail", this);
        super.onResume();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The tab position indexes tabAdapter.fragments directly, because setupWithViewPager
        // builds the tabs in adapter order; the listener is only registered after tabAdapter is
        // set.
        String fragmentName = tabAdapter.fragments.get(tab.getPosition()).getClass().getSimpleName();
        analytics.logPatternDetailStart(patternId, tab.getText(), fragmentName);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before PatternLoadTask runs, since the task calls init on it.
        sharedModel = new ViewModelProvider(this).get(PatternDetailSharedModel.class);
    }

    @Override
    public PatternDetailViewModel onProvideViewModel() {
        // The factory receives patternId, so this depends on onCreate having read the argument.
        PatternDetailViewModel.Factory2 factory = new PatternDetailViewModel.Factory2(this, patternId);
        return new ViewModelProvider(this, factory).get(PatternDetailViewModel.class);
    }

    /**
     * Keeps fragments and titles in parallel lists; addTab always appends to both, so a position
     * maps to the same tab in getItem and getPageTitle. Only the visible tab is resumed.
     */
    public static class PatternPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments;
        public final List<String> titles;

        public PatternPagerAdapter(@NonNull FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        public PatternPagerAdapter addTab(@NonNull Fragment fragment, @NonNull String title) {
            Preconditions.checkNotNull(fragment);
            Preconditions.checkNotNull(title);
            fragments.add(fragment);
            titles.add(title);
            return this;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public static class PatternLoadTask extends AsyncTaskFragment {
        public final String patternId;

        public PatternLoadTask(@NonNull PatternDetailFragment fragment, @NonNull String patternId) {
            super(fragment);
            this.patternId = patternId;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                return ((PatternDetailFragment) getFragment()).sharedModel.init(patternId);
            } catch (PatternNotFoundException e) {
                // A missing pattern is recorded and turned into FALSE, so no tabs get built.
                Crashlytics.recordException(e);
                return Boolean.FALSE;
            }
        }

        @Override
        public void onPostExecute(Object isFound) {
            // The tabs are built only for a TRUE result; otherwise the pager stays empty.
            if (((Boolean) isFound)) {
                ((PatternDetailFragment) getFragment()).injectData();
            }
        }
    }

    private void injectData() {
        // Checked because this method touches views, so it has to run on the main thread.
        DeveloperHelper.checkMain();
        try {
            tabAdapter = new PatternPagerAdapter(getChildFragmentManager())
                    .addTab(PatternDetailSubfragment.newInstance(), getString(R.string.FragmentDetailTitle))
                    .addTab(PatternCutSubfragment.newInstance(), getString(R.string.FragmentCuttingTitle));
            // The advisor tab is optional and always comes third, after detail and cutting.
            if (remoteConfig.getBoolean("advisor_enable"))
                tabAdapter.addTab(PatternSewAdvisorSubfragment.newInstance(), getString(R.string.FragmentPatternAdvisorTitle));
            binding.viewPager.setAdapter(tabAdapter);
            // Tabs are created from the adapter titles first; the listener is added afterwards and
            // is used only for reselection logging.
            binding.tabTabLayoutPatternDetail.setupWithViewPager(binding.viewPager);
            binding.tabTabLayoutPatternDetail.addOnTabSelectedListener(this);
        } catch (Exception e) {
            // Any failure while building the tabs is recorded; if the fragment still has a
            // context, it shows a short error and leaves the screen.
            Crashlytics.recordException(e);
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.internal_error, Toast.LENGTH_SHORT).show();
                popBackStack();
            }
        }
    }
}
