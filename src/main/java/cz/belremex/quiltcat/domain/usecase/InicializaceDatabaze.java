/*
 * Fills a new SQLite database with starting data: grids, patterns, palettes with their colors,
 * primary colors and fabric types. It uses parameterised INSERT statements on the given
 * SupportSQLiteDatabase. Grid and pattern rows come from JSON asset files listed by the shared
 * AssetUtility and parsed with Gson; the product number of each file decides the row's valid flag.
 * initDatabase runs the steps in a fixed order inside one try block, logs and reports any failure,
 * and then queues the background pattern image worker. Each init method returns this so calls can
 * be chained; initDatabase never calls initBrandTable.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;

import cz.belremex.quiltcat.android.dialogs.colorpicker.QuiltcatPalettes;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.PickerPalette;
import cz.belremex.quiltcat.data.asset.entity.Brands;
import cz.belremex.quiltcat.data.asset.entity.FabricTypes;
import cz.belremex.quiltcat.data.asset.repository.AssetBrandsRepository;
import cz.belremex.quiltcat.data.asset.repository.AssetFabricTypesRepository;
import cz.belremex.quiltcat.data.asset.repository.AssetUtility;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.repositories.ResourcePrimaryColorRepository;
import cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker;
import cz.belremex.quiltcat.quilt.parts.JsonGrid;
import cz.belremex.quiltcat.utility_old.UtilityTextFile;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * Class pro inicializaci databaze.
 */
public class InicializaceDatabaze {

    /**
     * Opens the asset files and builds the asset and resource repositories used by the init
     * methods.
     */
    @NonNull
    public final Context context;
    /**
     * Created once in the constructor and shared by initPatterns and initGridTable to list the
     * product files under an asset folder.
     */
    @NonNull
    public final AssetUtility assetUtility;

    public InicializaceDatabaze(@NonNull Context context) {
        this.context = context;
        this.assetUtility = new AssetUtility(context);
    }

    /**
     * Vytvoří výchozí databázi
     *
     * @param db SupportSQLiteDatabase
     */
    public void initDatabase(@NonNull SupportSQLiteDatabase db) {
        Timber.e("onCreate: vytvoreni databaze %s", db.getPath());
        try{
            // The first step that throws ends the sequence. For example, a pattern file without an
            // id leaves the palette, primary color and fabric type tables empty.
            initGridTable(db);
            // With overwrite true there is no existence query: every pattern asset gets a plain
            // INSERT.
            initPatterns(db, true);
            initPalette(db);
            initPrimaryColor(db);
            initFabricType(db);
        } catch (Exception e){
            // The exception is not rethrown, so the caller carries on and the image worker is
            // still queued with whatever rows were inserted.
            Timber.e(e,"initDatabase: chyba pri inicializaci databaze");
            QxFirebaseCrashlytics.recordException(e, "initDatabase: chyba pri inicializaci databaze");
        }

        // spusti na pozadi vytvoreni obrazku v databazi
        CreateAllPatternImagesWorker.enqueueUniqueWork(context);
    }

    // region Table Pattern

