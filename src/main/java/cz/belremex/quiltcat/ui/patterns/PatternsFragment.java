/*
 * Shows the user's patterns as an image grid filtered by tabs, with an options menu, a floating
 * button and an ad view. On view creation it builds the view model, then observes its tab and
 * pattern live data: a tab emission rebuilds the tab strip, and a pattern emission replaces the
 * adapter's list. Selecting a tab either sets the view model's filter to the tab's tag or, for the
 * "moreGrids" tag, clears the saved positions and opens the shop. Grid scroll and tab positions
 * are saved in onPause and restored in onResume. The activity's requested orientation is unlocked
 * while the view exists and put back on pause and on view destruction.
 */
package cz.belremex.quiltcat.ui.patterns;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;

import cz.belremex.quiltcat.BuildConfig;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.core.develop.DavkovaUloha;
import cz.belremex.quiltcat.core.develop.ExportArtefact;
import cz.belremex.quiltcat.core.develop.Kontrola;
import cz.belremex.quiltcat.data.database.pojo.PatternName;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentPatternsLayoutBinding;
import cz.belremex.quiltcat.databinding.FragmentPatternsListitemBinding;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.helpers.RecyclerViewPositionHelper;
import cz.belremex.quiltcat.helpers.TabLayoutViewPositionHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.InjectableFragment2;
import unnamed.MenuClickListener;
import unnamed.NewPatternLimitListener;
import unnamed.PatternClickListener;
import unnamed.WorkInfoObserver;

@AndroidEntryPoint
public class PatternsFragment extends InjectableFragment2 {

    /**
     * Set in initModel, which onViewCreated runs before the observers and menu handlers that read
     * it are registered.
     */
    public PatternsViewModel viewModel;
    @Inject
    public PremiumAccessManager premiumAccessManager;
    /**
     * Non-null only from onCreateView until onDestroyView, which sets it to null.
     */
    public FragmentPatternsLayoutBinding binding;
    /**
     * One adapter for the fragment's lifetime, so it is reused by every view the fragment creates;
     * its list is filled only by the pattern observer.
     */
    public final PatternAdapter adapter = new PatternAdapter();
    /**
     * Both helpers are built in onCreate with the screen name, so the same helpers serve every
     * view of this fragment; they are null-checked before use.
     */
    public RecyclerViewPositionHelper recyclerPositionHelper;
    public TabLayoutViewPositionHelper tabPositionHelper;
    /**
     * The orientation the activity requested before this view was created, captured in
     * onCreateView.
     */
    public int originalOrientation;
    public int lastSelectedPosition = -1;

    @Inject public Picasso picasso;

