/*
 * Shows one pattern's details: its name, piece, patch and color counts, favorite star and image.
 * It also lets the user rename the pattern, open the editor, or delete or reset it with an undo
 * snackbar. The pattern comes from a PatternDetailSharedModel scoped to the parent fragment, so
 * sibling subfragments share it. The binding exists between onCreateView and onDestroyView.
 * sharedModel is set in onViewCreated, and the menu code needs it. onPrepareOptionsMenu caches the
 * modify and save items, which setEditMode needs. initScreen is static, takes the fragment as an
 * argument and returns quietly when the fragment is detached or its view is gone.
 */
package cz.belremex.quiltcat.ui.patterndetail.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.os.AsyncTaskFragment;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.core.exceptions.PatternNotFoundException;
import cz.belremex.quiltcat.databinding.PatterndetailSubfragmentBinding;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailSharedModel;
import cz.belremex.quiltcat.utility.BundleBuilder;

import org.jetbrains.annotations.NotNull;

import unnamed.BitmapObserver;
import unnamed.DelayedStartTask;
import unnamed.DeleteSnackbarCallback;
import unnamed.DeleteUndoListener;
import unnamed.FabClickListener;
import unnamed.FavoriteClickListener;
import unnamed.ImageClickListener;
import unnamed.ResetSnackbarCallback;
import unnamed.ResetUndoListener;

public class PatternDetailSubfragment extends BaseFragment<DetailViewModel> {

    public static final String TAG = PatternDetailSubfragment.class.getSimpleName();
    /**
     * Null until onViewCreated runs.
     */
    public PatternDetailSharedModel sharedModel;

    /**
     * Null before onCreateView and again after onDestroyView, which is why initScreen checks it.
     */
    public PatterndetailSubfragmentBinding bnd;

    /**
     * Assigned in onPrepareOptionsMenu. Calling setEditMode before the menu is prepared throws
     * NullPointerException here.
     */
    public MenuItem menuModify;
    public MenuItem menuSave;

    /**
     * Reset to false each time a delete or reset snackbar is shown.
     */
    public boolean undoPending;

    public static PatternDetailSubfragment newInstance() {
        return new PatternDetailSubfragment();
    }

    /**
     * Fills the screen with the data of the given pattern.
     */
    public static void initScreen(PatternDetailSubfragment myFragment, QuiltBlock pattern) {

        if (!myFragment.isAdded()) {
            Log.w(TAG, "initScreen: fragment is not added");
            return;
        }

        // After onDestroyView the binding is null. The case is recorded to Crashlytics and nothing
        // is drawn.
        if (myFragment.bnd == null) {
            Crashlytics.recordException(new Exception("binding is null"));
            return;
        }

        if (myFragment.bnd.textNumberOfPieces == null) {
            Crashlytics.recordException(new Exception("binding is null"));
            return;
        }

        // Runs only after the guards, so a null pattern on a detached fragment returns quietly,
        // while on an attached one it throws.
        Preconditions.checkNotNull(pattern);

        // patterns name
        String name = pattern.getName();
        // Concatenating with an empty string turns a null name into the title "null".
        myFragment.setTitle(name + "");

        // pieces
        int numberOfPieces = pattern.getPatchList().size();
        // The piece count is the size of the patch list and is computed separately from
        // getNumberOfPatches, so the two shown numbers can differ.
        myFragment.bnd.textNumberOfPieces.setText(numberOfPieces + "");

        // patch
        int numberOfPatches = pattern.getNumberOfPatches();
        myFragment.bnd.textNumberOfPatches.setText(numberOfPatches + "");

        // colors
        int numberOfColors = pattern.getColors().size();
        myFragment.bnd.textNumberOfColors.setText(numberOfColors + "");

        // patterns name in edit mode
        myFragment.bnd.editTextName.setText(name);
        myFragment.bnd.editTextName.setEnabled(false);
        myFragment.bnd.editTextName.setFocusable(false);
        myFragment.bnd.editTextName.setFocusableInTouchMode(false);
        MyDevice.hideKeyboard(myFragment.requireActivity());

        // Looks up the star drawable by its resource name at run time and picks the filled or
        // empty star from the favorite flag.
        int favor = pattern.isFavorite()
                ? myFragment.getResources().getIdentifier("@android:drawable/btn_star_big_on", null, null)
                : myFragment.getResources().getIdentifier("@android:drawable/btn_star_big_off", null, null);

        myFragment.bnd.imageViewFavorite.setImageResource(favor);
        myFragment.bnd.imageViewFavorite.setOnClickListener(new FavoriteClickListener(myFragment));
    }

