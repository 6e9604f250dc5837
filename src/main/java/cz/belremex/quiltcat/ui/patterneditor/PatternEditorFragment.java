/*
 * Runs the quilt pattern editor screen. It reads the grid and pattern names from the fragment
 * arguments, builds a PatternEditorViewModel through a factory, and initialises the model off the
 * main thread in InitModelTask before wiring the palette, the colour circle and the selection
 * toggle. Clicks on the bottom MenuBar and the options menu are passed to the model, mostly to
 * model.Edit. After each bar click, checkVisibility recomputes which menu items and bar items
 * show, refreshes the area progress bar and queues help cases. Model commands arrive through a
 * LiveData observer, and the model drives the public view helpers that add, find, remove and
 * animate piece views in the editor frame.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment;
import cz.belremex.quiltcat.android.dialogs.colorpicker.QuiltcatPalettes;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.PickerPalette;
import cz.belremex.quiltcat.android.os.AsyncTaskFragment;
import cz.belremex.quiltcat.android.widget.MenuBar;
import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.app.limits.LimitBoolean;
import cz.belremex.quiltcat.app.limits.RewardedVideoAd;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.core.develop.Robotest;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.databinding.DialogPatternNameBinding;
import cz.belremex.quiltcat.databinding.DialogPatternPreviewBinding;
import cz.belremex.quiltcat.databinding.PatternEditorFragmentBinding;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.ui.dialogs.DialogFragmentFabric;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PieceControler;
import cz.belremex.quiltcat.ui.patterneditor.widgets.EditorPolygonView;
import cz.belremex.quiltcat.ui.patterneditor.widgets.FrameLayoutEditor;
import cz.belremex.quiltcat.utility.Napoveda;
import cz.belremex.quiltcat.utility.ScreenUtils;
import cz.belremex.quiltcat.utility.UtilityButton;
import cz.belremex.quiltcat.utility.UtilityColors;

import java.util.ArrayList;

import java8.util.Optional;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.CircleColorLongClickListener;
import unnamed.CommandObserver;
import unnamed.CircleColorClickListener;
import unnamed.ModeCheckedListener;
import unnamed.BackDialogCancelListener;
import unnamed.PaletteLongClickListener;
import unnamed.PaletteClickListener;
import unnamed.RotateVerifyCallback;
import unnamed.DeleteSnackbarCallback2;
import unnamed.ColorDialogResultListener;
import unnamed.SelectColorFilter;
import unnamed.FabricListener;
import unnamed.ModeLongClickListener;
import unnamed.SelectColorConsumer;
import unnamed.SaveAsVerifyCallback;
import unnamed.UndoClickListener;
import unnamed.MessageBuilder;
import unnamed.BackDialogSaveListener;
import unnamed.PreviewDialogCloseListener;
import unnamed.SaveNameListener;
import unnamed.SaveNameCancelListener;

/**
 * Implements MenuBar.OnMenuBarEventListener, so the bottom bar asks this fragment both to handle
 * clicks and to decide visibility per item. Both callbacks throw IllegalArgumentException for any
 * id they do not list, so a new bar item needs a branch in each.
 */