    /**
     * Vloží do databáze patterny z assets
     *
     * @param db        SupportSQLiteDatabase
     * @param overwrite pokud false, existujici patterny preskocim
     */
    public InicializaceDatabaze initPatterns(@NonNull SupportSQLiteDatabase db, boolean overwrite) throws IOException {
        Timber.d("init Pattern");
        // Each product file is read whole, parsed into a JsonPattern, and gets one Pattern row.
        // Its raw text is also stored in the json column.
        for (AssetUtility.AssetProductFile assetProductFile : assetUtility.assetsFileList("patterns/produkty")) {
            String json = UtilityTextFile.readTextStream(context.getAssets().open(assetProductFile.fileName()));
            JsonPattern pattern = new Gson().fromJson(json, JsonPattern.class);

            // pokud nemam id patternu, tak chyba
            if (pattern.getIdPattern() == null) {
                // A missing id throws out of the loop, so the files after it are not inserted.
                throw new NullPointerException("idPattern je null");
            }
            // vytahnu si informaci jestli vubec existuje
            if(!overwrite){
                String whereId = pattern.getIdPattern();
                // Only with overwrite false. COUNT(*) always yields exactly one row, so
                // moveToFirst succeeds. A count of 1 skips the file and a count of 0 lets it be
                // inserted.
                Cursor cursorPattern = db.query(new SimpleSQLiteQuery("SELECT COUNT(*) FROM Pattern WHERE idPattern = ?", new Object[]{whereId}));
                cursorPattern.moveToFirst();
                long pocet = cursorPattern.getLong(0);
                cursorPattern.close();

                if (pocet > 0) {
                    // existujici pattern preskocim
                    continue;
                }
            }


            int idProdukt = assetProductFile.product();
            // valid is true only when the file's product number is 0. Product 3, for example,
            // gives false.
            boolean valid = idProdukt == 0 ? true : false;
            String idGrid = pattern.getIdGrid();
            String idPattern = pattern.getIdPattern();
            // A pattern without a name is stored under its id as its name.
            String namePattern = pattern.getName() == null ? pattern.getIdPattern() : pattern.getName();

            try {
                String jsonFilename = assetProductFile.fileName();
                Integer numberOfPatches = pattern.getNumberOfPatches();
                Integer numberOfColors = pattern.getNumberOfColors();
                // pieces is the number of patch entries in the JSON. The patches column takes
                // numberOfPatches exactly as the file gives it.
                int pieces = pattern.getPatches().size();
                String hash = pattern.getHash();
                // Both timestamps are the same moment and are stored as epoch milliseconds.
                Date datumVytvoreni = new Date();
                Date datumZmeny = new Date();

                String insert = "INSERT INTO Pattern" +
                        " (idPattern,name,idGrid,system,change,idProdukt,valid,patches,colors,pieces,hash,json,jsonFilename,imageFilename,datumVytvoreni,datumZmeny,oblibeny)" +
                        " VALUES" +
                        " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                // The values follow the column list in order: system true, change false,
                // imageFilename null and oblibeny false.
                Object[] objects = new Object[]{
                        idPattern,
                        namePattern,
                        idGrid,
                        true,
                        false,
                        idProdukt,
                        valid,
                        numberOfPatches,
                        numberOfColors,
                        pieces,
                        hash,
                        json,
                        jsonFilename,
                        null,
                        datumVytvoreni.getTime(),
                        datumZmeny.getTime(),
                        false
                };

                db.execSQL(insert, objects);
            }catch (Exception e){
                Timber.e(e, "insertPattern: chyba pri vkladani patternu %s", pattern.getIdPattern());
                // The error is logged with the pattern id and rethrown, which stops this loop and,
                // under initDatabase, the later steps.
                throw e;
            }
        }

        return this;
    }

    // endregion Table Pattern

    // region Table Palette

    /**
     * Vloží do databáze {@link PickerPalette Palety}
     *
     * @param db SQLiteDatabase
     */
    public InicializaceDatabaze initPalette(@NonNull SupportSQLiteDatabase db) throws IOException {
        Timber.d("init Paleta");


        // Only the free ids of the getPalettes(context, false) list (remote palettes_enable) count
        // as primary-color palettes. Null entries are dropped before id() is called on them.
        List<String> primaryColorList = QuiltcatPalettes.getPalettes(context, false)
                .stream()
                .filter(Objects::nonNull)
                .filter(PickerPalette::isFree)
                .map(PickerPalette::id)
                .collect(Collectors.toList());
        // This full list fixes the stored 'order' of each palette: its index, starting at 0.
        List<PickerPalette> pickerPaletteList = QuiltcatPalettes.getPalettes(context, true);

        for (int orderPalette = 0; orderPalette < pickerPaletteList.size(); orderPalette++) {
            PickerPalette pickerPalette = pickerPaletteList.get(orderPalette);
            primaryColorList.contains(pickerPalette.id());
            // A palette counts as primary when its id is among the free palette ids collected
            // above.
            boolean primaryColorPalette = primaryColorList.contains(pickerPalette.id());

            // The order column is quoted because ORDER is an SQL keyword.
            String insertPalette = "INSERT INTO Paleta (idPalette, name, idProdukt, valid, favorite, 'order') VALUES (?, ?, ?, ?, ?, ?)";
            // A primary palette gets idProdukt 0 and valid true. Any other palette gets idProdukt
            // 1 and valid false. favorite always starts false.
            Object[] objectsPalette = new Object[]{
                    pickerPalette.id(),
                    pickerPalette.name(),
                    primaryColorPalette ? 0 : 1,
                    primaryColorPalette,
                    false,
                    orderPalette
            };
            db.execSQL(insertPalette, objectsPalette);

            // A color's index becomes its 'order'. A skipped entry leaves a gap: if index 2 is
            // skipped, the stored orders are 0, 1, 3.
            for (int orderColor = 0; orderColor < pickerPalette.numberOfColors(); orderColor++) {
                String nameColor = "";
                // vkladam jednotlive barvy do tabulky
                try {
                    int color = pickerPalette.colorAt(orderColor);
                    nameColor = pickerPalette.nameOfColorAt(orderColor);
                    // nechci vlozit spatne nastavenou barvu neboli prazdna barva "#000001"
                    if (!"#000001".equals(nameColor)) {
                        // The color's name string fills both the hex and the name columns, and uri
                        // stays null.
                        String insertPaletteColor = "INSERT INTO PaletteColor (idPalette, color, hex, name, uri, 'order') VALUES (?, ?, ?, ?, ?, ?)";
                        Object[] objectsPaletteColor = new Object[]{
                                pickerPalette.id(),
                                color,
                                nameColor,
                                nameColor,
                                null,
                                orderColor
                        };
                        db.execSQL(insertPaletteColor, objectsPaletteColor);
                    }
                } catch (Exception e) {
                    Timber.e(e, "initPalette: chyba pri vkladani barvy %s", nameColor);
                    // A failing color stops the whole palette import. nameColor is still empty
                    // here if colorAt itself threw.
                    throw e;
                }
            }
        }

        return this;
    }

