/*
 * Runs the quilt designer screen. onViewCreated injects dependencies, reads the quilt id argument
 * and sets up the ad view, then builds the view model, LiveData observers, views and options menu
 * in that order. The quilt is loaded only after the zoom layout's first size change: that step
 * sizes the quilt frame and runs InitQuiltTask in the background, and only a successful init wires
 * the bottom menu bar to MenuBarEventListener. That listener opens inline dialogs or bottom sheets
 * for each item and decides which items are visible from the current part selection. Saving first
 * counts the stored quilts in the background and hands the count to a remote-configured LimitMax.
 * SaveQuiltTask then persists the quilt off the main thread and navigates to the gallery; all the
 * inner classes share the fragment's binding and view model.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Size;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment;
import cz.belremex.quiltcat.android.dialogs.colorpicker.QuiltcatPalettes;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.PickerPalette;
import cz.belremex.quiltcat.android.os.AsyncTaskFragment;
import cz.belremex.quiltcat.android.widget.MenuBar;
import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.app.limits.LimitBoolean;
import cz.belremex.quiltcat.app.limits.LimitMax;
import cz.belremex.quiltcat.app.limits.RewardedVideoAd;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.databinding.FragmentQuiltDesignerLayoutBinding;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.ui.base.FragmentScreen;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;
import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternBottomSheetDialog;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBase;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBlockCounts;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBorder;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogPlacement;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogSash;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogWidth;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Block;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.MinimumMaximum;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.utility_old.async.AsyncOperations;
import cz.belremex.quiltcat.utility.BitmapUtility;
import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import java.util.List;

import java8.util.function.Predicate;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.ModeSelectionCheckedListener;
import unnamed.ZoomInLongClickListener;
import unnamed.ZoomResetLongClickListener;
import unnamed.SingleSelectionModeObserver;
import unnamed.UndoActionListener;
import unnamed.PatternSelectListener;
import unnamed.BlockCountsDialogListener;
import unnamed.BorderDialogListener;
import unnamed.CuttingOrZoomClickListener;
import unnamed.PurchasesObserver;
import unnamed.PatternExistsCallback;
import unnamed.PatternNotExistsCallback;
import unnamed.SashDialogListener;
import unnamed.ZoomOutClickListener;
import unnamed.CompletionCallbackHandler;
import unnamed.FabricSelectionCallbacks;
import unnamed.PatternWidthDialogListener;
import unnamed.QuiltNameDialogListener;

@SuppressWarnings("deprecation")
public class QuiltDesignerFragment extends FragmentScreen {

    /**
     * Holds a string resource id, not text, so resolve it with getString before display.
     */
    public static final int REWARDED_VIDEO = R.string.rewarded_quilts;

    @Inject
    public MySharedPreferences sharedPreferences;
    @Inject
    public QxFirebaseRemoteConfig remoteConfig;
    @Inject
    public QxFirebaseAnalytics analytics2;
    @Inject
    public MyPreference preferences;

    /**
     * Read from the QUILT_ID argument in onViewCreated and passed by InitQuiltTask to
     * viewModel.init; null or VALUE_NEW_QUILT means a new quilt (see isNewQuilt).
     */
    public String quiltId;
    /**
     * Set together with the toolbar title by setName.
     */
    public String quiltName;
    /**
     * Bound in initViews; its checked state is seeded from viewModel.isSingleSelectionMode before
     * its listener is attached.
     */
    public ToggleButton modeSelectionButton;

    /**
     * Created in initModel, which must run before initLiveData, initViews and any menu-bar
     * handling that reads it.
     */
    public QuiltDesignerViewModel viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; background task callbacks check
     * isValidFragment before they touch it.
     */
    public FragmentQuiltDesignerLayoutBinding binding;

    /**
     * Single holder instance; CheckQuiltLimitTask is an inner class of AsyncTasks, so it is
     * created as asyncTasks.new CheckQuiltLimitTask(...).
     */
    public final AsyncTasks asyncTasks = new AsyncTasks();

    @Inject
    public DataRepository dataRepository;

    @NonNull
    public DataRepository getDataRepository() {
        return dataRepository;
    }

    /**
     * Groups the save flow: the name dialog, the background quilt count for the limit check, and
     * the background save. The fragment field lets the listeners built from this object reach the
     * screen.
     */
    public final class AsyncTasks {

        public final QuiltDesignerFragment fragment = QuiltDesignerFragment.this;

        /**
         * Asks for the quilt's name; OK saves the quilt with a thumbnail of its current look.
         */
        public void showSaveQuiltDialog(@NonNull View view) {
            // The thumbnail is captured from the quilt frame before the dialog appears, so it
            // shows the quilt as it looked when saving began.
            Bitmap thumbnail = BitmapUtility.createBitmapFromView(getFrameLayoutQuilt());
            // Cancel has a null listener and only dismisses. Save hands the dialog view and the
            // captured thumbnail to QuiltNameDialogListener.
            new AlertDialog.Builder(requireContext())
                    .setView(view)
                    .setPositiveButton(R.string.save, new QuiltNameDialogListener(this, view, thumbnail))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }

        /**
         * Static nested task, so it holds no implicit outer reference and reaches the fragment
         * only through getFragment().
         */
        public static final class SaveQuiltTask extends AsyncTaskFragment<QuiltDesignerFragment, Void, Void, Void> {

            public final String quiltName;
            public final Bitmap thumbnail;

            public SaveQuiltTask(@NonNull QuiltDesignerFragment fragment, String quiltName, Bitmap thumbnail) {
                super(fragment);
                this.quiltName = quiltName;
                this.thumbnail = thumbnail;
            }

            /**
             * Runs the view model's saveOrUpdate with the chosen name and thumbnail on the worker
             * thread, keeping storage work off the UI thread.
             */
            @Override
            public final Void doInBackground(Void... voids) {
                ((QuiltDesignerFragment) getFragment()).viewModel.Edit.saveOrUpdate(quiltName, thumbnail);
                return null;
            }

            @Override
            public final void onPostExecute(Void aVoid) {
                // Navigation happens only if the fragment is still valid. findNavController or
                // navigate can throw, for example when the view has no NavController or the action
                // is not valid from the current destination; such errors are recorded to
                // Crashlytics instead of crashing.
                if (isValidFragment()) {
                    try {
                        Navigation.findNavController(((QuiltDesignerFragment) getFragment()).getView())
                                  .navigate(R.id.action_quiltDesignerFragment_to_quiltgalleryFragment);
                    } catch (Exception e) {
                        QxFirebaseCrashlytics.recordException(e);
                    }
                }
            }
        }

        /**
         * Counts the stored quilts off the UI thread, then checks that count against the given
         * limit on the UI thread.
         */
        public final class CheckQuiltLimitTask extends AsyncTaskFragment<QuiltDesignerFragment, Void, Void, Long> {

            public final LimitMax limit;

            public CheckQuiltLimitTask(@NonNull QuiltDesignerFragment fragment, @NonNull LimitMax limit) {
                super(fragment);
                // Fails at construction with NullPointerException, so a null limit never reaches
                // onPostExecute.
                Preconditions.checkNotNull(limit);
                this.limit = limit;
            }

            @Override
            public final Long doInBackground(Void... params) {
                // Loads the whole quilt list just to take its size, and widens the int to a Long
                // for the LimitMax check.
                return (long) ((QuiltDesignerFragment) getFragment()).dataRepository.Quilt.allQuilts()
                                                                                         .size();
            }

            @Override
            public final void onPostExecute(Long sizeOfList) {
                // Passes the stored-quilt count to limit.verify along with a
                // QuiltSaveLimitListener built on this task; the listener receives the outcome.
                if (isValidFragment()) {
                    Activity activity = getActivity();
                    QuiltSaveLimitListener listener = new QuiltSaveLimitListener(this);
                    limit.verify(activity, sizeOfList, listener);
                }
            }
        }
    }

    /**
     * Started once from the zoom layout's layout-change listener with the viewport size, and loads
     * the quilt into the view model off the UI thread.
     */
    public final class InitQuiltTask extends AsyncTaskFragment<QuiltDesignerFragment, Void, Void, Void> {
        public final Size size;
        /**
         * Written on the worker thread and read in onPostExecute; AsyncTask makes the
         * doInBackground writes visible to onPostExecute.
         */
        private boolean initialised = false;

        public InitQuiltTask(@NonNull QuiltDesignerFragment fragment, @NonNull Size size) {
            super(fragment);
            this.size = size;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // Any exception from viewModel.init is recorded and swallowed, leaving initialised
            // false.
            try {
                ((QuiltDesignerFragment) getFragment()).viewModel.init(((QuiltDesignerFragment) getFragment()).quiltId, size);
                initialised = true;
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            if (isValidFragment()) {
                // The menu bar gets its event listener only after a successful init, so item
                // handlers never run against an uninitialised model. checkVisibility runs in both
                // cases.
                if (initialised) {
                    binding.menuBar.setOnMenuBarEventListener(new MenuBarEventListener());
                }
                ((QuiltDesignerFragment) getFragment()).checkVisibility();
            }
        }
    }

    /**
     * False by default. The rotate item reads it as an alternative to the basic subscription for
     * passing its rotate limit.
     */
    public boolean rotateUnlocked = false;

    /**
     * Argument key for the quilt id, and the sentinel value that marks a new quilt.
     */
    public static final class Params {
        public static final String QUILT_ID = "QUILTID";
        public static final String VALUE_NEW_QUILT = "N";
    }

    /**
     * Examples: null gives true, "N" gives true, and any other id, such as "42", gives false.
     */
    public static boolean isNewQuilt(String quiltId) {
        return quiltId == null || quiltId.equals(Params.VALUE_NEW_QUILT);
    }

    public void setName(@NonNull String parName) {
        quiltName = parName;
        setTitle(parName);
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "QuiltDesigner";
    }

    /**
     * Must run after initModel. Both observers are bound to the view lifecycle owner, so they stop
     * at onDestroyView and are re-added on the next view.
     */
    @Override
    public void initLiveData() {
        viewModel.invoker().getCommand().observe(getViewLifecycleOwner(), new PurchasesObserver(this, 1));
        viewModel.liveDataSingleSelectionMode().observe(getViewLifecycleOwner(), new SingleSelectionModeObserver(this));
    }

    public QuiltDesignerMenuProvider menuProvider;

    /**
     * Subscription state is read once, so the shop item is shown exactly when isBasicSubscription
     * returned true at this moment. The provider is tied to the view lifecycle and is removed with
     * the view.
     */
    @Override
    public void initMenu() {
        requireActivity().invalidateOptionsMenu();
        PurchaseManager manager = getApplication().purchaseManager();
        boolean shopVisible = manager.isBasicSubscription(requireContext());
        menuProvider = new QuiltDesignerMenuProvider(shopVisible);
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner());
    }

    public final class QuiltDesignerMenuProvider implements MenuProvider {

        public final QuiltDesignerFragment fragment = QuiltDesignerFragment.this;

        /**
         * Reset to false each time a new delete snackbar is shown; both the undo listener and the
         * snackbar callback receive this provider.
         */
        public boolean undoPending = false;
        public final boolean shopVisible;

        public QuiltDesignerMenuProvider(boolean shopVisible) {
            this.shopVisible = shopVisible;
        }

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // Clears what the menu already holds before inflating, so this screen's items replace
            // earlier ones instead of being added to them.
            menu.clear();
            menuInflater.inflate(R.menu.quilt_designer_fragment_menu, menu);
        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            MenuProvider.super.onPrepareMenu(menu);
            // Relies on quilt_designer_fragment_menu containing menu_item_shop; if findItem
            // returned null, this would throw.
            menu.findItem(R.id.menu_item_shop).setVisible(shopVisible);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            int id = menuItem.getItemId();
            // Returns true for each handled item. An unknown id is logged and returns false, so
            // other menu handlers can still process it.
            if (id == R.id.menu_item_select_all_blocks) {
                viewModel.Edit.selectAllBlocks();
            } else if (id == R.id.menu_item_save_quilt) {
                saveQuiltCheckLimit();
            } else if (id == R.id.menu_item_delete_quilt) {
                // Only shows a long snackbar with an undo action here.
                undoPending = false;
                Snackbar.make(requireView(), getString(R.string.quilt_was_deleted), Snackbar.LENGTH_LONG)
                        .setAction(R.string.undo, new UndoActionListener(this, 2))
                        .addCallback(new QuiltDesignerSnackbarCallback(this))
                        .show();
            } else if (id == R.id.menu_item_help) {
                showHelp(R.raw.quilt_designer);
            } else if (id == R.id.menu_item_shop) {
                navigate(R.id.shopFragment);
            } else {
                Timber.e("Unknown menu item selected: %s", id);
                return false;
            }
            return true;
        }

        /**
         * Builds a LimitMax from the remote-config key "quilt_max" that always succeeds for basic
         * subscribers. The quilt count itself is taken in the background by CheckQuiltLimitTask.
         */
        private void saveQuiltCheckLimit() {
            boolean isBasicSubscription = getApplication().purchaseManager()
                                                          .isBasicSubscription(
                                                                  requireContext());
            Timber.d("saveQuiltCheckLimit: ");
            LimitMax limit = new LimitMax.Builder().withConfig(remoteConfig, "quilt_max")
                                                   .withAlwaysSuccess(isBasicSubscription)
                                                   .build();
            asyncTasks.new CheckQuiltLimitTask(QuiltDesignerFragment.this, limit).execute();
        }
    }

    @Override
    public void initModel() {
        // The factory receives this fragment. ViewModelProvider returns the existing instance for
        // this fragment if one is already stored.
        viewModel = new ViewModelProvider(this, new QuiltDesignerViewModel.ViewModelFactory(this)).get(
                QuiltDesignerViewModel.class);
    }

    @Override
    public void initViews() {
        // Starts with the new-quilt title; setName replaces it with the quilt's name.
        setTitle(R.string.new_quilt);
        binding.zoomLayout.zoomTo(5f, true);

        // Uses requireView, so it must run after onCreateView. checkNotNull fails at once if the
        // layout lacks the toggle.
        modeSelectionButton = Preconditions.checkNotNull(requireView().findViewById(R.id.toggle_button_mode_selection));
        // The state is set before the listener is attached, so seeding it does not fire
        // ModeSelectionCheckedListener.
        modeSelectionButton.setChecked(viewModel.isSingleSelectionMode());
        modeSelectionButton.setOnCheckedChangeListener(new ModeSelectionCheckedListener(this));

        ImageButton zoomInButton = requireView().findViewById(R.id.image_button_zoom_in);
        zoomInButton.setOnClickListener(new CuttingOrZoomClickListener(this, 1));
        zoomInButton.setOnLongClickListener(new ZoomInLongClickListener(this));

        ImageButton zoomOutButton = requireView().findViewById(R.id.image_button_zoom_out);
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this, 1));
        zoomOutButton.setOnLongClickListener(new ZoomResetLongClickListener(this));

        // One-shot listener that removes itself after its first callback, whether or not the size
        // changed. On the first layout the old bounds are 0, so a 1080x1500 layout differs from
        // 0x0: the quilt frame is sized to 1080x1500 and InitQuiltTask runs with Size(1080, 1500).
        binding.zoomLayout
                .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                               int oldTop, int oldRight, int oldBottom) {
                        if (v.getWidth() != oldRight - oldLeft || v.getHeight() != oldBottom - oldTop) {
                            // Sizes the quilt frame to exactly the zoom layout's viewport, and the
                            // same size is passed to viewModel.init.
                            binding.frameLayoutQuilt.setLayoutParams(new FrameLayout.LayoutParams(v.getWidth(),
                                                                                                  v.getHeight()));
                            new InitQuiltTask(QuiltDesignerFragment.this, new Size(v.getWidth(),
                                                                                   v.getHeight())).execute();
                        }

                        v.removeOnLayoutChangeListener(this);
                    }
                });

        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view.
        binding = FragmentQuiltDesignerLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops the binding so it does not hold the destroyed view; any later access would throw,
        // which is why task callbacks check isValidFragment first.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any use of the @Inject fields; the menu-bar handlers read preferences,
        // sharedPreferences and remoteConfig.
        getApplication().getAppComponent().inject(this);

        if (getArguments() != null) {
            // With no arguments quiltId stays null, which isNewQuilt treats as a new quilt.
            quiltId = getArguments().getString(Params.QUILT_ID);
        }

        // Init AdMob
        new AdMobReklama().setAdView(
                this,
                binding.adViewQuiltDesigner,
                getApplication().purchaseManager()
                                .showAd(requireContext()));

        // Order matters: the observers and views read viewModel, and initViews also needs the view
        // for findViewById.
        initModel();
        initLiveData();
        initViews();
        initMenu();
    }

    /**
     * Valid only while the view exists, because it reads the binding.
     */
    public FrameLayout getFrameLayoutQuilt() {
        return binding.frameLayoutQuilt;
    }

    /**
     * Delegates to the menu bar. It is called after init, after unselecting, and after resetting
     * rotation.
     */
    public void checkVisibility() {
        binding.menuBar.checkVisibility();
    }

    /**
     * Holder passed to the dialog-end and picker listeners so they can reach the outer fragment.
     */
    public final class MenuBarDialogs {
        public final QuiltDesignerFragment fragment = QuiltDesignerFragment.this;
    }

    /**
     * Attached to the menu bar only by a successful InitQuiltTask. Any new menu-bar id must be
     * handled in both methods below, because each throws IllegalArgumentException for ids it does
     * not know.
     */
    public final class MenuBarEventListener implements MenuBar.OnMenuBarEventListener {

        // region Holders

        public final MenuBarStub holder = new MenuBarStub();

        /**
         * Holder passed to the pattern-exists callbacks and the rotate limit listener.
         */
        @Deprecated
        public final class MenuBarStub {
            public final MenuBarEventListener listener = MenuBarEventListener.this;
        }

        public final MenuBarDialogs dialogHolder = new MenuBarDialogs();

        public final QuiltDesignerFragment fragment = QuiltDesignerFragment.this;

        // endregion

        public MenuBarEventListener() {
        }

        private QuiltDesignerFragment outerFragment() {
            return QuiltDesignerFragment.this;
        }

        @Override
        public void onMenuBarItemClicked(@NotNull MenuBarItem menuBarItem) {
            // Close all dialogs
            int count = menuBarItem.getMenuBar().getChildCount();
            // Closes every other item's dialog so at most one inline dialog stays open. The
            // clicked item's own dialog is left alone so the toggle logic below can see it.
            for (int i = 0; i < count; i++) {
                View v = menuBarItem.getMenuBar().getChildAt(i);
                if (v instanceof MenuBarItem && !v.equals(menuBarItem)) {
                    ((MenuBarItem) v).closeDialog();
                }
            }

            int id = menuBarItem.getId();

            // Each inline-dialog item toggles: with no dialog, it creates one, attaches the end
            // listener and shows it in frameLayoutDialog. A dialog that is shown gets closed, and
            // one that exists but is hidden is left as is. The cast throws if the item holds a
            // dialog of another type.
            if (id == R.id.menu_bar_item_placement) {
                // fails early when the fragment is detached
                requireContext();
                DialogPlacement dialog = (DialogPlacement) menuBarItem.getDialog();
                if (dialog == null) {
                    DialogBase newDialog = new DialogPlacement();
                    menuBarItem.setDialog(newDialog);
                    newDialog.setOnDialogEndListener(new CompletionCallbackHandler(dialogHolder, menuBarItem));
                    newDialog.show(requireContext(), binding.frameLayoutDialog);
                } else if (dialog.isShown()) {
                    menuBarItem.closeDialog();
                }
            } else if (id == R.id.menu_bar_item_blocks) {
                Timber.d("openDialogBlockCounts");
                // fails early when the fragment is detached
                requireContext();
                DialogBlockCounts dialog = (DialogBlockCounts) menuBarItem.getDialog();
                if (dialog == null) {
                    // Seeded with the view model's current number of blocks.
                    DialogBase newDialog = new DialogBlockCounts(viewModel.getNumberOfBlocks());
                    menuBarItem.setDialog(newDialog);
                    newDialog.setOnDialogEndListener(new BlockCountsDialogListener(dialogHolder, menuBarItem));
                    newDialog.show(requireContext(), binding.frameLayoutDialog);
                } else if (dialog.isShown()) {
                    menuBarItem.closeDialog();
                }
            } else if (id == R.id.menu_bar_item_border) {
                // fails early when the fragment is detached
                requireContext();
                DialogBorder dialog = (DialogBorder) menuBarItem.getDialog();
                if (dialog == null) {
                    // Seeded with the current border parameters and the user's preferred unit.
                    Border.Params params = viewModel.getBorderParams();
                    DialogBase newDialog = new DialogBorder(preferences.getUnit(), params);
                    menuBarItem.setDialog(newDialog);
                    newDialog.setOnDialogEndListener(new BorderDialogListener(dialogHolder, menuBarItem));
                    newDialog.show(requireContext(), binding.frameLayoutDialog);
                } else if (dialog.isShown()) {
                    menuBarItem.closeDialog();
                }
            } else if (id == R.id.menu_bar_item_sash) {
                // fails early when the fragment is detached
                requireContext();
                DialogSash dialog = (DialogSash) menuBarItem.getDialog();
                if (dialog == null) {
                    // Seeded with the current sashing style and width, in the preferred unit.
                    DialogBase newDialog = new DialogSash(viewModel.getSashingStyle(),
                                                          viewModel.getSashingWidth(),
                                                          preferences.getUnit());
                    menuBarItem.setDialog(newDialog);
                    newDialog.setOnDialogEndListener(new SashDialogListener(dialogHolder, menuBarItem));
                    newDialog.show(requireContext(), binding.frameLayoutDialog);
                } else if (dialog.isShown()) {
                    menuBarItem.closeDialog();
                }
            } else if (id == R.id.menu_bar_item_pattern) {
                // A fresh bottom sheet is created on every click instead of being toggled, and it
                // is shown through the child fragment manager.
                SelectPatternBottomSheetDialog dialog = new SelectPatternBottomSheetDialog();
                dialog.setPatternSelectListener(new PatternSelectListener(this));
                dialog.show(getChildFragmentManager(), dialog.getTag());
            } else if (id == R.id.menu_bar_item_pattern_size) {
                // fails early when the fragment is detached
                requireContext();
                DialogWidth dialog = (DialogWidth) menuBarItem.getDialog();
                if (dialog == null) {
                    // Picks the cm or inch integer resource according to the preferred unit,
                    // giving the allowed pattern-size range in that unit.
                    int minValue = Unit.getIntegerByUnit((requireContext()),
                                                         preferences.getUnit(),
                                                         R.integer.minimal_pattern_size_cm,
                                                         R.integer.minimal_pattern_size_inch);

                    int maxValue = Unit.getIntegerByUnit(requireContext(),
                                                         preferences.getUnit(),
                                                         R.integer.maximal_pattern_size_cm,
                                                         R.integer.maximal_pattern_size_inch);

                    // Seeded with the current block size and the unit-specific minimum and
                    // maximum.
                    DialogBase newDialog = new DialogWidth(viewModel.getBlockSizeAsDouble(),
                                                           preferences.getUnit(),
                                                           new MinimumMaximum(minValue, maxValue));

                    menuBarItem.setDialog(newDialog);
                    newDialog.setOnDialogEndListener(new PatternWidthDialogListener(dialogHolder, menuBarItem));
                    newDialog.show(requireContext(), binding.frameLayoutDialog);
                } else if (dialog.isShown()) {
                    menuBarItem.closeDialog();
                }
            } else if (id == R.id.menu_bar_item_color) {
                // The palette list depends on the subscription, and the picker preselects the
                // palette of the stored default color.
                boolean isBasicSubscription = ((MyApp) requireActivity().getApplication()).purchaseManager()
                                                                                           .isBasicSubscription(
                                                                                                   requireContext());
                List<PickerPalette> palettes = QuiltcatPalettes.getPalettes(requireContext(), isBasicSubscription);
                ColorPickerDialogFragment dialog =
                        new ColorPickerDialogFragment.Builder()
                                .palettes(palettes)
                                .selectPalette(sharedPreferences.getDefaultColor().paletteId)
                                .build(getApplication());
                dialog.setColorDialogResultListener(new ColorPickedListener(dialogHolder));

                FragmentManager fragmentManager = getChildFragmentManager();
                Preconditions.checkNotNull(fragmentManager);
                dialog.show(fragmentManager, "ColorPalette");
            } else if (id == R.id.menu_bar_item_fabric) {
                // New fabric sheet on every click; the selection is reported to
                // FabricSelectionCallbacks through the dialog holder.
                SelectFabricBottomSheetDialog dialog = SelectFabricBottomSheetDialog.newInstance();
                dialog.setOnFabricSelectedListener(new FabricSelectionCallbacks(dialogHolder));
                dialog.show(getChildFragmentManager(), "SelectFabricBottomSheetDialog");
            } else if (id == R.id.menu_bar_item_pattern_detail) {
                try {
                    QuiltDesignerFragment fragment = outerFragment();
                    // Finds the first selected part in the view model's list order and acts only
                    // if it is a pattern. Any exception, including a missing pattern definition,
                    // is recorded rather than thrown.
                    Predicate<Part> selected = Part.Predicates.isSelected();
                    Part selectedPart = null;
                    for (Part part : fragment.viewModel.toList()) {
                        if (selected.test(part)) {
                            selectedPart = part;
                            break;
                        }
                    }
                    if (selectedPart != null && selectedPart.isPattern()) {
                        String idPatten = selectedPart.getImageDefinition().getIdPatten();
                        // Checks asynchronously whether the pattern id exists; the exists and
                        // not-exists callbacks both get the stub holder.
                        AsyncOperations.checkPatternExists(fragment.getContext())
                                       .exists(new PatternExistsCallback(holder))
                                       .notExists(new PatternNotExistsCallback(holder))
                                       .check(fragment.requireContext(), idPatten);
                    }
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }
            } else if (id == R.id.menu_bar_item_delete_pattern) {
                viewModel.Edit.resetSelected();
            } else if (id == R.id.menu_bar_item_unselect) {
                // Unselecting changes which items apply, so visibility is recomputed at once.
                viewModel.Edit.unselectSelected();

                checkVisibility();
            } else if (id == R.id.menu_bar_item_rotate) {
                // Rotation is gated by the remote-config flag "quilt_rotate_enable". It always
                // passes for basic subscribers or when rotateUnlocked is true; otherwise a
                // rewarded video can unlock it. The outcome goes to RotateOnLimitListener.
                PurchaseManager manager = outerFragment().getApplication().purchaseManager();
                QuiltDesignerFragment fragment = outerFragment();
                boolean isBasicSubscription = manager.isBasicSubscription(fragment.requireContext());
                // fails early when the fragment is detached
                fragment.requireActivity();
                new LimitBoolean.Builder().withConfig(fragment.remoteConfig, "quilt_rotate_enable")
                                          .withAlwaysSuccess(isBasicSubscription || fragment.rotateUnlocked)
                                          .withReward(new RewardedVideoAd.Builder(R.string.rewarded_grids).build())
                                          .build()
                                          .verify(fragment.requireActivity(), Boolean.TRUE,
                                                  new RotateOnLimitListener(holder));
            } else if (id == R.id.menu_bar_item_rotate_reset) {
                // Resets rotation, then recomputes visibility, since the rotate-reset item depends
                // on whether any square is still rotated.
                outerFragment().viewModel.Edit.resetRotation();
                outerFragment().checkVisibility();
            } else {
                throw new IllegalArgumentException("Neznama polozka menu bar " + menuBarItem.getText());
            }
        }

        /**
         * Computes one item's visibility from the current parts and selection; the result defaults
         * to false.
         */
        @Override
        public boolean onMenuBarItemIsVisible(@NotNull MenuBarItem menuBarItem) {
            boolean visible = false;

            int id = menuBarItem.getId();

            if (id == R.id.menu_bar_item_placement || id == R.id.menu_bar_item_blocks ||
                id == R.id.menu_bar_item_border || id == R.id.menu_bar_item_sash) {
                // The layout items (placement, blocks, border, sash) are visible only while no
                // part is selected.
                visible = !viewModel.anyMatch(Part.Predicates.isSelected());
            } else if (id == R.id.menu_bar_item_rotate) {

                // Visible only when at least one part is selected and every selected part passes
                // both isNonGraySquare and isPattern. Two such selected squares show it, and one
                // such square plus a selected part of another kind hides it. With nothing selected
                // the loop leaves true, but the anyMatch check then turns it to false.
                Predicate<Part> damagedSquare = Part.Predicates.isNonGraySquare();
                Predicate<Part> selected = Part.Predicates.isSelected();
                Predicate<Part> nonPattern = Part.Predicates.isPattern();

                visible = true;
                for (Part part : viewModel.toList()) {
                    if (selected.test(part)) {
                        if (!(damagedSquare.test(part) && nonPattern.test(part))) {
                            visible = false;
                            break;
                        }
                    }
                }
                if (visible) {
                    visible = viewModel.anyMatch(Part.Predicates.isSelected());
                }
            } else if (id == R.id.menu_bar_item_flip_horizontal || id == R.id.menu_bar_item_flip_vertical) {
                // The flip items are always hidden.
                visible = false;
            } else if (id == R.id.menu_bar_item_rotate_reset) {
                // Visible if any part is a rotated square, whatever the selection.
                Predicate<Part> isSquareRotated = Part.Predicates.isSquareRotated();

                visible = false;
                for (Part part : viewModel.toList()) {
                    if (isSquareRotated.test(part)) {
                        visible = true;

                        break;
                    }
                }
            } else if (id == R.id.menu_bar_item_fabric) {
                visible = viewModel.anyMatch(Part.Predicates.isSelected());
            } else if (id == R.id.menu_bar_item_pattern) {
                // Needs at least one selected square, and every selected part must be a Block
                // instance; any other selected part hides it.
                visible = viewModel.anyMatch(Part.Predicates.isSelectedSquare());
                if (visible) {
                    for (Part part : viewModel.toList()) {
                        if (part.getSelected()) {
                            if (!(part instanceof Block)) {
                                visible = false;
                                break;
                            }
                        }
                    }
                }
            } else if (id == R.id.menu_bar_item_pattern_detail) {
                // Visible only when exactly one part is selected and it passes isNonGraySquare.
                // Zero or two selected parts give counts of 0 or 2, which hide it.
                visible = false;
                Predicate<Part> damagedSquare = Part.Predicates.isNonGraySquare();
                Predicate<Part> selected = Part.Predicates.isSelected();

                boolean allIsSquare = true;

                for (Part part : viewModel.toList()) {
                    if (selected.test(part)) {
                        if (!damagedSquare.test(part)) {
                            allIsSquare = false;
                            break;
                        }
                    }
                }

                if (allIsSquare) {
                    visible = viewModel.countOf(Part.Predicates.isSelected()) == 1;
                }
            } else if (id == R.id.menu_bar_item_delete_pattern) {
                // Like the rule above, but any number of selected parts above zero is allowed, as
                // long as all of them pass isNonGraySquare.
                Predicate<Part> damagedSquare = Part.Predicates.isNonGraySquare();
                Predicate<Part> selected = Part.Predicates.isSelected();

                boolean allIsSquare = true;
                for (Part part : viewModel.toList()) {
                    if (selected.test(part)) {
                        if (!damagedSquare.test(part)) {
                            allIsSquare = false;
                            break;
                        }
                    }
                }
                if (allIsSquare) {
                    visible = viewModel.countOf(Part.Predicates.isSelected()) > 0;
                }
            } else if (id == R.id.menu_bar_item_unselect || id == R.id.menu_bar_item_color) {
                visible = viewModel.anyMatch(Part.Predicates.isSelected());
            } else if (id == R.id.menu_bar_item_pattern_size) {
                // Visible when any Block is selected; selected parts of other kinds do not count.
                visible = viewModel.anyMatchBlock(Part.Predicates.isSelected());
            } else {
                throw new IllegalArgumentException("Neznama polozka menu bar \'" + menuBarItem.getText() + '\'');
            }
            return visible;
        }
    }

    /**
     * Both overloads use getContext, so call them only while the fragment is attached.
     */
    public void showToast(@NonNull String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
