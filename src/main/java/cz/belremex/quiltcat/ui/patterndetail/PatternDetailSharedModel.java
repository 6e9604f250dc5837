/*
 * Loads one quilt pattern with its color-to-fabric mapping on a worker thread, renders it to a
 * square bitmap and publishes the results through LiveData for observers. init must run first: it
 * sets idPattern, quiltBlock, mappingItems and colorMap, clears the cached colorPatches and
 * bitmap, rebuilds the bitmap and, when the remote flag "advisor_enable" is on, searches the block
 * for unit sets. The other operations all work on the idPattern that init stored: saving replaces
 * the stored mapping rows, reset and delete go to the repository, and favorite or name changes run
 * on new threads. The block count and size setters store a value and post it to their LiveData.
 */
package cz.belremex.quiltcat.ui.patterndetail;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.PatternNotFoundException;
import cz.belremex.quiltcat.data.database.pojo.ColorMappingToFabricItem;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.quilt.blockunit.BlockUnitFinder;
import cz.belremex.quiltcat.quilt.blockunit.BlockUnitSet;
import cz.belremex.quiltcat.quilt.blockunit.units.BlockUnit;
import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.repository.database.entity.ColorMappingPatternTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.inject.Inject;

public class PatternDetailSharedModel extends AndroidViewModel {
    @Inject public FabricDao fabricDao;
    /**
     * Všechny repozitáře
     */
    @Inject public DataRepository dataRepository;

    // --- Pattern Info -----------------------------------------------------------------------------------------------

    public String idPattern;
    /**
     * Vzor quiltu
     */
    public QuiltBlock quiltBlock;
    /**
     * Barevné plochy pro optimalizovaný canvas výstup, do prvního volání getColorPatches je null
     */
    public List<ColoredPatch> colorPatches;
    /**
     * Bitmapa vzoru quiltu
     */
    public Bitmap bitmap;

    /**
     * Používá se pro liveDataBitmap
     */
    public final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();
    /**
     * Posted only by init and only when the advisor flag is on, so with the flag off observers
     * never get a value here.
     */
    public final MutableLiveData<List<BlockUnitSet<? extends BlockUnit>>> unitSetsData = new MutableLiveData<>();

    // --- Color Mapping ----------------------------------------------------------------------------------------------

    public List<ColorMappingToFabricItem> mappingItems;
    /**
     * Built from mappingItems in init; its keys become the color column of the rows written by
     * saveColorMapping.
     */
    public ColorMap colorMap;

    // --- Calculator -------------------------------------------------------------------------------------------------

    @Inject public Resources resources;
    @Inject public MyAnalytics analytics;
    @Inject public QuiltcatRemoteConfig remoteConfig;
    /**
     * Velikost čtverce
     */
    public float velikostBloku = 0f;
    /**
     * Starts at 1 and changes only through setPocetBloku, which gives getPocetBloku its default.
     */
    public int pocetBloku = 1;
    public final MutableLiveData<Integer> pocetBlokuData = new MutableLiveData<>();
    public final MutableLiveData<Double> velikostBlokuData = new MutableLiveData<>();
    /**
     * Edge length in pixels of the square bitmap, read from a dimension resource in the
     * constructor.
     */
    public int patternSize;

    // --- Základní a změna stavu aplikace ----------------------------------------------------------------------------

    public PatternDetailSharedModel(@NonNull Application application) {
        super(application);
        ((MyApp) application).getAppComponent().inject(this); // dependency injection
        patternSize = resources.getDimensionPixelSize(R.dimen.pattern_detail_size);
    }

