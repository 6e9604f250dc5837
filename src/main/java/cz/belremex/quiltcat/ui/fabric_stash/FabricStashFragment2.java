/*
 * Shows the fabric stash as a staggered grid filtered by tab (all, favourites or one primary
 * colour) and lets the user add fabrics through an image picker. onCreate registers the picker and
 * permission launchers; onViewCreated unlocks rotation, gets the view model, subscribes observers
 * and wires the adapter, menu and tabs. Tab choices reach the view model through applyColorFilter,
 * while the add menu item and the floating button both go through openImagePicker, which checks
 * the fabric limit and permissions first.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentFabricStash2LayoutBinding;
import cz.belremex.quiltcat.databinding.FragmentFabricStashListItemBinding;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricItem;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.helpers.PermissionHelper;
import cz.belremex.quiltcat.helpers.RecyclerViewPositionHelper;
import cz.belremex.quiltcat.helpers.TabLayoutViewPositionHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.BaseFragment2;
import unnamed.CallbackAdapter;
import unnamed.FabricClickForwarder;
import unnamed.FabricClickListener2;
import unnamed.FabricCountObserver2;
import unnamed.FabricStashTabListener;
import unnamed.FragmentObserver;
import unnamed.PermissionResultCallback;
import unnamed.PrimaryColorsObserver;

/**
 * The binding is valid only between onCreateView and onDestroyView; the launchers and the position
 * helper live as long as the fragment.
 */
@AndroidEntryPoint
public class FabricStashFragment2 extends BaseFragment2 {


    /**
     * Its result goes to a PermissionResultCallback holding this fragment.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * The picked-images Intent goes to a CallbackAdapter holding this fragment.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher;
    @Inject
    public Picasso picasso;
    public FabricStashViewModel2 viewModel;
    public RecyclerViewPositionHelper positionHelper;

    public FragmentFabricStash2LayoutBinding binding;
    public FabricStashRecyclerViewAdapter adapter;
    /**
     * Compared with the remote-config limit in openImagePicker; it reads 0 until assigned.
     */
    public int fabricCount;
    /**
     * Orientation requested before this screen unlocked rotation, restored in onDestroyView.
     */
    public int originalOrientation;

    @Override
    @NonNull
    public String getScreenName() {
        return "FabricStash";
    }

