/*
 * Shows one stored pattern's summary and preview image, chosen by the "idPattern" argument that
 * newInstance stores. onViewCreated reads that id and then calls initModel, initLiveData,
 * initViews and initMenu in that order, because the observers need the view model that initModel
 * builds from patternId. onResume calls viewModel.init, and the two LiveData streams carry the
 * bitmap and the UiDetail back to the view through their observers. The inner menu provider and
 * the image click handler send save, edit, delete, reset and help actions to the view model, the
 * block editor or an undo snackbar.
 */
package cz.belremex.quiltcat.ui.pattern_info.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentPatternDetailLayoutBinding;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.utility.BundleBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

import unnamed.DeleteUndoListener;
import unnamed.DeleteSnackbarCallback;
import unnamed.InjectableFragment;
import unnamed.ResetUndoListener;
import unnamed.ResetSnackbarCallback;
import unnamed.BitmapObserver;
import unnamed.UiDetailObserver;

@AndroidEntryPoint
public class PatternDetailFragment extends InjectableFragment {
    /**
     * Valid only between onCreateView and onDestroyView, and null outside that span, because the
     * fragment can outlive its view.
     */
    public FragmentPatternDetailLayoutBinding binding;
    public PatternDetailViewModel viewModel;
    /**
     * Stays null until onViewCreated copies it from the arguments.
     */
    public String patternId;

    /**
     * The "idPattern" key written here must match the key that onViewCreated reads back, or that
     * precondition fails.
     */
    @NonNull
    @Contract("_ -> new")
    public static PatternDetailFragment newInstance(@NonNull String referenceId) {
        PatternDetailFragment myFragment = new PatternDetailFragment();

        myFragment.setArguments(new BundleBuilder()
            .paramString("idPattern", referenceId).build());

        return myFragment;
    }

    @Override
    @NonNull
    public String getScreenName() {
        return "Pattern detail";
    }