    /**
     * Provede inicializaci celého view modelu, musí být volán uvnitř worker threadu.
     *
     * @param idPattern identifikační číslo vzoru
     * @return vždy true
     */
    @WorkerThread
    @CheckReturnValue
    public boolean init(@NonNull String idPattern) throws PatternNotFoundException {
        DeveloperHelper.checkNotMain();
        Log.w("PatternDetailSharedModel", "init: " + idPattern);
        this.idPattern = idPattern;

        // A missing pattern throws PatternNotFoundException out of init; idPattern is already set
        // by then, but the other fields keep their earlier values.
        quiltBlock = dataRepository.Pattern.getQuiltBlock(idPattern);
        {
            Log.w("PatternDetailSharedModel", "init: patch list " + quiltBlock.getPatchList().size() + "  colors " + quiltBlock.getColors().size());
        }
        mappingItems = fabricDao.getMappingByIdPattern(idPattern);
        { // převod na aplikační color map (snáze manipulovatelná)
            // The map is filled in a local variable and assigned after the loop, so colorMap is
            // only replaced once every item has been added.
            ColorMap map = new ColorMap();
            for (ColorMappingToFabricItem item : mappingItems) {
                map.put(item);
            }
            colorMap = map;
        }
        colorMap.size();
        // Clearing the cache makes the next getColorPatches call regroup the patches of the newly
        // loaded block.
        colorPatches = null;

        // bitmapa se vždy vytvoří znovu
        bitmap = null;
        // getBitmap renders only while the field is null, so the reset above stops it from
        // returning the previous pattern's image; the result is null if rendering ran out of
        // memory.
        bitmap = getBitmap(getApplication());
        // postValue is used because this runs off the main thread; the null from a failed render
        // is posted as well.
        bitmapData.postValue(bitmap);
        if (remoteConfig.getBoolean("advisor_enable")) {
            // Any failure of the unit search is recorded and swallowed, so init still returns true
            // and unitSetsData keeps whatever it held before.
            try {
                BlockUnitFinder blockUnitFinder = new BlockUnitFinder(quiltBlock, 0);
                List<BlockUnitSet<? extends BlockUnit>> unitSets = blockUnitFinder.getUnitSets();
                Log.w("PatternDetailSharedModel", "blockUnitAdvisor: " + unitSets.size());
                unitSetsData.postValue(unitSets);
            } catch (Exception e) {
                Crashlytics.recordException(e);
            }
        }
        return true;
    }

    @Deprecated
    @WorkerThread
    public void resetPattern() throws PatternNotFoundException {
        DeveloperHelper.checkNotMain();
        dataRepository.Pattern.resetPattern(idPattern);
        analytics.logPatternReset(idPattern);
    }

    @WorkerThread
    public void deletePattern() {
        DeveloperHelper.checkNotMain();
        try {
            dataRepository.Pattern.deletePattern(idPattern);
        } catch (PatternNotFoundException e) {
            Crashlytics.recordException(e);
        }
    }

    @MainThread
    public void updatePatternFavorite(boolean isFavorite) {
        new Thread(() -> {
            dataRepository.Pattern.updatePatternFavoriteSync(idPattern, isFavorite);
        }).start();
    }

    @MainThread
    public void updatePatternName(@NonNull String newName) {
        new Thread(() -> {
                dataRepository.Pattern.updatePatternNameSync(idPattern, newName);
        }).start();
    }

    // --- Color pro změnu stavu -----------------------------------------------------------------

    @WorkerThread
    public void saveColorMapping() {
        DeveloperHelper.checkNotMain();
        ArrayList<ColorMappingPatternTable> tableItems = new ArrayList<>();
        for (String key : colorMap.keySet()) {
            // Throws NullPointerException if a key maps to null, before any row has been deleted.
            @NonNull ColorMap.FabricItem value = Preconditions.checkNotNull(colorMap.get(key));
            ColorMappingPatternTable colorMapping = new ColorMappingPatternTable();
            colorMapping.idPattern = idPattern;
            colorMapping.color = key;
            colorMapping.idFabric = value.getId();
            tableItems.add(colorMapping);
        }
        fabricDao.deleteColorMappingByIdPattern(idPattern);
        if (tableItems.size() > 0) {
            int res = fabricDao.insertColorMapping(tableItems).length;
        }
    }

    // --- Getter and setter ------------------------------------------------------------------------------------------

    /**
     * Mapování barev vzoru to da látky, vhodné pro použití jako strukturovaný list zobrazený v UI.
     *
     * @return aplikační color-map
     */
    @NonNull
    @CheckReturnValue
    public ColorMap getColorMap() {
        return colorMap;
    }

