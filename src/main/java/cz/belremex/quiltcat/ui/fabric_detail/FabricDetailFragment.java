/*
 * Shows the detail screen for one fabric and hosts its tabs in a view pager, with the tab
 * fragments sharing one view model scoped to the activity. onCreate reads the fabric id from the
 * arguments and lets the activity rotate. onViewCreated builds the pager and then calls initModel,
 * initLiveData, initViews and initMenu in that order, because initLiveData needs the view model
 * that initModel sets. onDestroyView drops the binding, clears the activity's view models unless
 * it is rotating, and restores the saved orientation. The menu provider saves or deletes the
 * fabric through the view model, or opens help.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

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
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.FragmentFabricDetailLayoutBinding;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.BaseFragment;
import unnamed.FabricDetailPagerAdapter;
import unnamed.FrameParser;

@AndroidEntryPoint
public class FabricDetailFragment extends BaseFragment {

    /**
     * Argument key for the fabric id; the view model uses the same key for the id in its
     * SavedStateHandle.
     */
    public static final class Param {
        public static final String ID_FABRIC = "idFabric";
    }

    @Inject
    protected Picasso picasso;

    @Inject
    protected AdMobReklama adMobReklama;
    /**
     * Set in onCreateView and nulled in onDestroyView, so it may only be used between those two
     * calls.
     */
    public FragmentFabricDetailLayoutBinding binding;
    /**
     * Orientation the activity requested before this screen opened; onDestroyView puts it back.
     */
    public int originalOrientation;
    public FabricDetailSharedViewModel sharedViewModel;
    /**
     * Fabric id read from the arguments; it stays 0 when the argument is missing, and initModel
     * passes it to the view model.
     */
    public long idFabric;

    /**
     * Returns a fragment without arguments; the caller must add ID_FABRIC to its arguments, or
     * onCreate logs an error and the id stays 0.
     */
    public static @NotNull @Contract(" -> new") FabricDetailFragment newInstance() {
        return new FabricDetailFragment();
    }

    /**
     * Needs the binding, so it works only while the view exists. FrameParser is the mediator's tab
     * configuration strategy, and it sets up each tab for its pager position.
     */
    public final void setupViewPager() {
        Preconditions.checkNotNull(binding);

        final FabricDetailPagerAdapter fabricDetailPagerAdapter = new FabricDetailPagerAdapter(this);
        binding.viewPager.setAdapter(fabricDetailPagerAdapter);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new FrameParser()).attach();
    }

    @Override
    public @NonNull String getScreenName() {
        return "Fabric Detail";
    }

    @Override
    public void initLiveData() {
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, even
        // though the fragment itself may live on.
        sharedViewModel.getLiveData().getFabric().observe(getViewLifecycleOwner(), new FabricDetailObserver(this));
    }

    @Override
    public void initMenu() {
        // Tying the provider to the view lifecycle removes the menu items when the view goes away.
        requireActivity().addMenuProvider(new FabricMenuProvider(), getViewLifecycleOwner());
    }

    @Override
    public void initModel() {
        // The activity is the store owner, so the tab fragments that ask the same way get this
        // same instance. The factory supplies the SavedStateHandle that the view model keeps the
        // id in.
        sharedViewModel = new ViewModelProvider(
                requireActivity(),
                new SavedStateViewModelFactory(requireActivity().getApplication(), this)).get(FabricDetailSharedViewModel.class);

        // Only the first call on a given instance loads the fabric; after a rotation the kept
        // instance ignores the repeated call.
        sharedViewModel.setIdFabric(idFabric);
    }

    @Override
    public void initViews() {
        displayActionBarBackArrowIcon();

        AdMobReklama.setAdView(this, binding.adViewFabricDetail);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, or with the key missing, idFabric keeps its default of 0.
        final Bundle arguments = getArguments();

        if (arguments != null && arguments.containsKey(Param.ID_FABRIC)) {
            idFabric = arguments.getLong(Param.ID_FABRIC);
        } else {
            Timber.e("Neni nastaven parametr %s", Param.ID_FABRIC);
        }

        // Použít povoleném otáčení
        originalOrientation = requireActivity().getRequestedOrientation();
        // Unspecified lets the system pick the orientation; the old value is saved first so it can
        // be restored later.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        binding = Preconditions.checkNotNull(FragmentFabricDetailLayoutBinding.inflate(inflater, container, false));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the destroyed view hierarchy is not kept alive; nothing may use the binding
        // after this line.
        binding = null;
        // Clearing the activity's ViewModelStore drops the shared view model. The next detail
        // screen then gets a new one with idSet false, which loads its own fabric. This also
        // clears every other view model held by the activity, so it is skipped on rotation.
        if (!requireActivity().isChangingConfigurations()) {
            requireActivity().getViewModelStore().clear();
        }

        // Pouzit puvodni otáčení
        requireActivity().setRequestedOrientation(originalOrientation);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Preconditions.checkNotNull(binding);

        setupViewPager();

        initModel();
        initLiveData();
        initViews();
        initMenu();

        setupViewPager();
    }

    /**
     * Inner class so it can reach sharedViewModel and the fragment's finish and showHelp.
     */
    public final class FabricMenuProvider implements MenuProvider {
        @Override
        public final void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.fabric_detail_fragment_menu, menu);
        }

        @Override
        public final boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            final int itemId = menuItem.getItemId();

            // The save runs on its own thread with no callback, so the screen stays open while it
            // finishes.
            if (itemId == R.id.item_save_fabric) {
                // Save button
                sharedViewModel.saveFabric(null);
                return true;
            }

            if (itemId == R.id.item_delete_fabric) {
                // Clicked button "Delete"

                sharedViewModel.deleteFabric();
                // deleteFabric only starts a background thread, so the screen closes without
                // waiting for the delete to end.
                finish();
                return true;
            }

            if (itemId == R.id.menu_item_help) {
                showHelp(R.raw.fabric_detail);
                return true;
            }

            // Returning false leaves the item unhandled, so other menu providers may still take
            // it.
            Timber.w("Unexpected menu item %d", itemId);

            return false;
        }
    }
}