    @SuppressWarnings("FeatureEnvy")
    @Override
    public void initLiveData() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered fresh on the next onViewCreated without piling up.
        viewModel.live.bitmapLiveData().observe(getViewLifecycleOwner(), new BitmapObserver(this, 0));
        viewModel.live.uiDetailLiveData().observe(getViewLifecycleOwner(), new UiDetailObserver(this));
    }

    @Override
    public void initModel() {
        Timber.i("initModel");
        // ViewModelProvider keeps one instance per fragment across configuration changes, so the
        // factory and its patternId are only used when no instance exists yet.
        PatternDetailViewModel.Factory factory = new PatternDetailViewModel.Factory(requireContext(), patternId);
        viewModel = new ViewModelProvider(this, factory).get(PatternDetailViewModel.class);
    }

    @Override
    public void initViews() {
        displayActionBarHamburgerIcon();

        // The same "image" name is set again in onImageClick just before the view is passed to the
        // editor as a shared element.
        binding.imageViewDetail.setTransitionName("image");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPatternDetailLayoutBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        // onResume comes after onViewCreated in the fragment lifecycle, so viewModel is already
        // set here; each resume starts another background thread.
        viewModel.init();

        super.onResume();
    }

    @SuppressWarnings("FeatureEnvy")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments or without the "idPattern" entry, the Preconditions checks throw
        // NullPointerException and the screen cannot start.
        Bundle argumens = getArguments();
        //noinspection ConstantConditions
        Preconditions.checkNotNull(argumens, "argumens is null");

        patternId = argumens.getString("idPattern");
        Preconditions.checkNotNull(patternId, "idPattern is null");

        initModel();
        initLiveData();
        initViews();
        initMenu();

        logLayout(R.layout.fragment_pattern_detail_layout);
    }

    /**
     * Inner, non-static class, so it reads the outer fragment's viewModel, binding and patternId
     * directly; resettable decides whether the delete item or the reset item is offered.
     */
    public final class PatternMenuProvider implements MenuProvider {
        public final boolean resettable;

        public PatternMenuProvider(boolean resettable) {
            this.resettable = resettable;
        }

        @Override
        public final void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // Clearing first keeps entries from duplicating if the host calls onCreateMenu more
            // than once.
            menu.clear();
            menuInflater.inflate(R.menu.pattern_detail_fragment_menu, menu);
        }

        @Override
        public final boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            Timber.i("onMenuItemSelected %s", menuItem.getTitle());
            int id = menuItem.getItemId();
            if (id == R.id.menu_item_save_name) {
                // Hands the bound UiDetail, including any edited name or favorite flag, to save,
                // which runs on a new thread.
                viewModel.save(binding.getPattern());
            } else if (id == R.id.menu_item_edit) {
                // Passes null as the shared element, unlike onImageClick, which passes the preview
                // image view.
                String patternId = PatternDetailFragment.this.patternId;
                try {
                    BlockEditorFragment.openFragment(PatternDetailFragment.this, "data", patternId, null);
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                    Toast.makeText(requireContext(), R.string.internal_error, Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.menu_item_delete_pattern) {
                // A one-element array serves as a mutable flag shared by the undo listener and the
                // snackbar callback; this branch itself changes no data, and both objects receive
                // the same array.
                boolean[] undo = new boolean[1];

                Snackbar snackbar = Snackbar.make(requireView(), R.string.pattern_was_deleted, Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.undo, new DeleteUndoListener(undo, 1));
                snackbar.addCallback(new DeleteSnackbarCallback(PatternDetailFragment.this, undo));
                snackbar.show();
            } else if (id == R.id.menu_item_product_1) {
                viewModel.setProduct(1);
            } else if (id == R.id.menu_item_reset_pattern) {
                // Same shared-flag arrangement as the delete branch, with reset-specific listener
                // and callback.
                boolean[] undo = new boolean[1];
                Snackbar
                    .make(requireView(), R.string.pattern_was_reset, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new ResetUndoListener(undo, 1))
                    .addCallback(new ResetSnackbarCallback(PatternDetailFragment.this, undo))
                    .show();
            } else if (id == R.id.menu_item_help) {
                showHelp(R.raw.pattern_detail);
            } else {
                Timber.e("Unknown menu item %s", menuItem.getTitle());
                // Returning false lets other menu providers or the host handle the item.
                return false;
            }

            return true;
        }

        @SuppressWarnings("FeatureEnvy")
        @Override
        public final void onPrepareMenu(@NonNull Menu menu) {
            // Each lookup is null-checked, so a menu resource missing an item is logged instead of
            // throwing.
            MenuItem patternDetailFragmentMenuItemDeletePattern = menu.findItem(R.id.menu_item_delete_pattern);
            if (patternDetailFragmentMenuItemDeletePattern != null) {
                // Exactly one of delete and reset is visible: for example, resettable true hides
                // delete and shows reset.
                patternDetailFragmentMenuItemDeletePattern.setVisible(!resettable);
            } else {
                Timber.e("Menu item deletePattern is null");
            }

            MenuItem menuItemResetPattern = menu.findItem(R.id.menu_item_reset_pattern);
            if (menuItemResetPattern != null) {
                menuItemResetPattern.setVisible(resettable);
            } else {
                Timber.e("Menu item resetPattern is null");
            }

            MenuItem menuItemSave = menu.findItem(R.id.menu_item_save_name);
            if (menuItemSave != null) {
                menuItemSave.setVisible(true);
            } else {
                Timber.e("Menu item menuItemSave is null");
            }
        }
    }

    /**
     * Click handler for the preview image; it opens the block editor with the image as a shared
     * element.
     */
    public class EventHandler {

        public void onImageClick(View view) {
            ImageView imageViewDetail = PatternDetailFragment.this.binding.imageViewDetail;

            imageViewDetail.setTransitionName("image");

            String patternId = PatternDetailFragment.this.patternId;
            try {
                BlockEditorFragment.openFragment(PatternDetailFragment.this, "data", patternId, imageViewDetail);
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
                Toast.makeText(requireContext(), R.string.internal_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
