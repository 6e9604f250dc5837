/*
 * Exercises the app database under Robolectric. Each test waits for the application's own start-up
 * work, opens the database the way the splash screen does, then reads or writes through DAOs,
 * repositories and workers. Room calls go through onWorker on one background thread because the
 * test runs on the main thread. Workers are built with hand-made WorkerParameters, and their
 * doWork is called directly on that thread rather than scheduled. tearDown and the static helpers,
 * which MigrationTest reuses, close and forget the database singletons so that every test opens a
 * new file.
 */
package cz.belremex.quiltcat.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.data.database.entity.GridTable;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker;
import cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * The database as the app opens it: created by AppDatabaseManager and seeded from the assets,
 * written through the repositories and switched by the subscription worker.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * A sorted set, so the comparison ignores query order and a mismatch prints in sorted order.
     */
    private static final Set<String> FREE_PATTERNS = new TreeSet<>(List.of(
            "20200105100001", "20200105100002", "20200105100003", "20200105100004", "20200105100005"));
    private static final String SUBSCRIPTION_PATTERN = "20200105100101";

    /**
     * This one thread runs the Room queries and is also the background executor handed to
     * hand-built workers. It is shut down after each test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;

    @Before
    public void setUp() throws InterruptedException {
        context = RuntimeEnvironment.getApplication();
        awaitStartup(context);
    }

    /**
     * The application's start runs its update duties on a worker thread, and they open the
     * database too; the tests begin once that thread has finished.
     */
    static void awaitStartup(Context context) throws InterruptedException {
        SharedPreferences preferences = context.getSharedPreferences("OnApplicationUpdate", Context.MODE_PRIVATE);
        // Polls up to 600 times with a 50 ms sleep, about 30 s in all, until start-up has written
        // lastVersionCode; -1 is only the fallback for a key not yet written.
        for (int i = 0; i < 600 && preferences.getInt("lastVersionCode", -1) < 0; i++) {
            Thread.sleep(50);
        }
        // Fails here if the wait ran out, rather than letting the test start against a database
        // still being opened.
        assertTrue(preferences.getInt("lastVersionCode", -1) > 0);
    }

    @After
    public void tearDown() throws Exception {
        worker.shutdownNow();
        resetDatabase(context);
    }

    /**
     * The database singletons and WorkManager outlive the test's application. Queued work is
     * cancelled and running work is let finish, so that none of it opens a database for the next
     * test, which then starts from a new file.
     */
    static void resetDatabase(Context context) throws Exception {
        // Comes before the close, so that no finishing work is left using the instance being
        // closed.
        AppDriver.finishWork();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        // With both statics null, the next getInstance calls build a new database and a new
        // callback instead of handing back the closed ones.
        AppDatabase.instance = null;
        AppDatabaseCallbackManager.instance = null;
    }

    /** Room refuses queries on the main thread, which is the test's thread. */
    private <T> T onWorker(Callable<T> callable) throws Exception {
        // Waits at most 30 s. An exception inside the callable arrives wrapped in
        // ExecutionException and fails the test; a timeout throws TimeoutException.
        return worker.submit(callable).get(30, TimeUnit.SECONDS);
    }

    /** Opens the database the way the splash screen does and waits for its initDone. */
    private AppDatabase openAsSplash() throws InterruptedException {
        // Taken from the manager's singleton, the one resetDatabase forgets, so each test watches
        // a callback of its own.
        AppDatabaseCallback callback = AppDatabaseCallbackManager.getInstance(context);
        AppDatabaseManager.initializeDatabase(context);
        // Up to 300 rounds, each idling the main looper and sleeping 10 ms, so at least 3 s in
        // all. Idling lets anything posted to the main thread, such as a posted LiveData value,
        // land before getValue is read again.
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(callback.getInitDone().getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, callback.getInitDone().getValue());
        return AppDatabase.getInstance(context);
    }

    @Test
    public void freshDatabaseHoldsSeededFreeContentAndNoValidSubscriptionRows() throws Exception {
        AppDatabase db = openAsSplash();

        // getAllValid gives the rows flagged valid, so this set must equal the five free patterns
        // exactly.
        Set<String> validPatterns = onWorker(() -> db.patternDao().getAllValid()).stream()
                .map(PatternTable::getIdPattern).collect(Collectors.toCollection(TreeSet::new));
        assertEquals(FREE_PATTERNS, validPatterns);

        List<GridTable> grids = onWorker(() -> db.gridDao().getAll());
        // The valid flag is filtered here from getAll, so the locked product-1 grids stay in the
        // list for the check below.
        Set<String> validGrids = grids.stream().filter(g -> g.valid).map(g -> g.idGrid)
                .collect(Collectors.toCollection(TreeSet::new));
        assertEquals(new TreeSet<>(List.of("G003", "G004")), validGrids);

        // Subscription content is stored, but locked.
        List<PatternTable> subscription = onWorker(() -> db.patternDao().getByIdProdukt(1));
        assertEquals(1, subscription.size());
        assertFalse(subscription.get(0).isValid());
        assertTrue(grids.stream().filter(g -> g.idProdukt == 1).noneMatch(g -> g.valid));
        List<PaletteTable> palettes = onWorker(() -> db.paletteDao().getAll());
        assertFalse(palettes.isEmpty());
        assertTrue(palettes.stream().filter(p -> p.getIdProdukt() == 1).noneMatch(PaletteTable::isValid));

        // The other seeded tables.
        assertTrue(onWorker(() -> db.primaryColorDao().getCount()) > 0);
        assertEquals(6, (int) onWorker(() -> db.fabricTypeDao().getCount()));
    }

    @Test
    public void patternInsertedThroughRepositoryReadsBack() throws Exception {
        AppDatabase db = openAsSplash();
        PatternRepository repository = new PatternRepository(db.patternDao());
        // Grid, counts, hash and patches are copied from a seeded pattern so the new row matches a
        // real grid; only the id and the name are new.
        JsonPattern seeded = onWorker(() -> repository.get("20200105100001").asJson());

        JsonPattern json = JsonPattern.builder()
                .idPattern("20240301120000")
                .idGrid(seeded.getIdGrid())
                .name("My block")
                .numberOfColors(seeded.getNumberOfColors())
                .numberOfPatches(seeded.getNumberOfPatches())
                .hash(seeded.getHash())
                .patches(seeded.getPatches())
                .build();
        PatternTable table = new PatternTable.Builder(json).build();
        onWorker(() -> {
            repository.insert(table);
            return null;
        });

        PatternTable read = onWorker(() -> repository.get("20240301120000"));
        assertEquals("My block", read.getName());
        // The grid comes from the copy of 20200105100001, so it reads back as G004. The builder
        // was given no product, and it reads back as 0.
        assertEquals("G004", read.getIdGrid());
        assertEquals(0, read.getIdProdukt());
        assertEquals(4, read.asJson().getPatches().size());
        // The stored row also comes back through getJsonPattern as a present value.
        assertTrue(onWorker(() -> repository.getJsonPattern("20240301120000")).isPresent());
    }

    @Test
    public void subscriptionWorkerSwitchesValidOnProductOneRows() throws Exception {
        AppDatabase db = openAsSplash();

        // Unlocking and then locking checks both directions on the same rows: the product-1
        // pattern and grid G006 turn valid, then invalid again.
        runSubscriptionWorker(true);
        assertTrue(onWorker(() -> db.patternDao().getByIdPattern(SUBSCRIPTION_PATTERN)).isValid());
        assertTrue(onWorker(() -> db.gridDao().getByIdGrid("G006")).valid);

        // Taken before the revoking run, so a change date stamped during that run is at or after
        // it. The 1000 ms slack lets the stored date be up to one second earlier than this
        // reading.
        long revoked = System.currentTimeMillis();
        runSubscriptionWorker(false);
        PatternTable locked = onWorker(() -> db.patternDao().getByIdPattern(SUBSCRIPTION_PATTERN));
        assertFalse(locked.isValid());
        // The switch stamps the row's change date with the time it ran.
        assertTrue(locked.getDatumZmeny().toString(), locked.getDatumZmeny().getTime() >= revoked - 1000);
        assertFalse(onWorker(() -> db.gridDao().getByIdGrid("G006")).valid);
        // Free content is untouched.
        assertTrue(onWorker(() -> db.gridDao().getByIdGrid("G004")).valid);
    }

    @Test
    public void oldFabricTableIsImportedWithItsColourMapping() throws Exception {
        AppDatabase db = openAsSplash();
        // Raw SQL on Room's open helper writes the Fabric and CMPattern tables directly, outside
        // any DAO.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO Fabric (uri, realSize, unit, name, datumVytvoreni) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"file:///data/fabric.jpg", 30.5, "cm", "Old fabric", 1000L});
        // idFabric 1 assumes that the Fabric insert above got the first id, so the table must have
        // been empty beforehand.
        sql.execSQL("INSERT INTO CMPattern (idPattern, color, idFabric) VALUES (?, ?, ?)",
                new Object[]{"20200105100001", "#C0392B", 1});

        ImportOldFabricTableWorker importWorker = new ImportOldFabricTableWorker(context, parameters(Data.EMPTY));
        // doWork runs synchronously on the executor thread; this worker is given empty input.
        assertEquals(ListenableWorker.Result.success(), onWorker(importWorker::doWork));

        FabricExtendedTable fabric = onWorker(() -> db.fabricExtendedDao().getAll()).get(0);
        assertEquals("Old fabric", fabric.getName());
        assertEquals("/data/fabric.jpg", fabric.getImagePath());
        List<PatternColorVariationTable> variations = onWorker(() -> db.patternColorVariationDao().getByIdPattern("20200105100001"));
        // The single CMPattern row for pattern 20200105100001 becomes a single colour variation.
        assertEquals(1, variations.size());
    }

    private WorkerParameters parameters(Data input) {
        // Builds the parameters without WorkManager so that doWork can be called directly. The
        // shared executor is the background executor, and the remaining services are left null.
        return new WorkerParameters(UUID.randomUUID(), input,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0,
                worker, null, null, null, null);
    }

    private void runSubscriptionWorker(boolean valid) throws Exception {
        // The input comes from the app's own request factory, so the test uses whatever keys the
        // worker reads rather than repeating them.
        Data input = UpdateDataSubscriptionWorker.createOneTimeWorkRequest(valid).getWorkSpec().input;
        UpdateDataSubscriptionWorker subscriptionWorker = new UpdateDataSubscriptionWorker(context, parameters(input));
        ListenableWorker.Result result = onWorker(subscriptionWorker::doWork);
        assertEquals(ListenableWorker.Result.success(), result);
    }
}