    @MainThread
    public static void navigateHere(@NonNull Activity host) {
        // Any exception from finding the nav controller or navigating, such as a host without
        // my_nav_host_fragment, is passed to recordException and not thrown.
        try {
            var navController = Navigation.findNavController(host, R.id.my_nav_host_fragment);
            navController.navigate(R.id.patternsFragment);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    /**
     * Obradi zpracovani kliknuti na tab (naslouchadlo)
     */
    public final void handleTab(@NonNull TabLayout.Tab tab) {
        // Tags come from initLiveData: "moreGrids" for subscription tabs, otherwise the tab item's
        // id; an untagged tab is only logged.
        String tag = (String) tab.getTag();
        if (tag == null) {
            Timber.e("tag == null");
        } else if (tag.equals("moreGrids")) {
            recyclerPositionHelper.clearPosition(binding.recyclerViewPatternsBlocks);
            tabPositionHelper.clearPosition(binding.tabLayout);
            navigate(R.id.action_patternsFragment_to_shopFragment);
        } else {
            // Any other tag is a tab item id and becomes the view model's filter.
            viewModel.setFilter(tab.getTag().toString());
        }
    }

    @NonNull
    @Override
    public String getScreenName() {
        // The same name keys the position helpers built in onCreate.
        return "Patterns";
    }

    @Override
    public void initLiveData() {
        // Each emission removes every tab and adds one per item in list order, so the strip shows
        // only the latest list.
        viewModel.live.getTabs().observe(getViewLifecycleOwner(), tabEntities -> {
            binding.tabLayout.removeAllTabs();
            for (PatternsViewModel.TabItem entity : tabEntities) {
                // A subscription grid is a link to the shop; favourites is shown by its icon.
                TabLayout.Tab tab = binding.tabLayout.newTab()
                        .setText(entity.getTitle())
                        .setContentDescription(entity.getTitle())
                        .setTag(entity.isSubscription() ? "moreGrids" : entity.getId());
                if (entity.isIcon()) tab.setIcon(entity.getIcon());
                binding.tabLayout.addTab(tab);
            }
        });

        viewModel.live.getPatterns().observe(getViewLifecycleOwner(), patternNames -> {
            // The whole list is replaced and notifyDataSetChanged rebinds every visible row, with
            // no diffing.
            adapter.items.clear();

            adapter.items.addAll(patternNames);
            adapter.notifyDataSetChanged();
            if (BuildConfig.DEBUG) Timber.i("notifyDataSetChanged,patternNames %s",
                    patternNames.size());
        });
    }

    @Override
    public void initMenu() {
        // Bound to the view lifecycle owner, so the provider is removed with the view and added
        // again for the next one.
        requireActivity().addMenuProvider(new PatternsMenuProvider(), getViewLifecycleOwner());
    }

    @Override
    public void initModel() {
        PatternsViewModel.Factory factory = new PatternsViewModel.Factory(requireContext());
        // Scoped to this fragment, so the same view model comes back while the fragment lives,
        // even when its view is recreated.
        viewModel = new ViewModelProvider(this, factory).get(PatternsViewModel.class);
    }

    public final class PatternsMenuProvider implements MenuProvider {

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
        }

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.patterns_fragment_menu, menu);
            MenuCompat.setGroupDividerEnabled(menu, true);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) { // Handle menu item selection

            int id = menuItem.getItemId();

            if (id == R.id.menu_item_new_pattern) {
                // Passes whether the subscription is basic; the outcome goes to a
                // NewPatternLimitListener bound to this fragment.
                viewModel.echeckPatternLimit(isBasicSubscription(),
                        new NewPatternLimitListener(PatternsFragment.this));
                return true;
            }
            if (id == R.id.menu_item_shop) {
                navigate(R.id.shopFragment);
                return true;
            }
            if (id == R.id.menu_item_help) {
                showHelp(R.raw.patterns);
                return true;
            }
            if (id == R.id.menu_item_quilt_gallery) {
                // A navigation failure here is recorded, and the item still counts as handled.
                try {
                    navigate(R.id.quiltgalleryFragment);
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }
                return true;
            }
            if (id == R.id.item_strip) {
                // The next three items call their task with the application or its context and
                // return true straight away.
                DavkovaUloha.stripPolygons(getApplication());
                return true;
            }
            if (id == R.id.item_export_bloky) {
                new ExportArtefact(getApplication().getApplicationContext()).export();
                return true;
            }
            if (id == R.id.item_kontrola_bloky) {
                Kontrola kontrola;
                kontrola = new Kontrola(getApplication());
                kontrola.kontrolaBloky();
                return true;
            }
            // Vytvori grid soubory.
            if (id == R.id.item_create_grid) {
                viewModel.createGrids(requireContext());
                // The toast appears as soon as createGrids returns.
                Toast.makeText(getContext(), "Gridy hotovy a ulozeny do quiltcat/grids",
                        Toast.LENGTH_SHORT).show();
                return true;
            }
            // Unknown ids are logged and false is returned, leaving them for other menu providers.
            Timber.w("Neznama polozka menu " + menuItem.getTitle());
            return false;
        }
    }

    @Override
    public void initViews() {
        setTitle(R.string.PatternsFragmentTitle);
        displayActionBarHamburgerIcon();

        binding.fabPatterns.setOnClickListener(new MenuClickListener(this, 2));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                handleTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { // Handle tab unselect
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab runs handleTab again, so it re-applies the filter or
                // opens the shop once more.
                onTabSelected(tab);
            }
        });

        // Tells the RecyclerView its own size does not depend on adapter content, so item changes
        // skip re-measuring it.
        binding.recyclerViewPatternsBlocks.setHasFixedSize(true);
        // Column count is read from an integer resource, so it can differ per configuration.
        binding.recyclerViewPatternsBlocks.setLayoutManager(
                new GridLayoutManager(getContext(),
                        getResources().getInteger(R.integer.pattern_gallery_grid_columns)));

        binding.recyclerViewPatternsBlocks.setAdapter(adapter);
        // Up to 20 off-screen rows stay bound, so scrolling back to them skips rebinding.
        binding.recyclerViewPatternsBlocks.setItemViewCacheSize(20);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerPositionHelper = new RecyclerViewPositionHelper(this, getScreenName());
        tabPositionHelper = new TabLayoutViewPositionHelper(this, getScreenName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle bundle) {
        binding = FragmentPatternsLayoutBinding.inflate(layoutInflater, viewGroup, false);
        // Captured before unlocking, so onPause and onDestroyView can restore it.
        originalOrientation = requireActivity().getRequestedOrientation();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Code after this point must not use binding.
        binding = null;
        requireActivity().setRequestedOrientation(originalOrientation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause always comes before onDestroyView, so binding is still set here; the orientation
        // is put back on every pause.
        if (recyclerPositionHelper != null) {
            recyclerPositionHelper.savePosition(binding.recyclerViewPatternsBlocks);
        }
        if (tabPositionHelper != null) {
            tabPositionHelper.savePosition(binding.tabLayout);
        }
        requireActivity().setRequestedOrientation(originalOrientation);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recyclerPositionHelper != null) {
            // Only the grid restore is delayed, given 3000; the tab restore runs at once.
            recyclerPositionHelper.restorePositionDelay(binding.recyclerViewPatternsBlocks, 3000);
        }
        if (tabPositionHelper != null) {
            tabPositionHelper.restorePosition(binding.tabLayout);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs on each view creation, before any row is bound.
        PicassoTools.clearCache(picasso);

        // initModel comes first because the ad setup, observers, views and menu that follow read
        // viewModel or binding.
        initModel();
        premiumAccessManager.setAdView(this, binding.adViewPatterns);

        initLiveData();
        initViews();
        initMenu();
        logLayout(R.layout.fragment_patterns_layout);

        // Sleduje stav workeru, ktery generuje obrazky vzoru
        try {
            // Watches work tagged "CreateAllPatternImagesWorker" through a WorkInfoObserver bound
            // to this fragment; observation ends with the view lifecycle.
            WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData("CreateAllPatternImagesWorker")
                    .observe(getViewLifecycleOwner(), new WorkInfoObserver(this));
        } catch (Exception e) {
            // If obtaining or observing the work throws, it is logged and recorded; the progress
            // bar is hidden and the grid shown only if that logging itself throws.
            try {
                Timber.e(e);
                QxFirebaseCrashlytics.recordException(e);
            } catch (Exception e1) {
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerViewPatternsBlocks.setVisibility(View.VISIBLE);
                QxFirebaseCrashlytics.recordException(e1);
            }
        }
    }

    /**
     * Binds each PatternName to a row with its image, name and variant badge; items is written
     * only by the pattern observer.
     */
    public final class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.ViewHolder> {

        public final ArrayList<PatternName> items = new ArrayList<>();
        public final PatternsFragment fragment = PatternsFragment.this;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int typ) {
            FragmentPatternsListitemBinding binding = FragmentPatternsListitemBinding.inflate
                    (LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ViewHolder viewHolder = holder;
            PatternName pattern = items.get(position);

            try {
                String filename = pattern.getImageFilename();
                // A pattern without an image filename is shown like one whose image is not generated yet.
                File imageFile = filename == null ? null : new File(filename);
                Picasso picasso = getFragment().picasso;
                // An existing file is loaded, scaled down only if larger than
                // pattern_gallery_image_size, with a gray block while loading and the hourglass on
                // error; a null name or missing file shows the hourglass directly.
                if (imageFile != null && imageFile.exists()) {
                    picasso.load(imageFile).placeholder(R.drawable.ic_block_gray)
                            .resizeDimen(R.dimen.pattern_gallery_image_size,
                                    R.dimen.pattern_gallery_image_size)
                            .onlyScaleDown().error(R.drawable.ic_baseline_hourglass_empty)
                            .into(viewHolder.binding.imageView);
                } else {
                    picasso.load(R.drawable.ic_baseline_hourglass_empty)
                            .into(viewHolder.binding.imageView);
                }

                viewHolder.binding.imageView.setContentDescription(pattern.getName());
                viewHolder.binding.textViewNazev.setText(pattern.getName());

                // A new listener is set on every bind and holds the view holder, not the pattern.
                viewHolder.binding.getRoot().setOnClickListener(new PatternClickListener(viewHolder));

                // The badge is hidden explicitly when the count is zero or less, because a
                // recycled row can still show the badge of the pattern it held before.
                if (pattern.getVariantCounter() > 0) {
                    viewHolder.binding.textViewBadgeVariant.setVisibility(View.VISIBLE);
                    viewHolder.binding.textViewBadgeVariant.setText(String.valueOf(pattern.getVariantCounter()));
                } else {
                    viewHolder.binding.textViewBadgeVariant.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception during binding is logged and recorded, and the row keeps whatever
                // was already set on it.
                Timber.e(e);
                QxFirebaseCrashlytics.recordException(e);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            PatternName pattern = items.get(position);
            // The id is the hashCode of getIdPattern widened to a long.
            return Long.valueOf(pattern.getIdPattern().hashCode());
        }

        private PatternsFragment getFragment() {
            return PatternsFragment.this;
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {

            public final FragmentPatternsListitemBinding binding;
            public final PatternAdapter adapter = PatternAdapter.this;

            public ViewHolder(@NonNull FragmentPatternsListitemBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }
        }
    }
}
