/*
 * Checks the developer items of the library's toolbar menu: export of the seeded blocks, creation
 * of the grid files, the block check and the vertex strip. Each test launches the app as a
 * returning user and opens the library. It may add an own pattern copied from the seeded
 * FOUR_PATCH with its patches edited, then clicks a menu item. Results are read from files under
 * the app's files dir, or from logged and toasted messages. The database is reached only through
 * AppDriver.onWorker, and tearDown finishes pending work and resets AppDriver between tests.
 */
package cz.belremex.quiltcat.ui.patterns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.home.HomeFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The developer items of the library's menu, which the menu shows to every user.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperMenuTest {

    /**
     * The seeded block that addPattern copies as the template for own patterns.
     */
    private static final String FOUR_PATCH = "20200105100001";
    /** The seeded blocks, free and subscription ones. */
    private static final List<String> SHIPPED = List.of("20200105100001", "20200105100002",
            "20200105100003", "20200105100004", "20200105100005", "20200105100101");
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Later assertions count the entries under a log tag, so earlier output is cleared.
        ShadowLog.clear();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.finishWork();
        AppDriver.reset();
    }

    @Test
    public void exportWritesTheJsonAndImageOfTheShippedPatterns() throws Exception {
        MainActivity main = openLibrary();
        // An own block, its id from the time it was made, is not exported.
        addPattern("20261215093000", null);

        assertTrue(shadowOf(main).clickMenuItem(R.id.item_export_bloky));
        // Export runs off the main thread; its closing toast marks the end.
        AppDriver.waitUntil(() -> "Hotovo".equals(ShadowToast.getTextOfLatestToast()));

        File export = new File(context.getFilesDir(), "export/patterns");
        for (String id : SHIPPED) {
            PatternTable row = row(id);
            // Each JSON file lies under produkty/ and the row's product id, named by QuiltBlock;
            // both sides are parsed, so formatting does not matter.
            File json = new File(export, "produkty/" + row.getIdProdukt() + "/" + QuiltBlock.getJsonFileName(id));
            assertTrue(json.getPath(), json.isFile());
            assertEquals(new JSONObject(row.getJson()).toString(), new JSONObject(read(json)).toString());
            File png = new File(export, "images/" + id + ".png");
            assertTrue(BitmapFactory.decodeFile(png.getPath()).getWidth() > 0);
        }
        // The images folder holds exactly the shipped blocks, so the own pattern added above was
        // left out.
        assertEquals(SHIPPED.size(), new File(export, "images").list().length);
    }

    @Test
    public void createGridsWritesTheGridFiles() throws Exception {
        MainActivity main = openLibrary();

        assertTrue(shadowOf(main).clickMenuItem(R.id.item_create_grid));

        File grids = new File(context.getFilesDir(), "quiltcat/grids");
        // GIS1 plus G002 to G012; %03d pads 2 to G002.
        Set<String> expected = new TreeSet<>(Set.of("GIS1.json"));
        for (int i = 2; i <= 12; i++) {
            expected.add(String.format("G%03d.json", i));
        }
        assertEquals(expected, new TreeSet<>(Arrays.asList(grids.list())));
        assertEquals("4 x 4", new JSONObject(read(new File(grids, "G004.json"))).getString("name"));
    }

    @Test
    public void checkReportsTheBlockWhosePiecesDoNotFillIt() throws Exception {
        MainActivity main = openLibrary();
        // With the first patch removed, the pieces no longer fill the block, and the report ends
        // with 0.75.
        String id = addPattern("own" + System.nanoTime(), patches -> patches.remove(0));

        assertTrue(shadowOf(main).clickMenuItem(R.id.item_kontrola_bloky));
        AppDriver.waitUntil(() -> !ShadowLog.getLogsForTag("Kontrola").isEmpty());
        // After the first report arrives, a further 500 ms lets any second report land and fail
        // the count of one.
        Thread.sleep(500);

        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Kontrola");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).msg, reports.get(0).msg.startsWith("kontrolaBlok: " + id + "/"));
        assertTrue(reports.get(0).msg, reports.get(0).msg.endsWith("obsah:0.75"));
    }

    @Test
    public void stripCountsTheBlocksWithVerticesToDrop() throws Exception {
        MainActivity main = openLibrary();
        // A point on the middle of the first piece's first edge.
        addPattern("own" + System.nanoTime(), patches -> {
            JSONArray points = patches.getJSONObject(0).getJSONArray("coordinates");
            JSONObject a = points.getJSONObject(0);
            JSONObject b = points.getJSONObject(1);
            // Inserts the midpoint of the first two points, e.g. (0, 0) and (0.5, 0) give (0.25,
            // 0), a vertex lying on a straight edge.
            JSONArray withMiddle = new JSONArray().put(a)
                    .put(new JSONObject().put("x", (a.getDouble("x") + b.getDouble("x")) / 2)
                            .put("y", (a.getDouble("y") + b.getDouble("y")) / 2));
            // Copies the remaining points after the inserted one, keeping their order.
            for (int i = 1; i < points.length(); i++) {
                withMiddle.put(points.get(i));
            }
            patches.getJSONObject(0).put("coordinates", withMiddle);
        });

        assertTrue(shadowOf(main).clickMenuItem(R.id.item_strip));
        AppDriver.waitUntil(() -> !ShadowLog.getLogsForTag("DavkovaUloha").isEmpty());

        // Exactly one block, the edited one, is reported in the log's first entry.
        assertEquals("stripPolygons: zjednoduseno 1 bloku", ShadowLog.getLogsForTag("DavkovaUloha").get(0).msg);
    }

    // == steps ===================================================================================

    private interface PatchEdit {
        /**
         * Lets an edit throw the checked JSON exceptions.
         */
        void apply(JSONArray patches) throws Exception;
    }

    /** A returning user opens the library from Home; the menu holds the developer items. */
    private MainActivity openLibrary() {
        // With the intro marked done, the launch lands on Home.
        OnBoarding.getInstance(context).setIntroDone(true);
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.follow();
        AppDriver.waitUntil(() -> current(main) instanceof HomeFragment && current(main).isResumed());
        ((HomeFragment) current(main)).binding.imageView4.performClick();
        AppDriver.waitUntil(() -> current(main) instanceof PatternsFragment && current(main).isResumed());
        // The toolbar's item titles must include the three developer items.
        List<String> menu = AppDriver.menu(main, R.id.toolbar);
        assertTrue(menu.toString(), menu.containsAll(List.of("Strip polygons", "Export blocks", "Check blocks")));
        return main;
    }

    /** An own pattern made from the seeded Four Patch, its pieces changed by the edit. */
    private String addPattern(String id, PatchEdit edit) {
        // Runs on AppDriver's worker because Room refuses the main thread.
        return AppDriver.onWorker(() -> {
            PatternTable pattern = AppDatabase.getInstance(context).patternDao().getByIdPattern(FOUR_PATCH);
            JSONObject json = new JSONObject(pattern.getJson());
            if (edit != null) {
                edit.apply(json.getJSONArray("patches"));
            }
            // The copy gets a new id and name, is no longer a system row and has no JSON filename;
            // only its inline JSON remains.
            pattern.setIdPattern(id);
            pattern.setName("Own " + id);
            pattern.setSystem(false);
            pattern.setJsonFilename(null);
            pattern.setJson(json.toString());
            AppDatabase.getInstance(context).patternDao().insert(pattern);
            return id;
        });
    }

    private PatternTable row(String id) {
        return AppDriver.onWorker(() -> AppDatabase.getInstance(context).patternDao().getByIdPattern(id));
    }

    private static String read(File file) throws Exception {
        // Reads the whole file as UTF-8 text.
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static Fragment current(MainActivity main) {
        // The screen in front is the nav host's primary navigation fragment.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
