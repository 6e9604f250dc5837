/*
 * Drives the quilt gallery and quilt designer from the home screen under Robolectric, tapping
 * through them as an unpaid user does. Results are checked in the view model, the views and the
 * Room database. setUp launches the app before each test and tearDown destroys it and resets
 * AppDriver, so each test begins on a fresh launch. Database work goes through one worker thread
 * with onWorker. await and awaitClock run the main looper until a condition holds, and awaitClock
 * also advances time so animations and snackbar timeouts run out. Menu bar items open dialogs that
 * helpers such as pickOnRuler reach inside the designer's frameLayoutDialog.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment;
import cz.belremex.quiltcat.android.dialogs.colorpicker.PaletteFragment;
import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.data.database.entity.QuiltTable;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.lib.rulepicker.RulerValuePicker;
import cz.belremex.quiltcat.quilt.parts.QuiltBlockImagePath;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;
import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternBottomSheetDialog;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBlockCounts;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBorder;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogPlacement;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogSash;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Block;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Blocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.ImageDefinition;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment;
import cz.belremex.quiltcat.ui.shop.ShopFragment;
import cz.belremex.quiltcat.utility.FillColor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The quilt gallery and the quilt designer of an unpaid user, driven from the home screen as a
 * user does.
 */
@RunWith(RobolectricTestRunner.class)
public class QuiltDesignerTest {