    /**
     * Any navigation failure, such as no nav controller for the activity, is recorded through
     * QxFirebaseCrashlytics instead of crashing.
     */
    public static void navigateHere(@NonNull Activity activity) {
        try {
            NavController navController = Navigation.findNavController(activity, R.id.my_nav_host_fragment);
            navController.navigate(R.id.fabricStashFragment);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Save it before overriding so onDestroyView can put it back.
        originalOrientation = requireActivity().getRequestedOrientation();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // The model must exist before initLiveData subscribes to it.
        initModel();
        initLiveData();
        initViews();
        initMenu();

        binding.tabLayout.addOnTabSelectedListener(new FabricStashTabListener(this));
    }

    @Override
    public void initMenu() {
        // Tied to the view lifecycle, so the provider is removed with the view and a recreated
        // view does not add duplicate menu items.
        requireActivity().addMenuProvider(new FabricMenuProvider(), getViewLifecycleOwner());
    }

    @Override
    public void initModel() {
        // Fragment-scoped, so the same model survives the rotations this screen allows.
        viewModel = new ViewModelProvider(this).get(FabricStashViewModel2.class);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        positionHelper = new RecyclerViewPositionHelper(this, getScreenName());
        new TabLayoutViewPositionHelper(this, getScreenName());
        // Launchers must be registered before the fragment starts, hence here and not at click
        // time.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CallbackAdapter(this));
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new PermissionResultCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null;
        requireActivity().setRequestedOrientation(originalOrientation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFabricStash2LayoutBinding.inflate(inflater, container, false);
        // Lets layout data-binding expressions observe LiveData while the view lives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        setTitle(R.string.FabricStashTitle);
        displayActionBarHamburgerIcon();
        binding.setEventHandlers(new MyEventHandlers());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        //init recycle view
        adapter = new FabricStashRecyclerViewAdapter(new FabricClickForwarder(this));
        // Read from resources so the column count can differ by screen configuration.
        int spanCount = getResources().getInteger(R.integer.fabric_stash_grid_columns);
        binding.recyclerViewFabrics.setAdapter(adapter);
        binding.recyclerViewFabrics.setLayoutManager(new StaggeredGridLayoutManager(spanCount, OrientationHelper.VERTICAL));
        AdMobReklama.setAdView(this, binding.adViewFabricStash);
    }

    @Override
    public void initLiveData() {
        // Observers follow the view lifecycle, so they detach with the view and are added again
        // when onViewCreated runs again.
        viewModel.getLiveData().getFabricsByName().observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        viewModel.getLiveData().getPocetLatek().observe(getViewLifecycleOwner(), new FabricCountObserver2(this));
        viewModel.getLiveData().getPrimaryColors().observe(getViewLifecycleOwner(), new PrimaryColorsObserver(this));
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPause precedes onDestroyView, so the binding is still set here.
        if (positionHelper != null) {
            positionHelper.savePosition(binding.recyclerViewFabrics);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (positionHelper != null) {
            positionHelper.restorePositionDelay(binding.recyclerViewFabrics, 3000);
        }
    }

    /**
     * Maps a tab index to a filter: 0 gives SHOW_ALL (-1), 1 gives SHOW_FAVORITE (-2), and higher
     * indexes pick from the current primary colours list. For example, with colours [red, blue,
     * green], tab 3 reads index 1 and filters by blue. Each branch ends in setColorFilter, which
     * makes the view model query the fabric list again.
     */
    public static void applyColorFilter(FabricStashFragment2 fragment, int id) {
        int filterId;

        switch (id) {
            case 0 ->
                    //show all
                    filterId = FabricStashViewModel2.SHOW_ALL;
            case 1 ->
                    //jenom oblibene
                    filterId = FabricStashViewModel2.SHOW_FAVORITE;
            default -> {
                // barvy v pozadovaném formátu
                Timber.d("show color %d", id);
                // Uses the list as it is at click time, so the colour tabs must be in the same
                // order as this list.
                List<Integer> primaryColors = fragment.viewModel.getLiveData().getPrimaryColors().getValue();
                Integer color = primaryColors.get(id - 2); // -2 => prvni dve polozky nejsou barvy
                fragment.viewModel.setColorFilter(color);
                // Skips the fixed-filter logging and the second setColorFilter call below.
                return;
            }
        }

        if (filterId == FabricStashViewModel2.SHOW_ALL) {
            Timber.d("show all");
        } else {
            Timber.d("show favorite");
        }

        fragment.viewModel.setColorFilter(filterId);
    }

    /**
     * Click callback of the grid adapter, given the clicked fabric's id.
     */
    public interface OnClickFabric {
        void onClickFabric(Long fabricId);
    }


    public final class FabricMenuProvider implements MenuProvider {

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            // Add menu items here
            inflater.inflate(R.menu.fabric_stash_fragment_menu, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Handle the menu selection
            int itemId = menuItem.getItemId();

            if (itemId == R.id.menu_item_add_new_fabric) {
                FabricStashFragment2.openImagePicker(FabricStashFragment2.this);
                return true;
            } else if (itemId == R.id.menu_item_shop) {
                navigate(R.id.shopFragment);
                return true;
            } else if (itemId == R.id.menu_item_help) {
                showHelp(R.raw.fabric_stash);
                return true;
            }

            // Returning false lets the activity or other providers handle unknown items.
            Timber.w("Neznama polozka menu " + menuItem.getTitle());
            return false;
        }
    }

    /**
     * Inner class so rows load through the fragment's injected Picasso; it holds its own copy of
     * the fabric list.
     */
    public class FabricStashRecyclerViewAdapter extends RecyclerView.Adapter<FabricStashRecyclerViewAdapter.ViewHolder> {
        public final ArrayList<FabricItem> fabrics;

        public final OnClickFabric clickListener;

        public FabricStashRecyclerViewAdapter(@NonNull OnClickFabric clickListener) {
            this.fabrics = new ArrayList<>();
            this.clickListener = clickListener;
        }

        /**
         * Copies the given list and redraws every row with no per-item diff; changes to the
         * caller's list show only after the next bind.
         */
        public void bind(@NonNull List<FabricItem> f) {
            fabrics.clear();
            fabrics.addAll(f);
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            FragmentFabricStashListItemBinding binding = FragmentFabricStashListItemBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FabricItem fabricItem = fabrics.get(position);
            FragmentFabricStashListItemBinding binding = holder.binding;
            try {
                // A null preview path makes this throw; the catch records it and the row's
                // remaining views are left unchanged.
                File imgFile = new File(fabricItem.getPreviewImagePath());

                // The placeholder appears at once, covering any image left in a recycled row.
                picasso.load(imgFile).placeholder(R.drawable.ic_block_gray).into(binding.imageViewFabric);

                // Both branches set the stroke, otherwise a recycled row would keep the previous
                // fabric's colour.
                if (fabricItem.isPrimaryColorSet()) {
                    Timber.d("primary color: %d", fabricItem.getPrimaryColor());
                    binding.imageViewFabric.setStrokeColor(ColorStateList.valueOf(fabricItem.getPrimaryColor()));
                } else {
                    binding.imageViewFabric.setStrokeColor(null);
                }
                binding.textViewName.setText(fabricItem.getName());

                //definuj onclick listener pro tuto instanci objektu
                ViewHolder viewHolder = holder;
                FabricItem fabric = fabricItem;
                // Replaced on each bind so a click always refers to the fabric now shown in this
                // holder.
                binding.getRoot().setOnClickListener(
                        new FabricClickListener2(viewHolder, fabric));
            } catch (Exception e) {
                // A failing row is recorded instead of crashing the list.
                QxFirebaseCrashlytics.recordException(e);
            }
        }

        @Override
        public int getItemCount() {
            return fabrics.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final FragmentFabricStashListItemBinding binding;

            public ViewHolder(@NonNull FragmentFabricStashListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Opens the multi-select image picker when the user may add fabrics and can read images.
     * Without the basic subscription, a fabricCount at or above the remote-config limit shows a
     * dialog instead: with limit 20, count 20 stops here and count 19 continues. Missing
     * permissions are requested through permissionLauncher, unless the helper asks for a rationale
     * and the first permission needs none, which shows an error dialog. Exceptions are recorded,
     * not thrown.
     */
    public static void openImagePicker(FabricStashFragment2 fragment) {
        try {

            if (!fragment.isBasicSubscription()) {
                // overeni limitu poctu latek
                int limit = QxFirebaseRemoteConfig.limit.fabricMax();
                if (fragment.fabricCount >= limit) {
                    fragment.showInfoDialog(R.string.max_fabric_reached_message);
                    return;
                }
            }

            // Pokud máme oprávnění na čtení obrázků
            String[] permissions = PermissionHelper.getPermissionsForReadImages();
            Context context = fragment.requireContext();
            if (PermissionHelper.arePermissionsGranted(context, permissions)) {
                //launch image picker intent
                Intent intent = new Intent();
                // Any image type, several at once; the result arrives through imagePickerLauncher.
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                fragment.imagePickerLauncher.launch(intent);

            } else {
                // Mám zobrazit vysvětlení toho proč to po mě app chce?
                if (PermissionHelper.shouldShowRequestPermissionRationale(fragment, permissions)) {
                    // Only the first permission decides between asking again and the error dialog.
                    if (fragment.shouldShowRequestPermissionRationale(permissions[0])) {
                        Timber.d("shouldShowRequestPermissionRationale");
                        fragment.permissionLauncher.launch(permissions);

                    } else {
                        fragment.showErrorDialog(R.string.nemam_prava_na_cteni_obrazku);
                    }

                } else {
                    // Pokud nemám přístup na čtení, zažádej o přidělení tohoto oprávnění.
                    // Výsledek se zpracovává v callback.
                    Timber.d("requestPermissionLauncher");
                    fragment.permissionLauncher.launch(permissions);
                }
            }
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    // Event handlers for the layout
    public class MyEventHandlers {
        // Note, the view here is the view from the click
        public void onFabClick(View view) {
            // Same path as the add menu item, so the button also obeys the limit and permission
            // checks.
            openImagePicker(FabricStashFragment2.this);
        }
    }
}
