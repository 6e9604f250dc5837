/*
 * Drives the app end to end under Robolectric as an unpaid user. Each test launches MainActivity
 * through AppDriver, reaches the pattern library from Home and opens the block editor. It works
 * the editor only through its views, touches and bottom sheets, then checks the saved rows in the
 * Room database. Work the app does off the main thread is waited for by await, which runs the main
 * looper until a condition holds. Database reads go through the single worker executor because
 * Room rejects main-thread queries. openLibrary must run first: it sets controller and activity,
 * which awaitFragment and currentFragment read, and tearDown destroys that activity and resets
 * AppDriver.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.patterneditor2.select_color.SelectColorBottomSheetDialog;
import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetDialog;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;
import cz.belremex.quiltcat.utility.ColorUtility;

import math.geom2d.Point2D;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * For an unpaid user, from the launcher: a new block drawn on a chosen grid, coloured, saved,
 * opened again from its detail and rotated.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockEditorTest {

    /**
     * One thread for the test's own database calls; tearDown shuts it down so its thread does not
     * outlive the test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    /**
     * Set by openLibrary; it stays null if a test fails before launching, which is why tearDown
     * checks it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // The activity is taken through pause, stop and destroy before AppDriver's pending
            // work is finished and its state is reset.
            controller.pause().stop().destroy();
        }
        AppDriver.finishWork();
        worker.shutdownNow();
        AppDriver.reset();
    }

    @Test
    public void aNewBlockIsDrawnColouredSavedOpenedAgainAndRotated() throws Exception {
        // The library's floating button opens a fresh block editor; its view model is read
        // directly by the waits below.
        PatternsFragment patterns = openLibrary();
        patterns.binding.fabPatterns.performClick();
        BlockEditorFragment editor = awaitFragment(BlockEditorFragment.class);
        BlockEditorViewModel model = editor.getModel();

        // The grid sheet cannot be cancelled; the 4 x 4 grid is chosen from it.
        SelectGridBottomSheetDialog gridSheet = child(editor, "SelectGridBottomSheetDialog");
        assertFalse(gridSheet.isCancelable());
        // The grid adapter is filled asynchronously, so the list is read only once it has items.
        await(() -> gridSheet.binding.recyclerView.getAdapter() != null
                && gridSheet.binding.recyclerView.getAdapter().getItemCount() > 0);
        List<SelectGridBottomSheetDialog.GridInfo> grids =
                ((SelectGridBottomSheetDialog.GridAdapter) gridSheet.binding.recyclerView.getAdapter()).gridInfos;
        // A non-subscriber is offered the free grids only, each with its placeholder image.
        assertEquals(List.of("G003", "G004"), grids.stream().map(SelectGridBottomSheetDialog.GridInfo::getIdGrid).sorted().toList());
        // Each row's image is checked on its bound view holder, which exists only once the row is
        // laid out, so each position is awaited first.
        for (int i = 0; i < grids.size(); i++) {
            int position = i;
            await(() -> gridSheet.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
            assertNotNull(((SelectGridBottomSheetDialog.GridAdapter.GridViewHolder) gridSheet.binding.recyclerView
                    .findViewHolderForAdapterPosition(i)).binding.imageView.getBackground());
        }
        // Finds G004's position in the adapter's own order, which is not the sorted order asserted
        // above; the assertion guarantees the loop finds it.
        int g004 = 0;
        while (!"G004".equals(grids.get(g004).getIdGrid())) {
            g004++;
        }
        clickItem(gridSheet.binding.recyclerView, g004);
        // the grid's lines and points reach the editor's view
        await(() -> !model.gridShapes.isEmpty() && editor.presenter.getShapeCount() == model.gridShapes.size());
        assertEquals("G004", model.getGridId());

        // A triangle: three grid points, then the first again. Each tap on a grid point is handled
        // on a thread of its own, so the next tap waits for it.
        tap(editor, 0, 0);
        await(() -> model.getShapePoints().size() == 1);
        tap(editor, 0.25f, 0);
        await(() -> model.getShapePoints().size() == 2);
        tap(editor, 0, 0.25f);
        await(() -> model.getShapePoints().size() == 3);
        tap(editor, 0, 0);
        // Tapping the first point again closes the outline: the pending points become one piece
        // and one drawn shape.
        await(() -> model.getEditorPieces().size() == 1 && model.getShapes().size() == 1);

        // A colour of the palette, kept in the editor's preferences.
        editor.binding.linearLayoutActualColor.performClick();
        SelectColorBottomSheetDialog colorSheet = child(editor, "SelectColorBottomSheetDialog");
        await(() -> colorSheet.binding.recyclerView.getAdapter() != null
                && colorSheet.binding.recyclerView.getAdapter().getItemCount() > 1);
        int color = ((SelectColorBottomSheetDialog.ColorAdapter) colorSheet.binding.recyclerView.getAdapter())
                .colors.get(1).getColor();
        clickItem(colorSheet.binding.recyclerView, 1);
        await(() -> model.getColor() == color);
        // The chosen colour is stored under the key color in the Block Editor preferences; the
        // default 0 only shows if nothing was written.
        SharedPreferences preferences = context.getSharedPreferences("Block Editor", Context.MODE_PRIVATE);
        assertEquals(color, preferences.getInt("color", 0));

        // The piece is selected by a tap inside it and takes the colour.
        tap(editor, 0.06f, 0.06f);
        // The apply-colour button only becomes visible with a selection, so both are awaited
        // before it is clicked.
        await(() -> model.getEditorPieces().get(0).isSelected()
                && editor.binding.linearLayoutColorSelected.getVisibility() == View.VISIBLE);
        editor.binding.linearLayoutColorSelected.performClick();
        await(() -> model.getEditorPieces().get(0).getColor() == color);

        // Saved as the user's pattern; the editor closes and the worker renders its image.
        editor.binding.linearLayoutSave.performClick();
        awaitFragment(PatternsFragment.class);
        // Polls until a non-system pattern of product 0 has an image filename, which is set only
        // after the image is rendered, not at the save itself.
        PatternTable saved = awaitValue(() -> {
            for (PatternTable pattern : AppDatabase.getInstance(context).patternDao().getByIdProdukt(0)) {
                if (!pattern.getSystem() && pattern.getImageFilename() != null && !pattern.getImageFilename().isEmpty()) {
                    return pattern;
                }
            }
            return null;
        });
        assertTrue(new File(saved.getImageFilename()).isFile());
        assertEquals("G004", saved.getIdGrid());
        List<JsonPatch> patches = saved.asJson().getPatches();
        assertEquals(1, patches.size());
        // Three coordinates: the closing tap on the first point is not stored as a fourth vertex.
        assertEquals(3, patches.get(0).getCoordinates().size());
        // The stored fill colour is turned back into an int by QxTransformations.toColor, and both
        // sides are compared as hex strings.
        assertEquals(ColorUtility.colorIntToColorHex(color),
                ColorUtility.colorIntToColorHex(QxTransformations.toColor(patches.get(0).getFillColor())));

        // Opened again from the pattern's detail, the editor shows the same piece.
        PatternsFragment library = awaitFragment(PatternsFragment.class);
        // The user's patterns sit on the tab tagged TAB_MY; the block just saved is its only item.
        selectTab(library, "TAB_MY");
        await(() -> library.adapter.getItemCount() == 1);
        PatternDetailFragment detail = openDetail(library);
        // The detail screen's edit menu item reopens the editor on the saved pattern.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_edit));
        BlockEditorFragment reopened = awaitFragment(BlockEditorFragment.class);
        BlockEditorViewModel reopenedModel = reopened.getModel();
        await(() -> reopenedModel.getEditorPieces().size() == 1 && reopenedModel.getShapes().size() == 1
                && !reopenedModel.gridShapes.isEmpty());
        // The reopened editor holds the very row that was saved, matched by id.
        assertEquals(saved.getIdPattern(), reopenedModel.patternTable.getIdPattern());
        EditorPiece piece = reopenedModel.getEditorPieces().get(0);
        assertEquals(color, piece.getColor());
        assertTrue(hasVertex(piece, 0, 0) && hasVertex(piece, 0.25, 0) && hasVertex(piece, 0, 0.25));

        // Turned right, the piece in the top left corner goes to the top right one. The turn runs
        // on a thread of its own and changes the piece in place; it is done once it publishes.
        List<?> shown = reopenedModel.shapesData.getValue();
        reopened.binding.linearLayoutRotateRight.performClick();
        await(() -> reopenedModel.shapesData.getValue() != shown && hasVertex(reopenedModel.getEditorPieces().get(0), 1, 0));
        EditorPiece turned = reopenedModel.getEditorPieces().get(0);
        // Turning right about the centre maps (x, y) to (1 - y, x): (0, 0) goes to (1, 0), (0.25,
        // 0) to (1, 0.25) and (0, 0.25) to (0.75, 0).
        assertTrue(hasVertex(turned, 1, 0.25) && hasVertex(turned, 0.75, 0));
    }

    @Test
    public void theToolsActOnTheSelectionAndTheColourTakesAStashFabric() throws Exception {
        // The fabric row is inserted on the worker because Room refuses the main thread; its id is
        // expected later in the colour-to-fabric mapping.
        FabricExtendedTable stashFabric = fabric("Blue dots", Color.BLUE);
        long fabricId = onWorker(() -> AppDatabase.getInstance(context).fabricExtendedDao().insert(stashFabric));
        PatternsFragment patterns = openLibrary();
        patterns.binding.fabPatterns.performClick();
        BlockEditorFragment editor = awaitFragment(BlockEditorFragment.class);
        BlockEditorViewModel model = editor.getModel();
        SelectGridBottomSheetDialog gridSheet = child(editor, "SelectGridBottomSheetDialog");
        await(() -> gridSheet.binding.recyclerView.getAdapter() != null
                && gridSheet.binding.recyclerView.getAdapter().getItemCount() > 0);
        List<SelectGridBottomSheetDialog.GridInfo> grids =
                ((SelectGridBottomSheetDialog.GridAdapter) gridSheet.binding.recyclerView.getAdapter()).gridInfos;
        int g004 = 0;
        while (!"G004".equals(grids.get(g004).getIdGrid())) {
            g004++;
        }
        clickItem(gridSheet.binding.recyclerView, g004);
        await(() -> !model.gridShapes.isEmpty() && editor.presenter.getShapeCount() == model.gridShapes.size());

        // Auto-close (remote auto_close_enabled): the third point closes a triangle by itself.
        assertEquals(View.VISIBLE, editor.binding.linearLayoutAutoClose3.getVisibility());
        // Choosing 3 sets autoCloseValue, after which every third point closes a piece without a
        // closing tap.
        editor.binding.linearLayoutAutoClose3.performClick();
        await(() -> model.autoCloseValue == 3);
        tap(editor, 0, 0);
        await(() -> model.getShapePoints().size() == 1);
        tap(editor, 0.25f, 0);
        await(() -> model.getShapePoints().size() == 2);
        tap(editor, 0, 0.25f);
        await(() -> model.getEditorPieces().size() == 1);
        // The second triangle starts at (0.5, 0.5), clear of the first; the point count starts
        // again from one after the first closed.
        tap(editor, 0.5f, 0.5f);
        await(() -> model.getShapePoints().size() == 1);
        tap(editor, 0.75f, 0.5f);
        await(() -> model.getShapePoints().size() == 2);
        tap(editor, 0.5f, 0.75f);
        await(() -> model.getEditorPieces().size() == 2 && model.getShapes().size() == 2);
        // The piece objects are kept and their flags read directly, so the later waits rely on the
        // model changing these same objects.
        EditorPiece first = model.getEditorPieces().get(0);
        EditorPiece second = model.getEditorPieces().get(1);

        // One piece selected, then the selection inverted.
        tap(editor, 0.06f, 0.06f);
        await(() -> first.isSelected() && !second.isSelected());
        editor.binding.linearLayoutInvertSelection.performClick();
        await(() -> !first.isSelected() && second.isSelected());

        // The same colour: both pieces were drawn with it.
        editor.binding.linearLayoutSelectColor.performClick();
        // Both pieces were drawn with the one current colour, so selecting by colour takes both.
        await(() -> first.isSelected() && second.isSelected());
        editor.binding.linearLayoutSelectionOff.performClick();
        await(() -> !first.isSelected() && !second.isSelected());

        // Several pieces selected in the multiple mode of the popup, then grouped and ungrouped.
        editor.binding.iconSelectionMode.performClick();
        // The popup is reached through Robolectric's latest PopupMenu, and its click listener is
        // called directly with the multiple-selection item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener()
                .onMenuItemClick(popup.getMenu().findItem(R.id.menu_item_multiple_selection));
        await(() -> model.selectionMode == SelectionMode.MULTIPLE);
        tap(editor, 0.06f, 0.06f);
        // (0.56, 0.56) is inside the second triangle: 0.56 + 0.56 = 1.12 is below its long edge x
        // + y = 1.25.
        tap(editor, 0.56f, 0.56f);
        await(() -> first.isSelected() && second.isSelected());
        editor.binding.linearLayoutSelectionGroup.performClick();
        // Grouping marks the first piece grouped and gives both pieces the same group.
        await(() -> first.isGrouped() && first.getGroup() == second.getGroup());
        editor.binding.linearLayoutSelectionUngroup.performClick();
        await(() -> !first.isGrouped() && !second.isGrouped());

        // The selected colour takes the stash fabric.
        await(() -> editor.binding.linearLayoutActualFabric.getVisibility() == View.VISIBLE);
        editor.binding.linearLayoutActualFabric.performClick();
        SelectFabricBottomSheetDialog fabricSheet = child(editor, "SelectFabricBottomSheetDialog");
        // Two entries are expected, with the inserted fabric at position 1.
        await(() -> fabricSheet.fabricAdapter != null && fabricSheet.fabricAdapter.getItemCount() == 2);
        clickItem(fabricSheet.binding.recyclerViewFabrics, 1);
        // The mapping is keyed by colour. Long.valueOf(...).equals avoids comparing a boxed Long
        // by reference, and a bitmap on the piece shows the fabric was drawn.
        await(() -> Long.valueOf(fabricId).equals(model.fabricIdByColor.get(first.getColor()))
                && first.getBitmap() != null);

        // Preview, replay and zoom.
        editor.binding.linearLayoutPreview.performClick();
        ShowPreviewBottomSheetDialog preview = child(editor, "ShowPreviewBottomSheetDialog");
        assertNotNull(preview.bitmap);
        preview.dismiss();
        editor.binding.linearLayoutZoomIn.performClick();
        // One zoom-in step scales 1 to 1.1, and reset returns to 1, both within 1e-4.
        assertEquals(1.1f, editor.binding.blockEditorView.getZoomState().getScale(), 1e-4);
        editor.binding.linearLayoutZoomReset.performClick();
        assertEquals(1f, editor.binding.blockEditorView.getZoomState().getScale(), 1e-4);

        // A palette that is not free stays locked for an unpaid user; a free one is kept.
        SharedPreferences preferences = context.getSharedPreferences("Block Editor", Context.MODE_PRIVATE);
        editor.binding.linearLayoutPalette.performClick();
        SelectPaletteBottomSheetDialog paletteSheet = child(editor, "SelectPaletteBottomSheetDialog");
        await(() -> paletteSheet.adapter.getItemCount() > 1);
        // Finds the first palette whose product id is not 0, the value treated here as free. The
        // loop needs such a palette to exist.
        int locked = 0;
        while (paletteSheet.adapter.palettes.get(locked).paletteTable.getIdProdukt() == 0) {
            locked++;
        }
        clickCard(paletteSheet, locked);
        assertEquals(context.getString(R.string.premium_content_is_locked), ShadowToast.getTextOfLatestToast());
        // The stored paletteId stays base, the same as the default, so the locked palette was not
        // kept.
        assertEquals("base", preferences.getString("paletteId", "base"));

        // One piece removed; the block is saved with the other and the colour's fabric.
        editor.binding.linearLayoutSelectionOff.performClick();
        await(() -> !first.isSelected() && !second.isSelected());
        tap(editor, 0.56f, 0.56f);
        await(() -> second.isSelected());
        // Removing the selected piece also drops its shape, leaving one of each.
        editor.binding.linearLayoutSelectionRemove.performClick();
        await(() -> model.getEditorPieces().size() == 1 && model.getShapes().size() == 1);
        editor.binding.linearLayoutSave.performClick();
        awaitFragment(PatternsFragment.class);
        // Takes the first non-system pattern of product 0, the only own pattern in this test.
        PatternTable saved = awaitValue(() -> {
            for (PatternTable pattern : AppDatabase.getInstance(context).patternDao().getByIdProdukt(0)) {
                if (!pattern.getSystem()) {
                    return pattern;
                }
            }
            return null;
        });
        assertEquals(1, saved.asJson().getPatches().size());
        // The mapping is read through the saved pattern's first colour variation; get() expects
        // that variation to exist.
        List<PatternColorToFabricTable> mapping = onWorker(() -> AppDatabase.getInstance(context)
                .patternColorToFabricDao().getByColorVariation(AppDatabase.getInstance(context)
                        .patternColorVariationDao().getFirstVariationOptional(saved.getIdPattern())
                        .get().getIdPatternColorVariation()));
        assertEquals(1, mapping.size());
        assertEquals(fabricId, mapping.get(0).getIdFabric());
        // The mapping keeps the colour as hex, so the piece's int colour is converted before
        // comparing.
        assertEquals(ColorUtility.colorIntToColorHex(first.getColor()), mapping.get(0).getHexColor());
    }

    // == steps ===================================================================================

    /** Starts the app from its launcher and opens the library with Home's Patterns button. */
    private PatternsFragment openLibrary() throws Exception {
        // startSkippingIntro returns the controller whose activity the other helpers read.
        controller = AppDriver.startSkippingIntro();
        activity = controller.get();

        HomeFragment home = awaitFragment(HomeFragment.class);
        home.binding.imageView4.performClick();
        PatternsFragment patterns = awaitFragment(PatternsFragment.class);
        // More than three tabs means the library has built its tabs, including the TAB_MY one used
        // later.
        await(() -> patterns.binding.tabLayout.getTabCount() > 3);
        return patterns;
    }

    /**
     * Clicks the first block in the list and waits for the info screen's detail child to be
     * resumed and bound to a pattern.
     */
    private PatternDetailFragment openDetail(PatternsFragment patterns) throws Exception {
        RecyclerView list = patterns.binding.recyclerViewPatternsBlocks;
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PatternInfoFragment info = awaitFragment(PatternInfoFragment.class);
        // A one-slot array lets the lambda keep the fragment it found, since captured locals must
        // be effectively final.
        PatternDetailFragment[] detail = new PatternDetailFragment[1];
        await(() -> (detail[0] = detailOf(info)) != null && detail[0].binding != null
                && detail[0].binding.getPattern() != null);
        return detail[0];
    }

    /** A tap on the editor's view at a point of the block, given as a share of its side. */
    private static void tap(BlockEditorFragment editor, float x, float y) {
        // Scales by the shorter editor side: with a side of 800, (0.25, 0) becomes a touch at
        // (200, 0). Down and up share one time and place, a tap with no movement, and the looper
        // is drained so the view's handlers run.
        BlockEditorViewModel model = editor.getModel();
        float side = Math.min(model.editorWidth, model.editorHeight);
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x * side, y * side, 0);
        MotionEvent up = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x * side, y * side, 0);
        editor.binding.blockEditorView.dispatchTouchEvent(down);
        editor.binding.blockEditorView.dispatchTouchEvent(up);
        idle();
    }

    /**
     * Scrolls first so a holder exists for the position, then clicks its item view.
     */
    private static void clickItem(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Tabs are matched by tag rather than title; a missing tag fails the test.
     */
    private static void selectTab(PatternsFragment patterns, String tag) {
        TabLayout tabs = patterns.binding.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tag.equals(tabs.getTabAt(i).getTag())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + tag);
    }

    /**
     * Palette rows are clicked on their card view rather than on the item view.
     */
    private static void clickCard(SelectPaletteBottomSheetDialog sheet, int position) throws Exception {
        RecyclerView list = sheet.binding.recyclerView;
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        ((SelectPaletteBottomSheetDialog.AdapterPalettes.ViewHolder) list.findViewHolderForAdapterPosition(position))
                .binding.cardViewPalette.performClick();
        idle();
    }

    /** A stash fabric with an image file of one colour, as the stash keeps them. */
    private FabricExtendedTable fabric(String name, int color) throws Exception {
        // Writes a 64 x 64 JPEG of one colour under files/fabrics, named by the name's hash. It
        // builds a row pointing both image and preview at that file; the row is not inserted here.
        File dir = new File(context.getFilesDir(), "fabrics");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File image = new File(dir, name.hashCode() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return FabricExtendedTable.builder()
                .source("user")
                .imagePath(image.getAbsolutePath())
                .imagePreviewPath(image.getAbsolutePath())
                .name(name)
                .primaryColor(color)
                .build();
    }

    /**
     * Waits at most 30 seconds; a failure in the callable comes back wrapped in the executor's
     * ExecutionException.
     */
    private <T> T onWorker(Callable<T> callable) throws Exception {
        return worker.submit(callable).get(30, TimeUnit.SECONDS);
    }

    /**
     * The 1e-4 tolerance absorbs rounding from scaling and rotation when matching the piece's
     * unified polygon.
     */
    private static boolean hasVertex(EditorPiece piece, double x, double y) {
        for (Point2D vertex : piece.getUnifiedPolygon().vertices()) {
            if (Math.abs(vertex.getX() - x) < 1e-4 && Math.abs(vertex.getY() - y) < 1e-4) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F child(Fragment parent, String tag) throws Exception {
        await(() -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).isResumed());
        return (F) parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static PatternDetailFragment detailOf(PatternInfoFragment info) {
        for (Fragment child : info.getChildFragmentManager().getFragments()) {
            if (child instanceof PatternDetailFragment && child.isResumed()) {
                return (PatternDetailFragment) child;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragment(Class<F> type) throws Exception {
        // Only the nav host's primary navigation fragment counts, so a screen still behind the
        // front one never matches.
        await(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    private Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits for a value read from the database on a worker thread (Room refuses the main one). */
    private <T> T awaitValue(Callable<T> query) throws Exception {
        // Up to 1500 tries, 20 ms apart, plus query time. The looper is drained before each query
        // so main-thread steps of the save can move on.
        for (int i = 0; i < 1500; i++) {
            idle();
            T value = worker.submit(query).get(30, TimeUnit.SECONDS);
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no value in time");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the editor's work runs on worker threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Passes 500 as AppDriver.await's limit; its unit is defined there.
        AppDriver.await(condition, 500);
    }
}
