/*
 * Drives a pattern's colour variants through the real main activity the way a user would. The app
 * starts from the launcher with one red fabric in the stash, opens the pattern info and picks the
 * variant tab. It then taps colours, picks fabrics from the bottom sheet and uses the share, save
 * and delete menu items. The test's own database calls run on a single-thread executor, away from
 * the main looper the test drives, and await turns that looper until the UI reaches a state. The
 * tests share the pattern id, the stored fabric's id and the activity controller that tear-down
 * destroys.
 */
package cz.belremex.quiltcat.ui.pattern_info.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;
import cz.belremex.quiltcat.domain.FabricBitmapCache;
import cz.belremex.quiltcat.domain.pattern.PatternColorVariantHelper;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryBottomSheetFragment;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The colour variants of a pattern, driven through the pattern's variant tab as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternColorsFragmentTest {

    /**
     * The seeded pattern that every variant query and variant image path here is keyed on.
     */
    private static final String PATTERN = "20200105100001";

    /**
     * One thread, so the test's database calls run one at a time in the order they are submitted;
     * it is shut down after every test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    private AppDatabase db;
    /**
     * Row id returned when start() inserts the stash fabric; saved colour mappings are compared
     * against it.
     */
    private long idFabric;
    /**
     * Set only once start() has run, so tear-down checks it for null before taking the activity
     * down.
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
            // Pause, stop and destroy in lifecycle order, before the driver's work is finished and
            // the worker shut down.
            controller.pause().stop().destroy();
        }
        AppDriver.finishWork();
        worker.shutdownNow();
        AppDriver.reset();
    }

    @Test
    public void newVariantMapsAColourToAFabricSharesAndSaves() throws Exception {
        ColorsGalleryFragment gallery = openVariantTab(start());
        // A fresh start has no saved variants for this pattern, so the gallery lists nothing.
        assertEquals(0, gallery.adapter.getItemCount());

        // The button opens an empty variant of the pattern.
        gallery.binding.fabColors.performClick();
        PatternColorsFragment colors = currentColorsFragment();
        assertEquals(PATTERN, colors.patternId);
        // Variant id 0 means a variant with no database row yet; the save further down gives it
        // one.
        assertEquals(0L, colors.variantId);
        // The colour strip and the preview bitmap load asynchronously; both must be ready before a
        // colour is tapped or the preview is shared.
        await(() -> colors.adapter.getItemCount() > 0 && colors.bitmap != null);
        String firstColor = colors.adapter.items.get(0).getColorHex();

        // Sheet row 1 is the one stash fabric, because row 0 is "no fabric".
        chooseFabricForColour(colors, 0, 1);
        await(() -> hasFabric(colors, firstColor));
        // The view model maps a colour's hex string to the chosen fabric's row id.
        assertEquals(Long.valueOf(idFabric), colors.viewModel.colorFabricMap.get(firstColor));

        // Share: the preview goes out through the app's FileProvider.
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        // get, unlike peek, removes the chooser intent, so no later check sees it again.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the app's FileProvider authority, backed by
        // images/image.png in the cache directory, which must be non-empty.
        assertEquals("cz.belremex.quiltcat.provider", stream.getAuthority());
        assertTrue(new File(new File(context.getCacheDir(), "images"), "image.png").length() > 0);

        // Save: a variant row with its colour mapping and the variant's image file.
        shadowOf(activity).clickMenuItem(R.id.menu_item_save_variant);
        // The save runs off the main thread; awaitVariants polls the table until exactly one
        // variant row exists.
        List<PatternColorVariationTable> variants = awaitVariants(1);
        long idVariant = variants.get(0).getIdPatternColorVariation();
        File image = PatternColorVariantHelper.getPatternColorVariantImageFile(context, PATTERN, idVariant);
        // The save writes the image last, so once the image exists the colour mapping read next is
        // already stored.
        await(image::exists);
        List<PatternColorToFabricTable> mapping = onWorker(() -> db.patternColorToFabricDao().getByColorVariation(idVariant));
        assertEquals(1, mapping.size());
        assertEquals(firstColor, mapping.get(0).getHexColor());
        assertEquals(idFabric, mapping.get(0).getIdFabric());

        // Back in the tab, the gallery shows the saved variant (the save runs beside the return
        // to the tab, so the user comes back to the app once more).
        controller.pause().resume();
        ColorsGalleryFragment galleryAgain = currentGallery();
        await(() -> galleryAgain.adapter.getItemCount() == 1);
        // Boxed so that assertEquals compares two Long objects.
        assertEquals(Long.valueOf(idVariant), galleryAgain.adapter.items.get(0).getVariantId());
    }

    @Test
    public void savedVariantOpensWithItsFabricsKeepsThemWhenSavedAgainAndIsDeleted() throws Exception {
        HomeFragment home = start();
        // The variant row and its one mapping are written straight to the database, so the gallery
        // finds a saved variant on its first load.
        long idVariant = onWorker(() -> db.patternColorVariationDao().insert(new PatternColorVariationTable(PATTERN)));
        // The mapped colour is the first patch colour in the pattern's JSON, so it is one the
        // colour strip will list.
        String firstColor = onWorker(() -> db.patternDao().getByIdPattern(PATTERN).asJson().getPatches().get(0).getHexColor());
        onWorker(() -> db.patternColorToFabricDao().insert(new PatternColorToFabricTable(idVariant, firstColor, idFabric)));
        ColorsGalleryFragment gallery = openVariantTab(home);
        await(() -> gallery.adapter.getItemCount() == 1);

        // Tapping the variant opens it with the fabric it maps, also when no fabric image is
        // loaded yet, as after a new start of the app once the gallery has its variant's image.
        RecyclerView list = gallery.binding.recyclerViewColors;
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        File image = PatternColorVariantHelper.getPatternColorVariantImageFile(context, PATTERN, idVariant);
        await(image::exists);
        // With the fabric cache emptied, the cache check further down can only pass if the colours
        // screen loaded the fabric image itself.
        FabricBitmapCache.getInstance(context).clear();
        ((ColorsGalleryFragment.AdapterVarianta.ViewHolder) list.findViewHolderForAdapterPosition(0)).binding.imageView.performClick();
        PatternColorsFragment colors = currentColorsFragment();
        // The variant id travels from the tapped gallery row to the colours screen.
        assertEquals(idVariant, colors.variantId);
        await(() -> !colors.adapter.items.isEmpty());
        assertTrue(hasFabric(colors, firstColor));
        // The fabric's image is loaded for its preview, which draws the fabric in that colour's patches.
        await(() -> colors.bitmap != null);
        assertTrue(FabricBitmapCache.getInstance(context).snapshot().containsKey(idFabric));

        // The save writes the variant's image last.
        assertTrue(image.delete());
        shadowOf(activity).clickMenuItem(R.id.menu_item_save_variant);
        await(image::exists);
        List<PatternColorToFabricTable> mapping = onWorker(() -> db.patternColorToFabricDao().getByColorVariation(idVariant));
        // Still one row for the colour: saving the variant again leaves one mapping and adds no
        // duplicate.
        assertEquals(1, mapping.size());
        assertEquals(firstColor, mapping.get(0).getHexColor());

        // Delete: the variant and its mapping go.
        ColorsGalleryFragment galleryAgain = currentGallery();
        RecyclerView listAgain = galleryAgain.binding.recyclerViewColors;
        await(() -> galleryAgain.adapter.getItemCount() == 1 && listAgain.findViewHolderForAdapterPosition(0) != null);
        ((ColorsGalleryFragment.AdapterVarianta.ViewHolder) listAgain.findViewHolderForAdapterPosition(0)).binding.imageView.performClick();
        assertEquals(idVariant, currentColorsFragment().variantId);
        shadowOf(activity).clickMenuItem(R.id.menu_item_detete_variant);
        // Polls until the pattern has no variant rows; the query after it checks that rows keyed
        // by the old variant id are gone too.
        awaitVariants(0);
        assertTrue(onWorker(() -> db.patternColorToFabricDao().getByColorVariation(idVariant)).isEmpty());
    }

    @Test
    public void choosingNoFabricRemovesTheMapping() throws Exception {
        ColorsGalleryFragment gallery = openVariantTab(start());
        gallery.binding.fabColors.performClick();
        PatternColorsFragment colors = currentColorsFragment();
        await(() -> colors.adapter.getItemCount() > 0);

        String firstColor = colors.adapter.items.get(0).getColorHex();
        chooseFabricForColour(colors, 0, 1);
        await(() -> hasFabric(colors, firstColor));
        // Row 0 of the sheet is "no fabric".
        int position = colors.adapter.items.indexOf(colors.adapter.items.stream().filter(c -> c.getColorHex().equals(firstColor)).findFirst().get());
        chooseFabricForColour(colors, position, 0);
        await(() -> !hasFabric(colors, firstColor));
        // Choosing "no fabric" removes the colour's entry altogether, leaving the map empty.
        assertTrue(colors.viewModel.colorFabricMap.isEmpty());

        shadowOf(activity).clickMenuItem(R.id.menu_item_save_variant);
        long idVariant = awaitVariants(1).get(0).getIdPatternColorVariation();
        await(() -> PatternColorVariantHelper.getPatternColorVariantImageFile(context, PATTERN, idVariant).exists());
        // A variant saved with no fabrics gets its row and its image but no mapping rows.
        assertTrue(onWorker(() -> db.patternColorToFabricDao().getByColorVariation(idVariant)).isEmpty());
    }

    // == steps ===================================================================================

    /** Starts the app from its launcher and puts a fabric in the stash; returns Home. */
    private HomeFragment start() throws Exception {
        // Each test starts its own activity; the database instance is taken only after the app is
        // up.
        controller = AppDriver.startSkippingIntro();
        activity = controller.get();
        db = AppDatabase.getInstance(context);
        // The fabric is inserted after start, on the worker, and its row id is kept for the later
        // mapping checks.
        idFabric = onWorker(() -> db.fabricExtendedDao().insert(fabric("Red stripes", Color.RED)));
        return awaitFragment(HomeFragment.class);
    }

    /**
     * Opens the pattern's info as a tap on it in the library does, and chooses the tab of its
     * colour variants.
     */
    private ColorsGalleryFragment openVariantTab(HomeFragment home) throws Exception {
        Bundle args = new Bundle();
        args.putString(PatternInfoFragment.Parameter.PATTERN_ID, PATTERN);
        home.navigate(R.id.patternInfoFragment, args);
        PatternInfoFragment info = awaitFragment(PatternInfoFragment.class);
        // Tab 1 of the pattern info holds the colour variants.
        info.binding.tabTabLayoutPatternDetail.getTabAt(1).select();
        return currentGallery();
    }

    private ColorsGalleryFragment currentGallery() throws Exception {
        PatternInfoFragment info = awaitFragment(PatternInfoFragment.class);
        // Waits until a gallery is attached and resumed, so clicks reach a live view; the first
        // gallery in the child manager is returned.
        await(() -> info.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ColorsGalleryFragment && f.isResumed()));
        return (ColorsGalleryFragment) info.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ColorsGalleryFragment).findFirst().get();
    }

    private PatternColorsFragment currentColorsFragment() throws Exception {
        return awaitFragment(PatternColorsFragment.class);
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragment(Class<F> type) throws Exception {
        // currentFragment() is read again on each poll because the navigation destination changes
        // while the looper runs.
        await(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    /** Taps the colour at the strip position, then the sheet's fabric row. */
    private void chooseFabricForColour(PatternColorsFragment colors, int position, int sheetRow) throws Exception {
        RecyclerView strip = colors.binding.recyclerViewPatternColors;
        // A view holder exists only once the RecyclerView has laid out that position.
        await(() -> strip.findViewHolderForAdapterPosition(position) != null);
        ((PatternColorsFragment.AdapterBarvyBloku.ViewHolder) strip.findViewHolderForAdapterPosition(position)).binding.imageViewFabric.performClick();

        // The sheet is looked up by its simple class name as tag, in the colours fragment's parent
        // manager.
        await(() -> sheet(colors) != null && sheet(colors).isResumed());
        ColorsGalleryBottomSheetFragment sheet = sheet(colors);
        // Needs more than sheetRow rows, all laid out; row 1, for example, needs both the "no
        // fabric" row and the stash fabric.
        await(() -> sheet.fabricAdapter.getItemCount() > sheetRow
                && sheet.binding.recyclerViewFabrics.findViewHolderForAdapterPosition(sheetRow) != null);
        sheet.binding.recyclerViewFabrics.findViewHolderForAdapterPosition(sheetRow).itemView.performClick();
        // The sheet is gone only after the tapped row has been handled, so the choice is in place
        // when this returns.
        await(() -> sheet(colors) == null);
    }

    private static boolean hasFabric(PatternColorsFragment colors, String hexColor) {
        // True only if a strip entry with exactly this hex string has a fabric set.
        return colors.adapter.items.stream().anyMatch(c -> c.getColorHex().equals(hexColor) && c.isFabric());
    }

    private ColorsGalleryBottomSheetFragment sheet(PatternColorsFragment colors) {
        return (ColorsGalleryBottomSheetFragment) colors.getParentFragmentManager()
                .findFragmentByTag(ColorsGalleryBottomSheetFragment.class.getSimpleName());
    }

    private Fragment currentFragment() {
        // The nav host's primary navigation fragment is the destination currently shown.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private List<PatternColorVariationTable> awaitVariants(int count) throws Exception {
        // Up to 500 rounds, 20 ms apart; each round idles the main looper so UI-side work can move
        // on. It fails with an AssertionError naming the count if that count is never reached.
        for (int i = 0; i < 500; i++) {
            List<PatternColorVariationTable> variants = onWorker(() -> db.patternColorVariationDao().getByIdPattern(PATTERN));
            if (variants.size() == count) {
                return variants;
            }
            idle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + count + " variants of " + PATTERN);
    }

    // == set-up ==================================================================================

    /** A stash fabric with image files of one colour, as the stash keeps them. */
    private FabricExtendedTable fabric(String name, int color) throws Exception {
        File dir = new File(context.getFilesDir(), "fabrics");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // The file is named by the hash of the fabric name; it is used as both the image path and
        // the preview path.
        File image = new File(dir, name.hashCode() + ".jpg");
        // A 64 x 64 bitmap of one colour, stored as JPEG at quality 90.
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

    private <T> T onWorker(Callable<T> callable) throws Exception {
        // The 30-second timeout keeps a hung query from blocking the test; a failing callable
        // surfaces as an exception from get.
        return worker.submit(callable).get(30, TimeUnit.SECONDS);
    }

    private static void idle() {
        // Runs every task that is due on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the app's work runs on worker threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Every wait in the class uses this one limit.
        AppDriver.await(condition, 1500);
    }
}
