package cz.belremex.quiltcat.ui.pattern_info.cutting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.patch_cut.PieceCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * From the launcher for an unpaid user: the cutting tab of the seeded block of eight
 * half-square triangles (a 2 x 2 grid, legs of half the block) with its size and count dialogs,
 * and a piece's cut sheet with its template PDF. The screen is a phone's, tall enough to show the
 * whole piece list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PatternCutTabTest {

    private static final String PATTERN = "20200105100002";

    private Context context;
    private SharedPreferences preferences;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The settings the user chose: centimetres.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString(context.getString(R.string.pref_merna_jednotka_key), "cm").commit();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppDriver.finishWork();
        AppDriver.reset();
    }

    @Test
    public void blockSizeAndCountDialogsChangeThePiecesAndAreKept() throws Exception {
        PatternCutFragment cut = openCuttingTab(start());
        // Default block 20 cm, one block: each colour gives 4 triangles with legs of 10 cm.
        await(() -> listed(cut).equals(twice("4 right triangles / 10 cm x 10 cm finished")));
        assertEquals("20 cm x 20 cm", cut.binding.textViewSizeFinished.getText().toString());
        assertEquals("1", cut.binding.textViewNumberOfPatterns.getText().toString());

        // Finished size 36 cm on the ruler: the legs are 18 cm.
        cut.binding.textViewSizeFinished.performClick();
        DialogPatternSize size = dialog(cut, DialogPatternSize.class);
        assertEquals(20, size.binding.rulerValuePicker.getCurrentValue());
        size.binding.rulerValuePicker.selectValue(36);
        apply(size);
        await(() -> listed(cut).equals(twice("4 right triangles / 18 cm x 18 cm finished")));
        assertEquals("36 cm x 36 cm", cut.binding.textViewSizeFinished.getText().toString());

        // Three blocks: 12 triangles of each colour.
        cut.binding.textViewNumberOfPatterns.performClick();
        DialogPatternNumber number = dialog(cut, DialogPatternNumber.class);
        assertEquals(1, number.binding.numberPicker.getValue());
        number.binding.numberPicker.setValue(3);
        apply(number);
        await(() -> listed(cut).equals(twice("12 right triangles / 18 cm x 18 cm finished")));
        assertEquals("3", cut.binding.textViewNumberOfPatterns.getText().toString());

        assertEquals(360f, preferences.getFloat("PREF_BLOCK_SIZE_MM", 0), 0.01f);
        assertEquals(3, preferences.getInt("PREF_BLOCK_NUMBER", 0));

        // The tab opened again starts from the kept size and count.
        activity.getOnBackPressedDispatcher().onBackPressed();
        PatternCutFragment again = openCuttingTab(awaitFragment(HomeFragment.class));
        await(() -> listed(again).equals(twice("12 right triangles / 18 cm x 18 cm finished")));
        assertEquals("36 cm x 36 cm", again.binding.textViewSizeFinished.getText().toString());
        assertEquals("3", again.binding.textViewNumberOfPatterns.getText().toString());
    }

    @Test
    public void sizeAndCountDialogsOpenAtADeviceTurnComeBackAndStillApply() throws Exception {
        PatternCutFragment cut = openCuttingTab(start());
        await(() -> listed(cut).equals(twice("4 right triangles / 10 cm x 10 cm finished")));
        cut.binding.textViewSizeFinished.performClick();
        dialog(cut, DialogPatternSize.class);

        PatternCutFragment turned = turn();
        DialogPatternSize size = dialog(turned, DialogPatternSize.class);
        assertEquals(20, size.binding.rulerValuePicker.getCurrentValue());
        size.binding.rulerValuePicker.selectValue(36);
        apply(size);
        await(() -> listed(turned).equals(twice("4 right triangles / 18 cm x 18 cm finished")));

        turned.binding.textViewNumberOfPatterns.performClick();
        dialog(turned, DialogPatternNumber.class);
        PatternCutFragment again = turn();
        DialogPatternNumber number = dialog(again, DialogPatternNumber.class);
        assertEquals(1, number.binding.numberPicker.getValue());
        number.binding.numberPicker.setValue(3);
        apply(number);
        await(() -> listed(again).equals(twice("12 right triangles / 18 cm x 18 cm finished")));
    }

    @Test
    public void cuttingOpensThePieceSheetWhosePdfHasTheChosenSeamAllowance() throws Exception {
        preferences.edit()
                .putString(context.getString(R.string.pref_pagesize_key), "Letter")
                .putString(context.getString(R.string.pref_seam_allowance_key), "5")
                .commit();
        PatternCutFragment cut = openCuttingTab(start());
        await(() -> listed(cut).size() == 2);

        holder(cut, 0).binding.textViewCutting.performClick();
        PieceCutFragment sheet = awaitFragment(PieceCutFragment.class);
        assertEquals(200.0, sheet.parameters.blockSize, 0.01);
        assertEquals(PATTERN, sheet.parameters.idPattern);

        // The piece is turned to its narrowest: the 10 cm legs meet at the side, so it is as wide
        // as its height onto the long edge, 10 cm / sqrt 2. The cut line runs the seam allowance a
        // outside each edge: a beyond the long edge and a x sqrt 2 beyond the right-angle corner.
        double altitude = 100 / Math.sqrt(2);
        int narrow = drawingWidth(createPdf(sheet));
        assertEquals(points(altitude + 5 * (1 + Math.sqrt(2))), narrow, 3);

        preferences.edit().putString(context.getString(R.string.pref_seam_allowance_key), "10").commit();
        int wide = drawingWidth(createPdf(sheet));
        assertEquals(points(altitude + 10 * (1 + Math.sqrt(2))), wide, 3);
        assertEquals(points(5 * (1 + Math.sqrt(2))), wide - narrow, 2);
    }

    @Test
    public void aPiecesTemplateAndTheColourImageAreRealPdfsOpenedInAViewer() throws Exception {
        PatternCutFragment cut = openCuttingTab(start());
        await(() -> listed(cut).size() == 2);

        // A piece's template, written to the cache and handed to the viewer by the FileProvider.
        holder(cut, 0).binding.textViewTemplate.performClick();
        File template = viewed(cut);
        assertEquals(new File(context.getCacheDir(), "template.pdf"), template);
        try (PDDocument document = PDDocument.load(template)) {
            assertEquals(1, document.getNumberOfPages());
        }

        // The colour image: the block in its colours at the top of the page, above its label.
        cut.viewModel.pdfName.setValue(null);
        cut.binding.textViewColorImage.performClick();
        try (PDDocument document = PDDocument.load(viewed(cut))) {
            assertEquals(1, document.getNumberOfPages());
            PDPage page = document.getPage(0);
            COSName name = page.getResources().getXObjectNames().iterator().next();
            BufferedImage image = ((PDImageXObject) page.getResources().getXObject(name)).getImage();
            int coloured = 0;
            for (int y = 0; y < image.getHeight() / 4; y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    coloured += (image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF ? 1 : 0;
                }
            }
            assertTrue("no block drawn", coloured > 100 * 100);
        }
    }

    /** The PDF the tab opened in a viewer through the app's FileProvider. */
    private File viewed(PatternCutFragment cut) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("cz.belremex.quiltcat.provider", view.getData().getAuthority());
        return new File(cut.viewModel.pdfName.getValue());
    }

    /** Millimetres in PDF points (72 an inch). */
    private static double points(double mm) {
        return mm / 25.4 * 72;
    }

    // == steps ===================================================================================

    private HomeFragment start() throws Exception {
        controller = AppDriver.startSkippingIntro();
        activity = controller.get();
        return awaitFragment(HomeFragment.class);
    }

    /** Opens the pattern's info as a tap on it in the library does, and chooses the cutting tab. */
    private PatternCutFragment openCuttingTab(HomeFragment home) throws Exception {
        Bundle args = new Bundle();
        args.putString(PatternInfoFragment.Parameter.PATTERN_ID, PATTERN);
        home.navigate(R.id.patternInfoFragment, args);
        PatternInfoFragment info = awaitFragment(PatternInfoFragment.class);
        info.binding.tabTabLayoutPatternDetail.getTabAt(2).select();
        await(() -> cutTab(info) != null);
        return cutTab(info);
    }

    /** The device is turned: the activity is built again, and with it the cutting tab. */
    private PatternCutFragment turn() throws Exception {
        controller.recreate();
        activity = controller.get();
        PatternInfoFragment info = awaitFragment(PatternInfoFragment.class);
        await(() -> cutTab(info) != null);
        return cutTab(info);
    }

    private static PatternCutFragment cutTab(PatternInfoFragment info) {
        return (PatternCutFragment) info.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PatternCutFragment && f.isResumed()).findFirst().orElse(null);
    }

    private <D extends DialogFragment> D dialog(PatternCutFragment cut, Class<D> type) throws Exception {
        await(() -> cut.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isResumed()));
        return type.cast(cut.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static void apply(DialogFragment dialog) throws Exception {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The piece list as shown: "first line / second line" of each row. */
    private static List<String> listed(PatternCutFragment cut) {
        List<String> out = new ArrayList<>();
        RecyclerView list = cut.binding.recyclerViewSeznamKusu;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            PatternCutFragment.PieceAdapter.PieceViewHolder holder = holder(cut, i);
            if (holder == null) {
                return out;
            }
            out.add(holder.binding.textViewFirstLine.getText() + " / " + holder.binding.textViewSecondLine.getText());
        }
        return out;
    }

    private static PatternCutFragment.PieceAdapter.PieceViewHolder holder(PatternCutFragment cut, int position) {
        return (PatternCutFragment.PieceAdapter.PieceViewHolder) cut.binding.recyclerViewSeznamKusu.findViewHolderForAdapterPosition(position);
    }

    private static List<String> twice(String row) {
        return List.of(row, row);
    }

    /**
     * The sheet's "create PDF" button: the template is opened in a PDF viewer through the app's
     * FileProvider. Returns the PDF as it was then.
     */
    private byte[] createPdf(PieceCutFragment sheet) throws Exception {
        sheet.binding.fabCreatePDF.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("cz.belremex.quiltcat.provider", view.getData().getAuthority());
        File file = new File(sheet.pdfPath);
        assertEquals("PatternTemplate.pdf", file.getName());
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Width in page points of the drawing at the top of the single Letter page (the piece with its
     * cut line; the label sits at the bottom).
     */
    private static int drawingWidth(byte[] pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            PDPage page = document.getPage(0);
            assertEquals(612f, page.getMediaBox().getWidth(), 0.5f);
            assertEquals(792f, page.getMediaBox().getHeight(), 0.5f);
            COSName name = page.getResources().getXObjectNames().iterator().next();
            BufferedImage image = ((PDImageXObject) page.getResources().getXObject(name)).getImage();
            int left = image.getWidth();
            int right = -1;
            for (int y = 0; y < image.getHeight() / 2; y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) {
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                    }
                }
            }
            assertTrue("nothing drawn", right >= left);
            return right - left + 1;
        }
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragment(Class<F> type) throws Exception {
        await(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    private Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the tab's work runs on worker threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        AppDriver.await(condition, 1500);
    }
}