    /**
     * One thread, so database calls from the test run in order and off the main thread; it is shut
     * down in tearDown.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    /**
     * Fetched in setUp once the app has started, and used by the tests for direct DAO checks and
     * inserts.
     */
    private AppDatabase db;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The app is launched in setUp, so every test begins on the home screen, and data a test
        // inserts afterwards is read when the gallery opens.
        startApp();
        db = AppDatabase.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppDriver.finishWork();
        worker.shutdownNow();
        AppDriver.reset();
    }

    @Test
    public void newQuiltWithLayoutPatternAndBorderIsSavedListedAndReopened() throws Exception {
        QuiltGalleryFragment gallery = openGallery();
        // On a new gallery the floating button opens an empty designer; awaitDesigner waits until
        // its blocks are drawn.
        gallery.requireView().findViewById(R.id.fab_Quiltgallery).performClick();
        QuiltDesignerFragment designer = awaitDesigner();

        // Layout: 3 blocks across, 4 down, as a sampler.
        menuBarItem(designer, R.id.menu_bar_item_blocks).performClick();
        // getDialog on the menu bar item gives the dialog its click opened. Its pickers are set
        // directly, and Apply commits them.
        DialogBlockCounts counts = (DialogBlockCounts) menuBarItem(designer, R.id.menu_bar_item_blocks).getDialog();
        ((NumberPicker) counts.contentView.findViewById(R.id.number_picker_across)).setValue(3);
        ((NumberPicker) counts.contentView.findViewById(R.id.number_picker_down)).setValue(4);
        counts.contentView.findViewById(R.id.button_apply).performClick();
        // 3 across by 4 down gives 12 block views. Both the view model and the view count are
        // awaited, because the quilt is redrawn after the change.
        await(() -> designer.viewModel.getNumberOfBlocks().equals(new NumberOfBlocks(3, 4)) && blockViews(designer).size() == 12);
        // Three distinct x positions among the 12 views show that the blocks lie in 3 columns.
        assertEquals(3, blockViews(designer).stream().map(View::getX).distinct().count());

        menuBarItem(designer, R.id.menu_bar_item_placement).performClick();
        ((DialogPlacement) menuBarItem(designer, R.id.menu_bar_item_placement).getDialog()).binding.menuBarItemSampler.performClick();
        await(() -> designer.viewModel.quilt.getBlockPlacement() == Blocks.SAMPLER);

        // Border: mitered.
        menuBarItem(designer, R.id.menu_bar_item_border).performClick();
        ((DialogBorder) menuBarItem(designer, R.id.menu_bar_item_border).getDialog()).contentView
                .findViewById(R.id.menu_bar_item_mitered).performClick();
        // Choosing mitered must set the style and also build border parts, so the border's toList
        // must not be empty.
        await(() -> designer.viewModel.getBorderParams().getStyle() == Border.BORDER_STYLE_MITERED
                && !designer.viewModel.quilt.border.toList().isEmpty());

        // Border width from the border dialog's width ruler (in the user's unit).
        menuBarItem(designer, R.id.menu_bar_item_border).performClick();
        ((DialogBorder) menuBarItem(designer, R.id.menu_bar_item_border).getDialog()).widthItem.performClick();
        // Step 12 on the width ruler. The width is read back from the ruler in the user's unit, so
        // the check does not depend on the unit or the step size.
        float borderWidth = pickOnRuler(designer, 12);
        await(() -> designer.viewModel.getBorderParams().getWidth() == borderWidth);

        // Sashing with cornerstones, and its width.
        menuBarItem(designer, R.id.menu_bar_item_sash).performClick();
        ((DialogSash) menuBarItem(designer, R.id.menu_bar_item_sash).getDialog()).contentView
                .findViewById(R.id.menu_bar_item_cornerstone).performClick();
        await(() -> designer.viewModel.getSashingStyle() == Blocks.SASH_CORNER_STONES);
        menuBarItem(designer, R.id.menu_bar_item_sash).performClick();
        ((DialogSash) menuBarItem(designer, R.id.menu_bar_item_sash).getDialog()).sashWidthItem.performClick();
        float sashWidth = pickOnRuler(designer, 4);
        // Compared exactly with the float the ruler reported.
        await(() -> designer.viewModel.getSashingWidth() == sashWidth);

        // A block size and a block pattern for the selected block.
        await(() -> blockViews(designer).size() == 12);
        MyImageView blockView = blockViews(designer).get(0);
        // The view's part is the Block it draws, and selection is checked on that model.
        Block block0 = (Block) blockView.part;
        blockView.performClick();
        idle();
        assertTrue(block0.getSelected());
        // The pattern-size item must be visible while a block is selected.
        assertEquals(View.VISIBLE, menuBarItem(designer, R.id.menu_bar_item_pattern_size).getVisibility());
        menuBarItem(designer, R.id.menu_bar_item_pattern_size).performClick();
        // 20" (the ruler steps by half an inch), past the middle of its 2..24" range.
        float blockSize = pickOnRuler(designer, 40);
        // 40 steps of half an inch give exactly 20, so the check allows no tolerance.
        assertEquals(20f, blockSize, 0f);
        await(() -> designer.viewModel.getBlockSizeAsDouble() == blockSize && blockViews(designer).size() == 12);
        // The size change rebuilds the block views, so the first view and its Block are fetched
        // again instead of reusing block0.
        MyImageView blockView2 = blockViews(designer).get(0);
        Block block = (Block) blockView2.part;
        blockView2.performClick();
        idle();
        assertTrue(block.getSelected());
        assertEquals(View.VISIBLE, menuBarItem(designer, R.id.menu_bar_item_pattern).getVisibility());
        String idPattern = choosePattern(designer);
        await(() -> block.getImageDefinition().getType() == ImageDefinition.PATTERN);
        // The block's image definition must now name the pattern the sheet tapped.
        assertEquals(idPattern, block.getImageDefinition().getIdPatten());

        // Save under a name.
        shadowOf(activity).clickMenuItem(R.id.menu_item_save_quilt);
        // Save opens a name dialog. The name goes into its auto-complete field, and the positive
        // button confirms it, after which the gallery comes back.
        AlertDialog nameDialog = awaitNameDialog();
        ((TextView) nameDialog.findViewById(R.id.auto_complete_text_view_quilt_name)).setText("Summer quilt");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The gallery lists it; the database has it and its thumbnail file exists.
        QuiltGalleryFragment galleryAfter = awaitFragment(QuiltGalleryFragment.class);
        // One quilt has been saved, so the gallery must show exactly one item.
        await(() -> galleryAfter.masonryAdapter.getItemCount() == 1);
        assertEquals("Summer quilt", galleryAfter.masonryAdapter.quilts.get(0).name);
        String idQuilt = galleryAfter.masonryAdapter.quilts.get(0).idQuilt;
        QuiltTable row = onWorker(() -> db.quiltDao().getById(idQuilt));
        assertNotNull(row);
        assertEquals("Summer quilt", row.name);
        // The thumbnail path comes from Quilt.createImagePath, relative to the files directory,
        // and it must be a file that is not empty.
        File thumbnail = new File(context.getFilesDir(), cz.belremex.quiltcat.quilt.parts.Quilt.createImagePath(idQuilt));
        assertTrue(thumbnail.isFile() && thumbnail.length() > 0);

        // Reopened from the gallery, the quilt has its layout, border and block pattern again.
        RecyclerView grid = galleryAfter.requireView().findViewById(R.id.masonry_grid);
        // The gallery row must be laid out before it can be tapped.
        await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        QuiltDesignerFragment reopened = awaitDesigner();
        assertEquals(idQuilt, reopened.quiltId);
        // The name is awaited rather than asserted, because it may be set after the designer
        // resumes.
        await(() -> "Summer quilt".equals(reopened.quiltName));
        assertEquals(new NumberOfBlocks(3, 4), reopened.viewModel.getNumberOfBlocks());
        assertEquals(Blocks.SAMPLER, reopened.viewModel.quilt.getBlockPlacement());
        assertEquals(Border.BORDER_STYLE_MITERED, reopened.viewModel.getBorderParams().getStyle());
        assertEquals(borderWidth, reopened.viewModel.getBorderParams().getWidth(), 0f);
        assertEquals(Blocks.SASH_CORNER_STONES, reopened.viewModel.getSashingStyle());
        assertEquals(sashWidth, reopened.viewModel.getSashingWidth(), 0f);
        assertEquals(blockSize, reopened.viewModel.getBlockSizeAsDouble(), 0.0);
        // The reloaded parts are searched for any Block with the chosen pattern, so the order of
        // the parts does not matter.
        assertTrue(reopened.viewModel.toList().stream().anyMatch(p -> p instanceof Block
                && p.getImageDefinition().getType() == ImageDefinition.PATTERN
                && idPattern.equals(p.getImageDefinition().getIdPatten())));
    }

    @Test
    public void pastTheFreeAllowanceCreateQuiltRefusesAndOffersTheShop() throws Exception {
        // The allowance is read from remote config at run time, so exactly that many quilts are
        // stored, whatever the value is.
        long allowance = QxFirebaseRemoteConfig.getInstance().getLong("quilt_max");
        for (int i = 0; i < allowance; i++) {
            int n = i;
            // Each stored row has only an id, a name and the JSON "{}", which is enough for the
            // gallery to list it. Every insert runs on the worker.
            onWorker(() -> db.quiltDao().insert(new QuiltTable("q" + n, "Quilt " + n, "{}")));
        }
        QuiltGalleryFragment gallery = openGallery();
        // The gallery must list all of them before the limit is tested.
        await(() -> gallery.masonryAdapter.getItemCount() == allowance);

        gallery.requireView().findViewById(R.id.fab_Quiltgallery).performClick();
        // Past the allowance the button shows a snackbar and does not navigate, so the gallery
        // stays current.
        TextView message = awaitSnackbarText();
        assertEquals(context.getString(R.string.only_subscriber_can_add_more), message.getText().toString());
        assertTrue(currentFragment() instanceof QuiltGalleryFragment);

        // Its Subscribe action opens the shop.
        View action = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        await(() -> currentFragment() instanceof ShopFragment);
    }

    @Test
    public void selectionColourFabricRotationModesZoomAndDeleteWithUndo() throws Exception {
        // One fabric is inserted, so the fabric sheet later shows two items.
        long idFabric = onWorker(() -> db.fabricExtendedDao().insert(fabric("Blue dots", Color.BLUE)));
        QuiltGalleryFragment gallery = openGallery();
        gallery.requireView().findViewById(R.id.fab_Quiltgallery).performClick();
        QuiltDesignerFragment designer = awaitDesigner();

        // Select all blocks, then none.
        shadowOf(activity).clickMenuItem(R.id.menu_item_select_all_blocks);
        idle();
        // Select-all is a menu item of the activity, not of the menu bar.
        assertTrue(blockViews(designer).stream().allMatch(v -> v.part.getSelected()));
        menuBarItem(designer, R.id.menu_bar_item_unselect).performClick();
        idle();
        assertTrue(blockViews(designer).stream().noneMatch(v -> v.part.getSelected()));

        // Colour from the picker for the selected block.
        Part block = blockViews(designer).get(0).part;
        // A tap while nothing is selected selects this block alone.
        blockViews(designer).get(0).performClick();
        idle();
        menuBarItem(designer, R.id.menu_bar_item_color).performClick();
        // The picker is a child of the designer and its palette grid appears later, so both are
        // awaited.
        await(() -> child(designer, ColorPickerDialogFragment.class) != null && paletteGrid(designer) != null);
        GridView grid = paletteGrid(designer);
        // The colour at index 2 is read from the adapter's palette before the click. The block's
        // fill must equal it once the picker closes.
        int picked = ((PaletteFragment.PaletteGridAdapter) grid.getAdapter()).palette.colorAt(2);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        await(() -> child(designer, ColorPickerDialogFragment.class) == null);
        assertEquals(picked, block.getImageDefinition().getColor().color);

        // Fabric from the stash for the same block (row 0 of the sheet is "no fabric").
        menuBarItem(designer, R.id.menu_bar_item_fabric).performClick();
        await(() -> child(designer, SelectFabricBottomSheetDialog.class) != null);
        SelectFabricBottomSheetDialog fabrics = child(designer, SelectFabricBottomSheetDialog.class);
        // The fabric row at position 1 is tapped only after the adapter holds two items and that
        // row has been laid out.
        await(() -> fabrics.fabricAdapter.getItemCount() == 2
                && fabrics.binding.recyclerViewFabrics.findViewHolderForAdapterPosition(1) != null);
        fabrics.binding.recyclerViewFabrics.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A fabric fill switches the block's colour mode to BITMAP.
        await(() -> block.getImageDefinition().getColor().mode == FillColor.Mode.BITMAP);

        // Rotate the selected block (free within the remote config), then reset the rotation.
        menuBarItem(designer, R.id.menu_bar_item_rotate).performClick();
        // One rotate step turns the block by 90 degrees, and reset brings it back to 0.
        await(() -> block.getRotation() == 90f);
        menuBarItem(designer, R.id.menu_bar_item_rotate_reset).performClick();
        idle();
        assertEquals(0f, block.getRotation(), 0f);

        // Multiple selection: the toggle off, two blocks stay selected together.
        menuBarItem(designer, R.id.menu_bar_item_unselect).performClick();
        // Selection is cleared first. The mode button then leaves single selection, so two taps
        // keep two blocks selected.
        designer.modeSelectionButton.performClick();
        idle();
        assertFalse(designer.viewModel.isSingleSelectionMode());
        blockViews(designer).get(0).performClick();
        blockViews(designer).get(1).performClick();
        idle();
        assertEquals(2, blockViews(designer).stream().filter(v -> v.part.getSelected()).count());

        // Zoom in and out.
        float zoom = designer.binding.zoomLayout.getZoom();
        designer.binding.imageButtonZoomIn.performClick();
        // The zoom is animated, so awaitClock advances time until the value changes in each
        // direction.
        awaitClock(() -> designer.binding.zoomLayout.getZoom() > zoom);
        float zoomedIn = designer.binding.zoomLayout.getZoom();
        designer.binding.imageButtonZoomOut.performClick();
        awaitClock(() -> designer.binding.zoomLayout.getZoom() < zoomedIn);

        // Saved, then deleted: Undo keeps it, a lapsed snackbar deletes it.
        shadowOf(activity).clickMenuItem(R.id.menu_item_save_quilt);
        // The same save flow as in the first test, here so that a stored quilt can be reopened and
        // deleted.
        AlertDialog nameDialog = awaitNameDialog();
        ((TextView) nameDialog.findViewById(R.id.auto_complete_text_view_quilt_name)).setText("Blue quilt");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        QuiltGalleryFragment galleryAfter = awaitFragment(QuiltGalleryFragment.class);
        await(() -> galleryAfter.masonryAdapter.getItemCount() == 1);
        String idQuilt = galleryAfter.masonryAdapter.quilts.get(0).idQuilt;
        RecyclerView list = galleryAfter.requireView().findViewById(R.id.masonry_grid);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        QuiltDesignerFragment reopened = awaitDesigner();

        shadowOf(activity).clickMenuItem(R.id.menu_item_delete_quilt);
        awaitSnackbarText();
        // Undo through the snackbar action. The clock then runs until the snackbar text is gone.
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        awaitClock(() -> activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) == null);
        assertNotNull(onWorker(() -> db.quiltDao().getById(idQuilt)));
        // The row must still exist, and the same designer instance must still be current.
        assertTrue(currentFragment() == reopened);

        shadowOf(activity).clickMenuItem(R.id.menu_item_delete_quilt);
        awaitSnackbarText();
        // Without undo, awaitFragmentClock lets time pass until the snackbar lapses and the
        // gallery comes back. The row must then be gone and the gallery empty.
        QuiltGalleryFragment galleryLast = awaitFragmentClock(QuiltGalleryFragment.class);
        await(() -> call(() -> db.quiltDao().getById(idQuilt)) == null && galleryLast.masonryAdapter.getItemCount() == 0);
    }

    // == steps ===================================================================================

    /** From the home screen's quilts entry. */
    private QuiltGalleryFragment openGallery() throws Exception {
        HomeFragment home = awaitFragment(HomeFragment.class);
        // imageViewQuilt on Home is the tap that leads to the gallery.
        home.binding.imageViewQuilt.performClick();
        return awaitFragment(QuiltGalleryFragment.class);
    }

    /** A designer whose quilt is drawn and whose menu bar answers. */
    private QuiltDesignerFragment awaitDesigner() throws Exception {
        QuiltDesignerFragment designer = awaitFragment(QuiltDesignerFragment.class);
        // The designer counts as ready when the view model and its quilt exist, the menu bar has
        // its listener and at least one block view is drawn.
        await(() -> designer.viewModel != null && designer.viewModel.quilt != null
                && designer.binding.menuBar.listener != null && !blockViews(designer).isEmpty());
        return designer;
    }

    /** Opens the pattern sheet and taps the first pattern whose image is made. */
    private String choosePattern(QuiltDesignerFragment designer) throws Exception {
        menuBarItem(designer, R.id.menu_bar_item_pattern).performClick();
        // The sheet is a child of the designer, so it is awaited there until it is resumed.
        await(() -> sheet(designer) != null && sheet(designer).isResumed());
        SelectPatternBottomSheetDialog sheet = sheet(designer);
        RecyclerView list = sheet.binding.recyclerViewSelectPattern;
        // The sheet lists the patterns whose thumbnails the image worker has made since the start.
        await(() -> !sheet.adapter.patterns.isEmpty(), 3000);
        // The first pattern's image file must exist and its row must be laid out before the tap.
        await(() -> new QuiltBlockImagePath(sheet.adapter.patterns.get(0).getIdPattern()).getFile(context).exists()
                && list.findViewHolderForAdapterPosition(0) != null);
        String idPattern = sheet.adapter.patterns.get(0).getIdPattern();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.binding.buttonClose.performClick();
        // Close dismisses the sheet, and the wait ends once it is no longer among the designer's
        // children.
        await(() -> sheet(designer) == null);
        return idPattern;
    }

    /** Sets the open width dialog's ruler to the step and applies it; returns the width in the unit. */
    private static float pickOnRuler(QuiltDesignerFragment designer, int step) throws Exception {
        // The ruler is in the designer's frameLayoutDialog while a width dialog is open.
        // selectValue takes a step index, and after idle getUnitValue gives the width that Apply
        // commits.
        await(() -> designer.binding.frameLayoutDialog.findViewById(R.id.ruler_value_picker) != null);
        RulerValuePicker ruler = designer.binding.frameLayoutDialog.findViewById(R.id.ruler_value_picker);
        ruler.selectValue(step);
        idle();
        float width = (float) ruler.getUnitValue();
        designer.binding.frameLayoutDialog.findViewById(R.id.button_apply).performClick();
        idle();
        return width;
    }

    private SelectPatternBottomSheetDialog sheet(QuiltDesignerFragment designer) {
        // Returns the sheet whether or not it is resumed; choosePattern checks isResumed itself.
        for (Fragment f : designer.getChildFragmentManager().getFragments()) {
            if (f instanceof SelectPatternBottomSheetDialog) {
                return (SelectPatternBottomSheetDialog) f;
            }
        }
        return null;
    }

    /** The name dialog opens a moment after the limits passed, so the clock runs on here. */
    private AlertDialog awaitNameDialog() throws Exception {
        // Up to 500 rounds, each advancing the clock 20 ms and sleeping 20 ms in real time, which
        // is about 10 s of each. The loop stops once an AlertDialog is showing.
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // If the loop ran out, this fails; the name field also proves it is the quilt name dialog.
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.auto_complete_text_view_quilt_name));
        return dialog;
    }

    private TextView awaitSnackbarText() throws Exception {
        // The snackbar text is looked up from the window's decor view, not from the fragment's
        // view.
        await(() -> activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    private static cz.belremex.quiltcat.android.widget.MenuBarItem menuBarItem(QuiltDesignerFragment designer, int id) {
        // Menu bar items are found by id under the designer's menuBar.
        return designer.binding.menuBar.findViewById(id);
    }

    /**
     * Only MyImageView children whose part is a Block count, so other children of the quilt frame
     * are skipped.
     */
    private static List<MyImageView> blockViews(QuiltDesignerFragment designer) {
        List<MyImageView> views = new ArrayList<>();
        ViewGroup frame = designer.binding.frameLayoutQuilt;
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child instanceof MyImageView && ((MyImageView) child).part instanceof Block) {
                views.add((MyImageView) child);
            }
        }
        return views;
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragment(Class<F> type) throws Exception {
        // Waits until the current fragment has this type and is resumed; the unchecked cast is
        // covered by isInstance.
        await(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    private Fragment currentFragment() {
        // The current screen is the primary navigation fragment of the nav host's child manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return (F) f;
            }
        }
        return null;
    }

    /** The grid of the palette the colour picker shows. */
    private static GridView paletteGrid(QuiltDesignerFragment designer) {
        // With no picker open there is no grid, and null keeps the await polling.
        ColorPickerDialogFragment picker = child(designer, ColorPickerDialogFragment.class);
        if (picker == null) {
            return null;
        }
        for (Fragment f : picker.getChildFragmentManager().getFragments()) {
            // The palette on screen is the resumed PaletteFragment with a view and the
            // user-visible hint set. Its grid has the id android.R.id.content.
            if (f instanceof PaletteFragment && f.isResumed() && f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(android.R.id.content);
            }
        }
        return null;
    }

    /** A stash fabric with an image file of one colour, as the stash keeps them. */
    private FabricExtendedTable fabric(String name, int color) throws Exception {
        // Writes a 64 by 64 bitmap of one colour as a JPEG at quality 90 under files/fabrics,
        // named from the hash code of the name.
        File dir = new File(context.getFilesDir(), "fabrics");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File image = new File(dir, name.hashCode() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A user-source row that points both its image and its preview at that one file, with the
        // same colour as primary colour.
        return FabricExtendedTable.builder()
                .source("user")
                .imagePath(image.getAbsolutePath())
                .imagePreviewPath(image.getAbsolutePath())
                .name(name)
                .primaryColor(color)
                .build();
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragmentClock(Class<F> type) throws Exception {
        // Uses awaitClock so that time passes while waiting, for example for a snackbar to lapse
        // before navigation.
        awaitClock(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    /**
     * Runs on the worker like onWorker, but wraps checked exceptions in AssertionError so it can
     * be used inside a BooleanSupplier.
     */
    private <T> T call(Callable<T> callable) {
        try {
            return onWorker(callable);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** As await, with the clock running on (animations, snackbar timeouts). */
    private static void awaitClock(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 500 rounds advances the main looper 50 ms, so up to 25 s of clock in all,
        // and sleeps 10 ms in real time for other threads. The last assertion reports a timeout.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    // == set-up ==================================================================================

    /** Starts the app from its launcher; on a first start the intro's Skip leads to the main screen. */
    private void startApp() throws Exception {
        // The controller is kept so that tearDown can take the activity down.
        controller = AppDriver.startSkippingIntro();
        activity = controller.get();
    }

    private <T> T onWorker(Callable<T> callable) throws Exception {
        // Blocks the main thread for up to 30 seconds; a slower call throws TimeoutException and
        // fails the test.
        return worker.submit(callable).get(30, TimeUnit.SECONDS);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the app's work runs on worker threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The default is 750 rounds; choosePattern passes 3000 where thumbnails must first be
        // made.
        await(condition, 750);
    }

    private static void await(BooleanSupplier condition, int rounds) throws InterruptedException {
        AppDriver.await(condition, rounds);
    }
}