    // endregion Table Palette

    // region Table PrimaryColor

    /**
     * Vloží do databáze Primární barvy
     *
     * @param db SQLiteDatabase
     */
    public InicializaceDatabaze initPrimaryColor(@NonNull SupportSQLiteDatabase db) throws IOException {
        Timber.d("init PrimaryColor");
        ResourcePrimaryColorRepository primaryColorRepository = new ResourcePrimaryColorRepository(context);
        Iterable<ResourcePrimaryColorRepository.PrimaryColor> primaryColorIterable = primaryColorRepository.getPrimaryColors();

        // Inserts one row per primary color from the resource repository, keyed by its hex value.
        for (ResourcePrimaryColorRepository.PrimaryColor primaryColor : primaryColorIterable) {
            String insert = "INSERT INTO PrimaryColor (idColor, name) VALUES (?, ?)";
            Object[] objects = new Object[]{primaryColor.getHex(), primaryColor.getName()};
            db.execSQL(insert, objects);
        }

        return this;
    }

    // endregion Table PrimaryColor

    // region Table Brand

    @Deprecated
    public InicializaceDatabaze initBrandTable(@NonNull SupportSQLiteDatabase db) throws IOException {
        Timber.d("init Brand");
        AssetBrandsRepository assetBrandsRepository = new AssetBrandsRepository(context);
        Brands.Brand[] brands = assetBrandsRepository.getBrands().getBrands();

        // A brand that breaks a table constraint is logged and skipped so the remaining brands
        // still go in. Other exceptions propagate.
        for (Brands.Brand brand : brands) {
            String insert = "INSERT INTO Brand (id, name, bargello, url, hidden) VALUES (?, ?, ?, ?, ?)";
            Object[] objects = new Object[]{
                    brand.getId(),
                    brand.getName(),
                    brand.getBargello(),
                    brand.getUrl(),
                    false
            };
            try {
                db.execSQL(insert, objects);
            } catch (SQLiteConstraintException e) {
                Timber.e(e, "initBrandTable: chyba pri vkladani znacky %s", brand.toString());
            }
        }

        return this;
    }

    // endregion Table Brand

    // region Table FabricType

    public InicializaceDatabaze initFabricType(@NonNull SupportSQLiteDatabase db) throws IOException {
        Timber.d("init FabricType");
        AssetFabricTypesRepository assetFabricTypesRepository = new AssetFabricTypesRepository(context);
        FabricTypes fabricTypes = assetFabricTypesRepository.getTypes();

        // A missing or empty list is only logged. The method returns without inserting and without
        // throwing.
        if (fabricTypes == null) {
            Timber.e("initFabricType: chyba pri nacitani typu latek");
            return this;
        }
        if (fabricTypes.getType() == null || fabricTypes.getType().length == 0) {
            Timber.e("initFabricType: chyba pri nacitani typu latek %s", fabricTypes.toString());
            return this;
        }

        // One row per type: its id and description.
        for (FabricTypes.Type type : fabricTypes.getType()) {
            String insert = "INSERT INTO FabricType (id, description) VALUES (?, ?)";
            Object[] objects = new Object[]{
                    type.getId(),
                    type.getDescription()
            };
            db.execSQL(insert, objects);
        }

        return this;
    }

    // endregion Table FabricType

    // region Table Grid

    /**
     * Vloží do databáze {@link JsonGrid gridy} z assets
     *
     * @param db SQLiteDatabase
     */
    public InicializaceDatabaze initGridTable(@NonNull SupportSQLiteDatabase db) throws IOException {
        Timber.i("initGridTable: vytvoreni tabulky gridu");
        // Each grid file gives one Grid row keyed by grid.id. The full JSON text goes into
        // jsonFile.
        for (AssetUtility.AssetProductFile assetProductFile : assetUtility.assetsFileList("grids/produkty")) {
            String json = UtilityTextFile.readTextStream(context.getAssets().open(assetProductFile.fileName()));
            JsonGrid grid = new Gson().fromJson(json, JsonGrid.class);
            // As for patterns, only product 0 is marked valid.
            boolean valid = assetProductFile.product() == 0;
            String insert = "INSERT INTO Grid (idGrid, name, valid, idProdukt, jsonFile) VALUES (?, ?, ?, ?, ?)";
            Object[] obj = new Object[]{
                    grid.id,
                    grid.name,
                    valid,
                    assetProductFile.product(),
                    json
            };

            db.execSQL(insert, obj);
        }

        return this;
    }

    // endregion Table Grid

}