    /**
     * Optimalizované pro překreslování
     */
    @CheckReturnValue
    public List<ColoredPatch> getColorPatches() {
        if (colorPatches == null) {
            QuiltBlock block = quiltBlock;
            // citlivá konstrukce musí být velmi rychlá, vytvoří seskupení ploch dle barvy
            /*
             * Patche sloučené do skupin
             */
            HashMap<String, ColoredPatch> coloredMap = new HashMap<>();
            for (int i = 0; i < block.getPatchList().size(); i++) {
                Patch patch = block.getPatchList().get(i);
                String key = patch.getHash() + patch.getFillColor().toString();
                if (coloredMap.containsKey(key)) {
                    ColoredPatch cp = Preconditions.checkNotNull(coloredMap.get(key));
                    cp.addIndex(i);
                } else {
                    SimplePolygon2D spp = patch.getPolygon();
                    ColoredPatch cp = new ColoredPatch(spp, patch.getFillColor(), i);
                    coloredMap.put(key, cp);
                }
            }
            List<ColoredPatch> list = new ArrayList<>(coloredMap.values());
            // Ascending by group size, so single patches come first; groups of equal size keep the
            // unspecified HashMap order.
            Collections.sort(list, (o1, o2) -> Integer.compare(o1.indexes.size(), o2.indexes.size()));
            colorPatches = list;
        }
        return colorPatches;
    }

    @NonNull
    @CheckReturnValue
    public String getIdPattern() {
        return idPattern;
    }

    /**
     * Volitelný parametr výstupu, vnitřní poter je inicializován na hodnotu smysluplnou pro UI
     *
     * @param pocetBloku počet pouzitelnych bloků
     */
    public void setPocetBloku(int pocetBloku) {
        this.pocetBloku = pocetBloku;
        // Delivery happens later on the main thread, and if several values are posted before it
        // runs, observers get only the last one.
        pocetBlokuData.postValue(pocetBloku);
    }

    /**
     * Pokud není nastaveno vrací výchozí hodnotu 1
     *
     * @return počet použitelných bloků
     */
    public int getPocetBloku() {
        return pocetBloku;
    }

    public void setVelikostBloku(float cm) {
        // Zero or a negative size throws IllegalArgumentException, so velikostBloku stays 0 until
        // the first valid call.
        Preconditions.checkArgument(cm > 0);
        velikostBloku = cm;
        // The float is widened to Double for the LiveData.
        velikostBlokuData.postValue((double)cm);
    }

    public float getVelikostBloku() {
        return velikostBloku;
    }

    @CheckReturnValue
    @NonNull
    public LiveData<Integer> liveDataPocetBloku() {
        return pocetBlokuData;
    }

    public LiveData<Double> liveDataVelikostBloku() {
        return velikostBlokuData;
    }

    /**
     * Vždy vyhodí IllegalStateException.
     *
     * @param productId identifikační číslo produktu
     */
    public void setProduct(int productId) {
        throw new IllegalStateException("setProdukt je dovoleny pouze pri DEVELOPEMENT");
    }

    @CheckReturnValue
    @NonNull
    public LiveData<Bitmap> liveDataBitmap() {
        return bitmapData;
    }

    @CheckReturnValue
    @NonNull
    public LiveData<List<BlockUnitSet<? extends BlockUnit>>> liveDataUnitSets() {
        return unitSetsData;
    }

    // --- Průběžné stavy aplikace ------------------------------------------------------------------------------------

    /**
     * Vrací zdrojová data aktuálního vzoru
     *
     * @return validní instance bloku, pokud byl vzor načten. null pokud vzor není načten.
     */
    @CheckReturnValue
    @Nullable
    public QuiltBlock getQuiltBlock() {
        return quiltBlock;
    }

    /**
     * Získá přístup k bitmapě vzoru pro zobrazení na detailu.
     * Při OutOfMemoryException se vykreslení přeskočí a vrací se null.
     *
     * @param context pro bitmap builder
     * @return pevná odkazovaná instance již vygenerované bitmapy. null pokud nastala chyba při vykreslení bitmapy.
     */
    @CheckReturnValue
    @Nullable
    public Bitmap getBitmap(Context context) {
        // The result is cached in the field. If quiltBlock is null or rendering runs out of
        // memory, the field stays null and the next call tries again; otherwise it returns a
        // bitmap of patternSize by patternSize pixels.
        if (bitmap == null) {
            int size = patternSize;
            // context is only checked when a render is actually needed; a cached bitmap is
            // returned even for a null context.
            Preconditions.checkNotNull(context);
            Bitmap mBitmap = null;
            if (quiltBlock != null) {
                try {
                    mBitmap = new PatternBitmapBuilder(quiltBlock).size((float) size, (float) size).build(context);
                } catch (OutOfMemoryException e) {
                    Crashlytics.recordException(e);
                }
            }
            bitmap = mBitmap;
        }
        return bitmap;
    }
}