public class PatternEditorFragment extends BaseFragment<PatternEditorViewModel> implements
        MenuBar.OnMenuBarEventListener {
    //region constants creation
    public static final String LOG_TAG = PatternEditorFragment.class.getSimpleName();
    /**
     * Argument key for the grid name. onProvideViewModel requires a non-null value under it.
     */
    public static final String PARAM_GRID = "GRID";
    /**
     * Argument key for the pattern name. It must also be non-null; an empty value is allowed and
     * disables save-as-new.
     */
    public static final String PARAM_PATTERN = "PATTERN";
    //endregion

    //region variales creation
    public final ColorPaletteHelper paletteHandler = new ColorPaletteHelper();
    public final DeletePatternHandler deleteHandler = new DeletePatternHandler();
    public final SavePatternHandler saveHandler = new SavePatternHandler();
    /**
     * Queue of help show cases that initHelp fills. initHelp adds nothing while isPrepared returns
     * true.
     */
    public final Napoveda helpShowCases = new Napoveda();
    /**
     * Holds no state; it is handed to SelectColorConsumer and RotateVerifyCallback as their link
     * back to the editor.
     */
    public final MenuBarHandler menuBarHandler = new MenuBarHandler();
    public final SelectionState selectionState = new SelectionState();
    //endregion

    //region fields creation
    public boolean saveAsNewEnabled = true;
    /**
     * In single mode, a tap on a grouped piece selects the whole group. A long press on a piece
     * flips this flag, and toggleButtonModeSelection mirrors it.
     */
    public boolean singleSelectionMode = true;
    /**
     * The rotation limit check treats this like subscriber status: once it is true, rotation
     * passes as an always-success case.
     */
    public boolean rotationRewarded = false;
    /**
     * Size of one grid point in pixels, read from preferences in onProvideViewModel. getScale
     * subtracts it from the editor frame size.
     */
    public int gridPointSize;
    public String gridName;
    /**
     * Set from the arguments. When it is empty at options menu creation, saveAsNewEnabled becomes
     * false.
     */
    public String patternName;
    //endregion

    //region dependency injection
    @Inject
    public AdMobBannerRepository adMobBannerRepository;
    @Inject
    public Resources resources;
    @Inject
    public MySharedPreferences sharedPreferences;
    @Inject
    public MyPreference preference;
    @Inject
    public MyUser user;
    @Inject
    public QuiltcatRemoteConfig remoteConfig;
    @Inject
    public MyAnalytics analytics;
    //endregion

    //region binding creation
    public PatternEditorFragmentBinding binding;
    //endregion

    //region menu items
    public MenuItem saveItem;
    public MenuItem saveAsNewItem;
    /**
     * Shown by checkVisibility only for pattern type 2. resetItem is shown only for type 1.
     */
    public MenuItem deleteItem;
    public MenuItem resetItem;
    //endregion

    //region onCreate.. methods
    @Override
    public void onPerformDependencyInjection() {
        // Fills the @Inject fields from the application component. onProvideViewModel and
        // onActivityCreated read those fields.
        getApplication().getAppComponent().inject(this);
    }

    /**
     * Inflates the binding that the view helpers below use. onDestroyView clears it again, and
     * most helpers dereference it without a null check; findPatternEditorView is the exception.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = PatternEditorFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Turns on the options menu, so onCreateOptionsMenu runs and captures the items that
     * checkVisibility toggles.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.displayActionBarBackArrowIcon();
        setHasOptionsMenu(true);
    }

    /**
     * Keeps references to the four menu items that checkVisibility shows or hides. Each
     * checkNotNull fails at once if the menu resource lacks one of these ids.
     */
    @Override
    public void onCreateOptionsMenu(
            @NotNull final Menu menu,
            final MenuInflater inflater
    ) {
        inflater.inflate(R.menu.pattern_editor_fragment_menu, menu);
        Preconditions.checkNotNull(saveItem = menu.findItem(R.id.item_save_pattern));
        Preconditions.checkNotNull(saveAsNewItem = menu.findItem(R.id.item_save_as_new_pattern));
        // An empty or null pattern name turns off save-as-new. The flag then keeps saveAsNewItem
        // hidden in checkVisibility whatever the piece count.
        if (Strings.isNullOrEmpty(patternName)) {
            saveAsNewEnabled = false;
        }

        Preconditions.checkNotNull(deleteItem = menu.findItem(R.id.item_delete));
        Preconditions.checkNotNull(resetItem = menu.findItem(R.id.item_reset_pattern));

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets up the banner, with ads depending on user.showAds(), and registers this fragment as the
     * menu bar listener. It then starts model initialisation in the background.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adMobBannerRepository.setAdView(this, binding.adViewPatternEditor, user.showAds());

        binding.menuBar.setOnMenuBarEventListener(this);
        // initModel runs off the main thread. The title, palette and colour controls are set only
        // in the task's onPostExecute, after initialisation has finished.
        new InitModelTask(this).execute();
        analytics.logPatternEditorStart(gridName, patternName);
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.logScreenView("Pattern editor", this);
    }

    /**
     * Reads the grid point size and the two required argument strings. Preconditions throws
     * NullPointerException if the arguments or either string is missing.
     */
    @Override
    public PatternEditorViewModel onProvideViewModel() {
        Preconditions.checkNotNull(requireArguments());
        gridPointSize = preference.getGridPointSizePx();

        gridName = requireArguments().getString(PARAM_GRID);
        Preconditions.checkNotNull(gridName);

        patternName = requireArguments().getString(PARAM_PATTERN);
        Preconditions.checkNotNull(patternName);

        // ViewModelProvider returns any PatternEditorViewModel already stored for this owner. The
        // factory is used only when none exists yet.
        final PatternEditorViewModel.ViewModelFactory factory = new PatternEditorViewModel.ViewModelFactory(this, gridName, patternName);

        return new ViewModelProvider(this, factory).get(PatternEditorViewModel.class);
    }

    /**
     * Uses getViewLifecycleOwner so the command observer is tied to the view rather than the
     * fragment. It stops receiving commands when the view is destroyed, and a recreated view
     * registers a fresh observer.
     */
    @Override
    public void onLiveDataObserve() {
        super.onLiveDataObserve();

        model.invoker().getCommand().observe(getViewLifecycleOwner(), new CommandObserver(this));
    }

    @Override
    public void onDestroyView() {
        // Clearing binding before the superclass call releases the view references. After this,
        // findPatternEditorView returns null instead of throwing.
        binding = null;
        super.onDestroyView();
    }
    //endregion

    //region onClick and onTouch methods
    @Override
    public boolean onBackPressed() {
        // Always consumes the back press by returning true. A dirty pattern shows a yes/no save
        // dialog whose listeners decide what happens next; a clean pattern pops the back stack at
        // once.
        analytics.logBackPressed("Pattern editor", this);

        if (model.patternIsDirty()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.save)
                    .setMessage(R.string.do_you_want_to_save_the_pattern)
                    .setPositiveButton(R.string.yes, new BackDialogSaveListener(this))
                    .setNegativeButton(R.string.no, new BackDialogCancelListener(this))
                    .show();
        } else {
            popBackStack();
        }
        return true;
    }

    /**
     * Dispatches a bar click by item id, mostly to model.Edit, and logs each choice to analytics.
     * checkVisibility then refreshes the menus, the progress bar and help. For rotation, the
     * actual work runs later in RotateVerifyCallback, while checkVisibility still runs right away.
     * An unknown id throws before the refresh.
     */
    @Override
    public void onMenuBarItemClicked(@NotNull MenuBarItem item) {
        if (item.getId() == (R.id.menu_bar_item_grid_on)) {
            model.setGridVisibility(true);
            analytics.logPatternEditorMenuBar(item, "grid_on");

        } else if (item.getId() == (R.id.menu_bar_item_grid_off)) {
            model.setGridVisibility(false);
            analytics.logPatternEditorMenuBar(item, "grid_off");

        } else if (item.getId() == (R.id.menu_bar_item_pick_color)) {
            // Takes the fill colour of the first selected piece and makes it the current drawing
            // colour, both in the model and on the colour circle. With no selection, it only logs
            // a warning.
            final Optional<PieceControler> op = model.firstSelectedPiece();
            if (op.isPresent()) {
                PieceControler piece = op.get();
                int color = piece.getFillColor().getColor();
                model.setColor(color);
                binding.circleViewCurrentColor.setCircleColor(color);
                analytics.logPatternEditorMenuBar(item, "colorize");
            } else {
                Log.w(LOG_TAG, "onMenuBarItemClicked: neni vybran zadny kus");
            }

        } else if (item.getId() == (R.id.menu_bar_item_delete_selected)) {
            model.Edit.deleteSelectedPieces();
            analytics.logPatternEditorMenuBar(item, "delete_selected");
        } else if (item.getId() == (R.id.menu_bar_item_color)) {
            // Opens the colour picker as a child dialog. ColorDialogResultListener handles the
            // chosen colour.
            ColorPaletteHelper.showColorPalette(paletteHandler);
            analytics.logPatternEditorMenuBar(item, "color");
        } else if (item.getId() == (R.id.menu_bar_item_fabric)) {
            // requireContext throws IllegalStateException when the fragment is detached, so no
            // fabric dialog is built then.
            paletteHandler.fragment().requireContext();
            new DialogFragmentFabric.Builder(paletteHandler.fragment())
                    .listener(new FabricListener(paletteHandler))
                    .create()
                    .show();
            analytics.logPatternEditorMenuBar(item, "fabric");
        } else if (item.getId() == (R.id.menu_bar_item_delete_line)) {
            model.Edit.deleteLastLine();
            analytics.logPatternEditorMenuBar(item, "delete_line");
        } else if (item.getId() == (R.id.menu_bar_item_unselect)) {
            model.Edit.unselectAll();
            analytics.logPatternEditorMenuBar(item, "unselect");
        } else if (item.getId() == (R.id.menu_bar_item_group)) {
            model.Edit.groupSelectedPieces();
            analytics.logPatternEditorMenuBar(item, "item_group");
        } else if (item.getId() == (R.id.menu_bar_item_ungroup)) {
            model.Edit.ungroupSelectedPieces();
            analytics.logPatternEditorMenuBar(item, "item_group");
        } else if (item.getId() == (R.id.menu_bar_item_invert)) {
            model.Edit.invertSelection();
            analytics.logPatternEditorMenuBar(item, "invert");
        } else if (item.getId() == R.id.menu_bar_item_select_color) {
            // Does nothing when no piece is selected. Otherwise SelectColorConsumer receives the
            // first selected piece.
            model.firstSelectedPiece()
                    .ifPresent(new SelectColorConsumer(menuBarHandler));
            analytics.logPatternEditorMenuBar(item, "select_color");
        } else if (item.getId() == R.id.menu_bar_item_rotate_right) {

            requireActivity();
            // The limit check is configured with the pattern_rotate_enable remote config key, an
            // always-success flag for subscribers or an earned reward, and a rewarded video offer.
            // RotateVerifyCallback receives the result.
            new LimitBoolean.Builder()
                    .withConfig(remoteConfig, "pattern_rotate_enable")
                    .withAlwaysSuccess(user.isSubscriber() || rotationRewarded)
                    .withReward(new RewardedVideoAd.Builder(R.string.rewarded_grids)
                            .title(R.string.rotation_premium_feature)
                            .build())
                    .build()
                    .verify(requireActivity(), true,
                            new RotateVerifyCallback(menuBarHandler, item)
                    );

        } else {
            // Any id without a branch ends here. The message carries the item's id and text for
            // diagnosis.
            throw new IllegalArgumentException("Neznama polozka menu dole id:" + item.getId() + " text:'" + item.getText() + "'");
        }
        checkVisibility();
    }

    /**
     * Decides per item whether the bottom bar shows it, from piece, selection and line counts,
     * grid visibility and the first selected piece's group. Example: with 5 pieces and 2 selected,
     * invert shows (2 > 1 and 2 < 5), rotate is hidden because there is a selection, and only the
     * grid toggle matching the current grid state shows.
     */
    @Override
    public boolean onMenuBarItemIsVisible(@NotNull MenuBarItem item) {
        Preconditions.checkNotNull(item);
        if (item.getId() == R.id.menu_bar_item_grid_on) {
            // Grid on and grid off exclude each other, and both are hidden for a pattern with no
            // pieces.
            return !model.getGridVisibility() && model.pieceCount() > 0;

        } else if (item.getId() == R.id.menu_bar_item_grid_off) {
            return model.getGridVisibility() && model.pieceCount() > 0;

        } else if (item.getId() == R.id.menu_bar_item_pick_color) {
            // Pick colour shows only for exactly one selected piece whose fill differs from the
            // current colour, so re-picking the colour already in use is not offered. checkState
            // asserts that the selected count and the first-selected lookup agree.
            if (model.pieceSelectedCount() == 1) {
                final Optional<PieceControler> piece = model.firstSelectedPiece();
                Preconditions.checkState(piece.isPresent());
                final int color = piece.get().getFillColor().getColor();
                Preconditions.checkNotNull(model.colorHex);
                return color != UtilityColors.colorHexToColorInt(model.colorHex);
            }
            return false;
        } else if (item.getId() == R.id.menu_bar_item_delete_selected
                || item.getId() == R.id.menu_bar_item_color
                || item.getId() == R.id.menu_bar_item_fabric
                || item.getId() == R.id.menu_bar_item_unselect) {
            // These four items act on the selection, so all need at least one selected piece.
            return model.pieceSelectedCount() > 0;

        } else if (item.getId() == R.id.menu_bar_item_delete_line) {
            // Delete line needs at least one drawn line.
            return model.lineCount() > 0;

        } else if (item.getId() == R.id.menu_bar_item_group) {
            //dva a vic vyberenych dilu
            //prvni vybrany dil nema prirazenou skupinu
            return model.pieceSelectedCount() > 1 && model.firstSelectedPieceGroup() == 0;

        } else if (item.getId() == R.id.menu_bar_item_ungroup) {
            //prvni vybrany dil ma prirazenou skupinu
            return model.firstSelectedPieceGroup() > 0;

        } else if (item.getId() == R.id.menu_bar_item_invert) {
            // Needs at least two selected pieces and at least one unselected. With 1 of 5
            // selected, or 5 of 5, invert is hidden.
            long selected = model.pieceSelectedCount();
            int all = model.pieceCount();
            return selected > 1 && selected < all;

        } else if (item.getId() == R.id.menu_bar_item_select_color) {
            // Shows when a first selected piece exists and SelectColorFilter accepts it.
            return model.firstSelectedPiece()
                    .filter(new SelectColorFilter(this))
                    .isPresent();

        } else if (item.getId() == R.id.menu_bar_item_rotate_right) {

            // Rotation is offered only with no selection on a non-empty pattern.
            return model.pieceSelectedCount() == 0 && model.pieceCount() > 0;

        } else {
            throw new IllegalArgumentException(MessageBuilder.startWithId("Nezname id menu bar item ", item.getId()));
        }
    }

    /**
     * Handles the action bar menu. Save, save as new, preview, delete and reset each return true;
     * other ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.item_save_pattern) {
            // Saves under the model's block name, or asks for a name first when it is empty.
            SavePatternHandler.saveOrPromptName(saveHandler);
            return true;
        } else if (item.getItemId() == R.id.item_save_as_new_pattern) {
            saveHandler.saveAsNew();
            return true;
        } else if (item.getItemId() == R.id.item_preview) {
            requireContext();
            // An empty pattern gets a toast instead of a preview.
            if (model.pieceCount() == 0) {
                setMessage(R.string.pattern_is_empty);
            } else {
                try {
                    final DialogPatternPreviewBinding binding = DialogPatternPreviewBinding.inflate(LayoutInflater.from(getContext()));
                    // The preview bitmap is bounded to 90% of the screen in each direction. For a
                    // 1080 by 1920 screen that is 972 by 1728; the int cast truncates any
                    // fraction.
                    final int screenWidth = (int) (ScreenUtils.getScreenWidth(requireActivity()) * 0.9);
                    final int screenHeight = (int) (ScreenUtils.getScreenHeight(requireActivity()) * 0.9);
                    // Repeat counts across and down come from integer resources and go to
                    // createBitmapPreview together with the size bound.
                    final int previewAcross = resources.getInteger(R.integer.pattern_editor_preview_across);
                    final int previewDown = resources.getInteger(R.integer.pattern_editor_preview_down);
                    final Bitmap previewBmp = model.createBitmapPreview(previewAcross, previewDown, screenWidth, screenHeight);

                    // This local binding belongs to the dialog view and shadows the fragment's
                    // binding field within this block.
                    binding.imageViewPreview.setImageBitmap(previewBmp);
                    // Not cancelable, so back and outside taps don't close it; only the positive
                    // button's listener does.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setCancelable(false)
                            .setView(binding.getRoot())
                            .setTitle(R.string.sample_quilt_preview)
                            .setPositiveButton(R.string.PositiveButtonText, PreviewDialogCloseListener.INSTANCE);

                    analytics.logPatternPreview(patternName);

                    builder.show();


                } catch (OutOfMemoryException outOfMemoryException) {
                    // If createBitmapPreview throws OutOfMemoryException, a short toast appears
                    // and no dialog is shown.
                    Toast.makeText(getContext(), R.string.out_of_memory, Toast.LENGTH_SHORT).show();

                }
            }
            return true;

        } else if (item.getItemId() == R.id.item_delete) {
            // Shows a snackbar with an undo action rather than deleting at once.
            deleteHandler.delete();
            return true;
        } else if (item.getItemId() == R.id.item_reset_pattern) {
            // Resets on a background task, then leaves the editor.
            deleteHandler.resetPattern();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region help
    public void initHelp() {
        // Builds the help sequence from the current editor state and shows it. It is skipped under
        // Robotest or when the queue is already prepared. Any exception is recorded to Crashlytics
        // and swallowed, so checkVisibility, which calls this after each bar click, is never
        // interrupted by help.
        if (Robotest.isRobotest()) return;
        if (helpShowCases.isPrepared()) return;
        try {
            helpShowCases.addShowCase(new Napoveda.ShowCaseBuilder<>("PE01")
                    .title(getString(R.string.help_PE01_title))
                    .description(getString(R.string.help_PE01_desc))
            );

            final int piece_count = model.pieceCount();
            final int line_count = model.lineCount();
            final long pieces_selected_count = model.pieceSelectedCount();

            // With no pieces, the help follows drawing progress: no line, one line, or two lines.
            // For two lines the start point view becomes the target if it can be found. Three or
            // more lines add no case here.
            if (piece_count == 0) {
                if (line_count == 0) {
                    helpShowCases.addShowCase(new Napoveda.ShowCaseBuilder<>("PE02")
                            .title(getString(R.string.help_PE02_title))
                            .description(getString(R.string.help_PE02_desc))
                            .image(R.drawable.ic_radio_button_unchecked_black)
                    );
                } else if (line_count == 1) {
                    helpShowCases.addShowCase(new Napoveda.ShowCaseBuilder<>("PE03")
                            .title(getString(R.string.help_PE03_title))
                            .description(getString(R.string.help_PE03_desc))
                            .image(R.drawable.ic_radio_button_unchecked_black)
                    );
                } else if (line_count == 2) {
                    // requireView throws when there is no view, so the lookup below runs against
                    // an existing hierarchy.
                    requireView();
                    final Optional<Integer> idStartPoint = model.getStartPointId();
                    if (idStartPoint.isPresent()) {
                        final View targetView = requireView().findViewById(idStartPoint.get());
                        // The case is dropped when the start point id no longer matches a view.
                        if (targetView != null) {
                            helpShowCases.addShowCase(new Napoveda.ShowCaseBuilder<>("PE04")
                                    .title(getString(R.string.help_PE04_title))
                                    .description(getString(R.string.help_PE04_desc))
                                    .image(R.drawable.ic_radio_button_checked_black)
                                    .targetView(targetView)
                            );
                        }
                    }
                }
            }

            if (piece_count > 0) {
                helpShowCases.addShowCase(new Napoveda.ShowCaseBuilder<>("PE05")
                        .title(getString(R.string.help_PE05_title))
                        .description(getString(R.string.help_PE05_desc))
                );
            }

            // With a selection, the cases point at the mode toggle, the palette button and the
            // colour circle. PE07 has no target view.
            if (pieces_selected_count > 0) {
                requireView();
                helpShowCases.addShowCase(new Napoveda.ShowCaseBuilder<>("PE06")
                        .title(getString(R.string.help_PE06_title))
                        .description(getString(R.string.help_PE06_desc))
                        .targetView(binding.toggleButtonModeSelection)
                )
                        .addShowCase(new Napoveda.ShowCaseBuilder<>("PE07")
                                .title(getString(R.string.help_PE07_title))
                                .description(getString(R.string.help_PE07_desc))
                        )
                        .addShowCase(new Napoveda.ShowCaseBuilder<>("PE08")
                                .title(getString(R.string.help_PE08_title))
                                .description(getString(R.string.help_PE08_desc))
                                .targetView(binding.imageButtonPalette)
                                .image(R.drawable.ic_palette_white)
                        )
                        .addShowCase(new Napoveda.ShowCaseBuilder<>("PE09")
                                .title(getString(R.string.help_PE09_title))
                                .description(getString(R.string.help_PE09_desc))
                                .targetView(binding.circleViewCurrentColor)
                        );
            }

            // Each menu bar case names the bar item it explains. All are chained with addFirst,
            // and show runs once, with the activity, at the end of the chain.
            helpShowCases.addFirst(new Napoveda.MenuShowCaseBuilder("PEM01")
                        .menu(R.id.menu_bar_item_grid_off)
                        .image(R.drawable.ic_blur_off)
                        .title(getString(R.string.help_PEM01_title))
                        .description(getString(R.string.help_PEM01_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM02")
                        .menu(R.id.menu_bar_item_grid_on)
                        .image(R.drawable.ic_blur_on)
                        .title(getString(R.string.help_PEM02_title))
                        .description(getString(R.string.help_PEM02_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM04")
                        .menu(R.id.menu_bar_item_unselect)
                        .image(R.drawable.ic_palette_black)
                        .title(getString(R.string.help_PEM04_title))
                        .description(getString(R.string.help_PEM04_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM05")
                        .menu(R.id.menu_bar_item_group)
                        .image(R.drawable.ic_group)
                        .title(getString(R.string.help_PEM05_title))
                        .description(getString(R.string.help_PEM05_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM06")
                        .menu(R.id.menu_bar_item_ungroup)
                        .image(R.drawable.ic_ungroup)
                        .title(getString(R.string.help_PEM06_title))
                        .description(getString(R.string.help_PEM06_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM08")
                        .menu(R.id.menu_bar_item_select_color)
                        .image(R.drawable.ic_format_color_fill)
                        .title(getString(R.string.help_PEM08_title))
                        .description(getString(R.string.help_PEM08_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM09")
                        .menu(R.id.menu_bar_item_rotate_right)
                        .image(R.drawable.ic_rotate_right)
                        .title(getString(R.string.help_PEM09_title))
                        .description(getString(R.string.help_PEM09_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM11")
                        .menu(R.id.menu_bar_item_delete_selected)
                        .image(R.drawable.ic_delete)
                        .title(getString(R.string.help_PEM11_title))
                        .description(getString(R.string.help_PEM11_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM12")
                        .menu(R.id.menu_bar_item_delete_line)
                        .image(R.drawable.ic_delete_line)
                        .title(getString(R.string.help_PEM12_title))
                        .description(getString(R.string.help_PEM12_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM13")
                        .menu(R.id.menu_bar_item_pick_color)
                        .image(R.drawable.ic_baseline_colorize)
                        .title(getString(R.string.help_PEM13_title))
                        .description(getString(R.string.help_PEM13_desc))
                ).addFirst(new Napoveda.MenuShowCaseBuilder("PEM14")
                        .menu(R.id.menu_bar_item_fabric)
                        .image(R.drawable.ic_fabric)
                        .title(getString(R.string.help_PEM14_title))
                        .description(getString(R.string.help_PEM14_desc))
                 )
            .show(getActivity());
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }
    //endregion

    //region methods
    public void checkVisibility() {
        // Toggles the four menu items, sets the area progress bar, asks the bar to re-query
        // onMenuBarItemIsVisible, then queues help.
        DeveloperHelper.checkMain();

        try {
            final int piece_count = model.pieceCount();
            
            // The menu items stay null until onCreateOptionsMenu has run. Before that,
            // checkNotNull throws and the catch records it, so the progress update in the same
            // block is skipped, while the bar refresh and help below still run.
            Preconditions.checkNotNull(saveItem);
            saveItem.setVisible(piece_count > 0);

            Preconditions.checkNotNull(saveAsNewItem);
            saveAsNewItem.setVisible(saveAsNewEnabled && piece_count > 0);

            Preconditions.checkNotNull(deleteItem);
            // Delete shows for pattern type 2 and reset for type 1; any other type shows neither.
            deleteItem.setVisible(model.patternType() == 2);
            
            Preconditions.checkNotNull(resetItem);
            resetItem.setVisible(model.patternType() == 1);
            
            // The area is scaled by 100 and truncated for the progress bar. An area of 0.457
            // becomes 45.
            final int obsah_ctverecku = (int) (model.getArea() * 100);
            binding.progressBarObsah.setProgress(obsah_ctverecku);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
        // Sits outside the try, so the bar refresh runs even when the menu updates fail.
        binding.menuBar.checkVisibility();

        initHelp();
    }

    /**
     * Shows a short toast with the given text. requireContext throws IllegalStateException when
     * the fragment is detached, so Toast never gets a null context.
     */
    @UiThread
    public void setMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        DeveloperHelper.checkMain();
        requireContext();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Variant that takes a resource id, used by the preview check and the gesture listener.
     */
    public void setMessage(@StringRes int messageRes) {
        DeveloperHelper.checkMain();
        requireContext();
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_SHORT).show();
    }

    @Deprecated
    @CheckResult
    public FrameLayoutEditor getFramePatternEditor() {
        return binding.frameLayoutEditor;
    }

    /**
     * The model's piece views live in this frame. binding must be non-null, so call this only
     * while the fragment's view exists.
     */
    public void addPatternEditorView(@NonNull final View view) {
        binding.frameLayoutEditor.addView(view);
    }

    public void removePatternEditorView(final View view) {
        binding.frameLayoutEditor.removeView(view);
    }

    /**
     * An id with no view in the frame is ignored.
     */
    public void removePatternEditorView(@IdRes final int resId) {
        final View existingView = binding.frameLayoutEditor.findViewById(resId);
        if (existingView != null) {
            binding.frameLayoutEditor.removeView(existingView);
        }
    }

    /**
     * Returns null once onDestroyView has cleared the binding, instead of throwing. Otherwise it
     * searches the editor frame's subtree for the id.
     */
    @Nullable
    public <T extends View> T findPatternEditorView(@IdRes final int resId) {
        if (binding == null) {
            return null;
        }
        return binding.frameLayoutEditor.findViewById(resId);
    }

    public void startPatternEditorAnimation(Animation animation) {
        binding.frameLayoutEditor.startAnimation(animation);
    }

    /**
     * Asserts that onProvideViewModel read a positive size from preferences.
     */
    @Deprecated
    public int getGridPointSize() {
        Preconditions.checkState(gridPointSize > 0);
        return gridPointSize;
    }

    /**
     * Each piece view gets its own listener bound to that view. requireView throws when the
     * fragment has no view.
     */
    public PieceGestureListener getGestureListener(@NonNull EditorPolygonView editorPolygonView) {
        requireView();
        return new PieceGestureListener(editorPolygonView);
    }

    public void removeAllPatternEditorViews() {
        binding.frameLayoutEditor.removeAllViews();
    }

    /**
     * The usable size is the editor frame's size minus one grid point. A 1000 px frame with a 40
     * px grid point gives 960. A frame not yet laid out, or no larger than one grid point, fails
     * checkState with a message showing both values.
     */
    public int getScale() {
        int scale = binding.frameLayoutEditor.getSize() - gridPointSize;
        com.google.android.gms.common.internal.Preconditions.checkState(scale > 0, MessageBuilder.create("scale ", scale, " kratsi strana ")
                .append(binding.frameLayoutEditor.getSize())
                .append(" grid ")
                .append(gridPointSize)
                .toString());
        return scale;
    }

    /**
     * Updates the PieceControler stored as the view's tag and mirrors it on the view. Selected
     * means shadow and Z 15; unselected means no shadow and Z 5, so selected pieces draw above the
     * rest.
     */
    public void setSelectPiece(@NonNull EditorPolygonView polygonView, boolean selected) {
        requireContext();
        final PieceControler piece = (PieceControler) polygonView.getTag();
        Preconditions.checkNotNull(piece);
        piece.setSelected(selected);
        polygonView.showShadow(selected);
        polygonView.setZ(selected ? 15 : 5);
    }
    //endregion

    //region classes creation

    public class SelectionState {
        public boolean enabled = false;    
    }
    
    /**
     * Runs model.initModel on a background thread and finishes setup on the main thread.
     * onPostExecute skips its work when isValidFragment reports false.
     */
    public static class InitModelTask extends AsyncTaskFragment<PatternEditorFragment, Void, Void, Void> {

        public InitModelTask(@NonNull PatternEditorFragment fragment) {
            super(fragment);
        }

        @Override
        public Void doInBackground(Void... params) {
            // A failing initialisation is recorded and logged, then propagates out of
            // doInBackground as an IllegalStateException that wraps the cause.
            try {
                getFragment().model.initModel();
            } catch (Exception e) {
                Crashlytics.recordException(e);
                Log.e(LOG_TAG, "inicializace: ", e);
                e.printStackTrace();
                throw new IllegalStateException("Chyba inicializace modelu", e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // The title and the palette wiring wait for a finished model and a still-valid
            // fragment.
            if (isValidFragment()) {
                getFragment().setTitle(getFragment().model.getTitle());
                getFragment().paletteHandler.initView();
            }
        }
    }
    /**
     * Wires the palette button, the colour circle and the selection toggle, and opens the colour
     * picker. fragment() reaches the enclosing editor.
     */
    public class ColorPaletteHelper {

        /**
         * Loads the palettes, preselects the palette id of the saved default colour, and shows the
         * picker through the child fragment manager under the tag ColorPalette.
         */
        public static void showColorPalette(final ColorPaletteHelper handler) {
            handler.fragment().requireContext();
            final ArrayList<PickerPalette> palety = QuiltcatPalettes.getPalettes(handler.fragment().requireContext());

            final ColorPickerDialogFragment.Builder builder = new ColorPickerDialogFragment.Builder();

            final ColorPickerDialogFragment dialog = builder.palettes(palety)
                    .selectPalette(handler.fragment().sharedPreferences.getDefaultColor().paletteId)
                    .build(handler.fragment().getApplication());

            dialog.setColorDialogResultListener(new ColorDialogResultListener(handler));
            final FragmentManager fragmentManager = handler.fragment().getChildFragmentManager();
            Preconditions.checkNotNull(fragmentManager);
            dialog.show(fragmentManager, "ColorPalette");
        }
        
        private PatternEditorFragment fragment() { return PatternEditorFragment.this; }

        /**
         * Wires listeners on the palette button, the colour circle and the mode toggle, and seeds
         * both the circle and the model with the saved default colour. The require calls throw if
         * the fragment has lost its activity, view or context.
         */
        private void initView() {
            fragment().requireActivity();
            fragment().requireView();
            fragment().requireContext();
            binding.imageButtonPalette.setOnClickListener(new PaletteClickListener(fragment()));
            binding.imageButtonPalette.setOnLongClickListener(new PaletteLongClickListener(fragment()));

            final int color = ContextCompat.getColor(fragment().requireContext(), R.color.accent);
            UtilityButton.buttonClickEffect(binding.imageButtonPalette, color);

            binding.circleViewCurrentColor.setOnClickListener(new CircleColorClickListener(fragment()));
            binding.circleViewCurrentColor.setOnLongClickListener(new CircleColorLongClickListener(fragment()));

            final ColorPickerDialogFragment.ColorChangedResult nedavno_pouzita_barva = fragment().sharedPreferences.getDefaultColor();

            binding.circleViewCurrentColor.setCircleColor(nedavno_pouzita_barva.color);
            fragment().model.setColor(nedavno_pouzita_barva.color);
            // setChecked comes before the listener is attached, so setting the initial state does
            // not fire ModeCheckedListener.
            binding.toggleButtonModeSelection.setChecked(fragment().singleSelectionMode);
            binding.toggleButtonModeSelection.setOnCheckedChangeListener(new ModeCheckedListener(fragment()));
            binding.toggleButtonModeSelection.setOnLongClickListener(new ModeLongClickListener(fragment()));
        }
    }
    
    /**
     * Save paths for the options menu: saving under an existing or newly entered name, and a
     * limit-checked save as new.
     */
    public class SavePatternHandler {    
        
        /**
         * With an empty or null block name, a non-cancelable dialog asks for one, and
         * SaveNameListener gets the dialog binding to read it. Otherwise model.Edit.save runs at
         * once with the current name.
         */
        public static void saveOrPromptName(final SavePatternHandler handler) {
            if (Strings.isNullOrEmpty(handler.fragment().model.getBlockName())) {
                handler.fragment().requireContext();
                DialogPatternNameBinding binding = DialogPatternNameBinding.inflate(handler.fragment().getLayoutInflater());

                new AlertDialog.Builder(handler.fragment().getContext())
                        .setView(binding.getRoot())
                        .setTitle(R.string.save_new_pattern)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new SaveNameListener(handler, binding))
                        .setNegativeButton(android.R.string.cancel, SaveNameCancelListener.INSTANCE)
                        .show();

            } else {
                handler.fragment().model.Edit.save(handler.fragment().model.getBlockName());
            }
        }

        /**
         * Passes for subscribers. Otherwise the check uses the pattern_save_as remote config key
         * and a rewarded video, and SaveAsVerifyCallback receives the result.
         */
        public void saveAsNew() {
            new LimitBoolean.Builder()
                    .withConfig(fragment().remoteConfig, "pattern_save_as")
                    .withAlwaysSuccess(fragment().user.isSubscriber())
                    .withReward(new RewardedVideoAd.Builder(R.string.rewarded_grids).build())
                    .build()
                    .verify(fragment().requireActivity(), true, new SaveAsVerifyCallback(this));
        }
        
        private PatternEditorFragment fragment() {return PatternEditorFragment.this;}
    }
    /**
     * Deletion waits on a snackbar. delete shows it with an undo action, and the undo listener and
     * the snackbar callback both get this handler and its pendingDelete flag.
     */
    public class DeletePatternHandler {
        /**
         * delete resets this to false each time it shows a snackbar.
         */
        public boolean pendingDelete;

        public void delete() {
            pendingDelete = false;
            Snackbar.make(requireView(), R.string.pattern_was_deleted, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new UndoClickListener(this))
                    .addCallback(new DeleteSnackbarCallback2(this))
                    .show();
        }

        /**
         * Leaves the editor when the background reset finishes.
         */
        public void resetPattern() {
            new ResetPatternTask(PatternEditorFragment.this).execute();
        }
        
        /**
         * doInBackground calls model.resetPattern only if the fragment is still valid.
         * onPostExecute then pops the back stack, recording rather than throwing any error from
         * it.
         */
        public class ResetPatternTask extends AsyncTaskFragment<PatternEditorFragment, Void, Void, Void> {
            public ResetPatternTask(PatternEditorFragment fragment) {super(fragment);}

            @Override
            public Void doInBackground(Void... params) {
                if (isValidFragment()) {
                    getFragment().model.resetPattern();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                if (isValidFragment()) {
                    try {
                        getFragment().popBackStack();
                    } catch (Exception e) {
                        Crashlytics.recordException(e);
                    }
                }
            }
        }
    }
    /**
     * Carries no state; it only gives the select-colour and rotate callbacks a reference into the
     * editor.
     */
    public class MenuBarHandler {}
    /**
     * Gestures for one piece view: a tap changes selection, and a long press flips the selection
     * mode and then handles the press as a tap.
     */
    public class PieceGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final String TAG = PieceGestureListener.class.getSimpleName();
        public final EditorPolygonView view;

        public PieceGestureListener(@NonNull EditorPolygonView view) {
            this.view = view;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            // Flips singleSelectionMode with a toast and a log line, then syncs the toggle button
            // to the new value.
            if (singleSelectionMode) {
                setMessage(R.string.single_selection_mode);
                Log.i(TAG, "onLongPress: Zmena vyberu na typ SELECTION_MULTIPLE");
                singleSelectionMode = false;
            } else {
                setMessage(R.string.mutiple_selection_mode);
                Log.i(TAG, "onLongPress: Zmena vyberu na typ SELECTION_SINGLE");
                singleSelectionMode = true;
            }
            binding.toggleButtonModeSelection.setChecked(singleSelectionMode);
            binding.toggleButtonModeSelection.invalidate();
            // The long-pressed piece is then handled as a tap under the new mode.
            onSingleTapConfirmed(event);
            super.onLongPress(event);
        }

        /**
         * When the model has any line, the tap clears the selection and returns false. Otherwise,
         * in single mode, a grouped piece selects its whole group. An ungrouped piece, or any
         * piece in multiple mode, flips its own selection, with !singleSelectionMode passed as the
         * multiple flag.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {

            final PieceControler piece = (PieceControler) view.getTag();
            Preconditions.checkNotNull(piece);

            if (model.lineCount() > 0) {
                model.Edit.unselectAll();
                return false;
            }

            final boolean original = piece.isSelected();

            if (singleSelectionMode) {

                if (piece.getGroup() > 0) {
                    model.Edit.selectGroup(piece.getGroup());

                } else {
                    // Here single mode is on, so the second argument is false and the piece's
                    // selected state is inverted.
                    model.Edit.selectPiece(piece, !singleSelectionMode, !original);
                }
            } else {
                model.Edit.selectPiece(piece, !singleSelectionMode, !original);
            }
            return true;
        }
    }

    //endregion
    
}