    //*************************************************************************************************** onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
        // called.
        setHasOptionsMenu(true);
    }

    //*************************************************************************************************** onActivityCreated
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayActionBarHamburgerIcon();
    }
    //*************************************************************************************************** onCreateView

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bnd = PatterndetailSubfragmentBinding.inflate(inflater, container, false);
        return bnd.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that later callbacks see null and skip the view, rather than
        // touching a destroyed layout.
        bnd = null;
        super.onDestroyView();
    }

    //*************************************************************************************************** onViewCreated
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the parent fragment, so this fragment works on the same model instance as the
        // parent and its other children.
        sharedModel = new ViewModelProvider(getParentFragment()).get(PatternDetailSharedModel.class);
        // Bound to the view lifecycle, so bitmap updates stop arriving after onDestroyView.
        sharedModel.liveDataBitmap().observe(getViewLifecycleOwner(), new BitmapObserver(this));

        // Posted to run 500 ms later on the main thread. The task keeps this fragment and can run
        // after the view is already gone.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartTask(this), 500);

        bnd.fabDetail.setOnClickListener(new FabClickListener(this));
        bnd.imageViewDetail.setOnClickListener(new ImageClickListener(this));

        MyDevice.hideKeyboard(requireActivity());
    }

    //*************************************************************************************************** onCreateOptionsMenu
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater menuInflater) {
        // Requires onViewCreated to have run before the menu is built.
        Preconditions.checkNotNull(sharedModel);
        menuInflater.inflate(R.menu.pattern_detail_subfragment_menu, menu);

        if (menu != null) {
            QuiltBlock quiltBlock = sharedModel.getQuiltBlock();
            if (quiltBlock != null) {
                // System patterns can be reset but not deleted, and user patterns the reverse. For
                // example, isSystem() true hides delete and shows reset.
                boolean isPatternBest = quiltBlock.isSystem();
                try {
                    MenuItem itemDelete = menu.findItem(R.id.item_delete_pattern);
                    Preconditions.checkNotNull(itemDelete);
                    itemDelete.setVisible(!isPatternBest);

                    MenuItem itemReset = menu.findItem(R.id.item_reset_pattern);
                    Preconditions.checkNotNull(itemReset);
                    itemReset.setVisible(isPatternBest);

                } catch (Exception e) {
                    Crashlytics.recordException(e);
                }
            }
        }

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        // Taken again each time the menu is prepared, so the cached items always belong to the
        // current menu.
        menuModify = menu.findItem(R.id.item_modify);
        Preconditions.checkNotNull(menuModify);

        menuSave = menu.findItem(R.id.item_save);
        Preconditions.checkNotNull(menuSave);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.item_preview) {
            return super.onOptionsItemSelected(item);
        }

        if (itemId == R.id.item_modify) {
            setEditMode(true);
            return true;
        }

        if (itemId == R.id.item_save) {
            // The typed name is passed to the shared model before the field becomes read-only
            // again.
            sharedModel.updatePatternName(bnd.editTextName.getText().toString());
            setEditMode(false);
            return true;
        }

        if (itemId == R.id.item_edit) {
            navigateToEditor();
            return true;
        }

        if (itemId == R.id.item_delete_pattern) {
            undoPending = false;
            // The snackbar gets an undo action and a dismissal callback, both built with this
            // fragment. undoPending starts at false for each new snackbar.
            Snackbar.make(requireView(), R.string.pattern_was_deleted, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new DeleteUndoListener(this))
                    .addCallback(new DeleteSnackbarCallback(this))
                    .show();
            return true;
        }

        if (itemId == R.id.item_product_1) {
            sharedModel.setProduct(1);
            return true;
        }

        if (itemId == R.id.item_reset_pattern) {
            undoPending = false;
            Snackbar.make(requireView(), R.string.pattern_was_reset, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new ResetUndoListener(this))
                    .addCallback(new ResetSnackbarCallback(this))
                    .show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the nav controller from the parent fragment's view and passes an empty GRID argument
     * and the shared model's pattern id as PATTERN. A missing parent or nav controller is recorded
     * rather than thrown.
     */
    public final void navigateToEditor() {

        try {
            Fragment parentFragment = getParentFragment();
            Preconditions.checkNotNull(parentFragment);
            View view = parentFragment.getView();
            Bundle bundle = new BundleBuilder()
                    .paramString("GRID", "")
                    .paramString("PATTERN", sharedModel.getIdPattern())
                    .build();

            // spousti jiny fragment
            Navigation.findNavController(view).navigate(
                    R.id.action_patternDetailFragment_to_patternEditorFragment, bundle);

        } catch (Exception e) {
            Crashlytics.recordException(e);
        }

    }

    @Override
    public DetailViewModel onProvideViewModel() {
        DetailViewModel.Factory2 factory = new DetailViewModel.Factory2(this);
        return new ViewModelProvider(this, factory).get(DetailViewModel.class);
    }

    /**
     * true shows save, hides modify, makes the name editable, focuses it and opens the keyboard.
     * false reverses the menu items and the editability but leaves the keyboard as it is.
     */
    public final void setEditMode(boolean mode) {
        menuModify.setVisible(!mode);
        menuSave.setVisible(mode);

        bnd.editTextName.setEnabled(mode);
        bnd.editTextName.setFocusable(mode);
        bnd.editTextName.setFocusableInTouchMode(mode);

        if (mode) {
            bnd.editTextName.requestFocus();
            MyDevice.showKeyboard(bnd.editTextName);
        }
    }

    @Deprecated
    public static class ResetPatternTask extends AsyncTaskFragment<Void, Void, Void> {

        public ResetPatternTask(@NonNull PatternDetailSubfragment fragment) {
            super(fragment);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ((PatternDetailSubfragment) getFragment()).sharedModel.resetPattern();
            } catch (PatternNotFoundException e) {
                Crashlytics.recordException(e);
                e.printStackTrace();
                Log.e(TAG, "AsyncTaskResetPattern: ", e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // Skips popping the back stack when the fragment is no longer valid.
            if (!isValidFragment()) {
                return;
            }

            try {
                // vola popBackStack, ne close
                ((PatternDetailSubfragment) getFragment()).popBackStack();
            } catch (Exception e) {
                Crashlytics.recordException(e);
            }
        }
    }
}
