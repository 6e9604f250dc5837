/*
 * Central access point for the pattern, grid, quilt and colour-mapping data stored in the
 * database, plus grid JSON read from assets. The operations are grouped into four non-static inner
 * command objects. These read the DAOs, preferences and user that the outer instance receives
 * through injection in its constructor. The pattern list is exposed as a LiveData, which the
 * delete, save and validity methods refresh by rereading the stored query specification and
 * posting the result. The grid list is a LiveData obtained once from the DAO. Methods that touch
 * the database or files mostly call DeveloperHelper.checkNotMain first, because the work blocks.
 */
package cz.belremex.quiltcat.repository;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.core.exceptions.GridNotFoundException;
import cz.belremex.quiltcat.core.exceptions.PatternNotFoundException;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.FirebaseRepository;
import cz.belremex.quiltcat.quilt.parts.JsonGrid;
import cz.belremex.quiltcat.quilt.parts.JsonPattern;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.quilt.parts.QuiltBlockImagePath;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.GridDao;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;
import cz.belremex.quiltcat.repository.database.dao.QuiltDao;
import cz.belremex.quiltcat.repository.database.entity.ColorMappingTable;
import cz.belremex.quiltcat.repository.database.entity.GridTable;
import cz.belremex.quiltcat.repository.database.entity.PatternTable;
import cz.belremex.quiltcat.repository.database.entity.QuiltTable;
import cz.belremex.quiltcat.repository.database.pojo.BlockListItem;
import cz.belremex.quiltcat.repository.database.pojo.QuiltListItem;
import cz.belremex.quiltcat.utility.UtilityJson;
import cz.belremex.quiltcat.worker.PatternImagesWorker;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("UnstableApiUsage")
@Singleton
public final class DataRepository {

  /**
   * These objects are created in field initialisers, before the constructor body runs. This works
   * because the command methods read the injected fields only when they are called, which is after
   * injection.
   */
  public final PatternCommands Pattern = new PatternCommands();
  @Deprecated public final ColorMappingCommands ColorMapping = new ColorMappingCommands();
  public final GridCommands Grid = new GridCommands();
  public final QuiltCommands Quilt = new QuiltCommands();

  // Objekty
  @Inject public PatternDao patternDao;
  @Inject public GridDao gridDao;
  @Inject public ColorMappingDao colorMappingDao;
  @Inject public QuiltDao quiltDao;

  @Inject public MySharedPreferences sharedPreferences;
  @Inject public MyApp app;
  @Inject public AssetRepository assetRepository;
  @Inject public MyUser user;

  // Seznam patternu podle aktualni specifikace dotazu
  public final MutableLiveData<List<BlockListItem>> blockListLiveData = new MutableLiveData<>();
  /**
   * Assigned once in the constructor after injection, from the grid DAO, and then handed out
   * unchanged by getAllGrids.
   */
  public final LiveData<List<GridTable>> allGridsLiveData;


/*********************************************************************************************************************************************************
 * Konstruktor
 * ===============
 ****/
  public DataRepository(@NonNull Application application) {
    Preconditions.checkNotNull(application);
    // The cast throws ClassCastException unless the Application is MyApp.
    MyApp myApp = (MyApp)application;

    // Injection must come before the next line, because that line dereferences gridDao.
    myApp.getAppComponent().inject(this);
    allGridsLiveData = gridDao.getAllLiveDataOrderByIdGrid();

  }


/*********************************************************************************************************************************************************
 * Vraci kontext aplikace
 * ===============
 ****/
    @NonNull
    public Context getContext() {
        return app.getApplicationContext();
    }

/*********************************************************************************************************************************************************
 * Nacte JSON soubor z assets grids/produkty/%idProdukt%/%idGrid%.json do objektu JsonGrid
 * ===============
 ****/
  @NonNull
  @SuppressWarnings("unused")
  @WorkerThread
  public JsonGrid getJsonGridById(@NonNull String idGrid) throws GridNotFoundException, IOException {
    Preconditions.checkNotNull(idGrid);
    JsonGrid jsonGrid;

    // Nacite info o gridu
    GridTable gridTable = Grid.getGridByIdGrid(idGrid);
    if (gridTable==null) {
      throw new GridNotFoundException("Nenalezen grid " + idGrid);
    }
    // Builds the asset path from the grid's product. For idProdukt 2 and idGrid "g5" the path is
    // grids/produkty/2/g5.json, with File.separator, which is a slash on Android.
    String filename = "grids/produkty" + File.separator + gridTable.idProdukt + File.separator + idGrid + ".json";
    Preconditions.checkNotNull(filename);
    BufferedReader bufferedReader = assetRepository.loadAssetToBufferedReader(filename);
    // An empty asset comes back as null and is turned into IOException here. A missing asset has
    // already thrown IOException inside AssetRepository.
    if (bufferedReader==null) {
      throw new IOException("bufferedReader je null");
    }

    jsonGrid = new Gson().fromJson(bufferedReader, JsonGrid.class);
    return jsonGrid;
  }


/*********************************************************************************************************************************************************
 * PATTERN methods
 * ===============
 ****/
  public final class PatternCommands {

    /**
     * Returns the shared LiveData. It holds data only after fetchBlockListItems has run at least
     * once.
     */
    public @NotNull LiveData<List<BlockListItem>> liveDataPatternList() {
      return blockListLiveData;
    }

    /*********************************************************************************************************************************************************
     * Get specifikaci zobrazovani a filtrovani patternu
     * ===============
     ****/
    @NonNull
    public PatternQuerySpecification getPatternQuerySpecification() {
      // The specification is kept in preferences, so updateLiveDataPatternList can use it later.
      return sharedPreferences.getPatternQuerySpecification();
    }

    /*********************************************************************************************************************************************************
     * Set query specifikacni objekt. Aktualizuje livedata
     * ===============
     ****/
    @WorkerThread
    public void setPatternQuerySpecification(@NonNull PatternQuerySpecification pattenSpecific) {
      DeveloperHelper.checkNotMain();
      Log.i("DataRepository", "setPatternQuerySpecification: " + pattenSpecific);
      // Fetches with the new specification before storing it. If the query throws, the preferences
      // keep the previous specification.
      fetchBlockListItems(pattenSpecific);
      sharedPreferences.setPatternQuerySpecification(pattenSpecific);
    }

    /*********************************************************************************************************************************************************
     * Nacte seznam patternu podle specifikace a posle ho do livedata
     * ===============
     ****/
    @WorkerThread
    public final void fetchBlockListItems(@NonNull PatternQuerySpecification pattenSpecific) {
      DeveloperHelper.checkNotMain();
      Preconditions.checkNotNull(pattenSpecific);

      List<BlockListItem> blockListItemList;

      // SQL select
      Log.i("DataRepository", "getListBlockListItem: " + pattenSpecific.sqlQuery().getSql());
      // The specification supplies a ready query object, which is passed to the DAO as it is. Its
      // SQL text is logged first.
      blockListItemList = patternDao.getBlockListItemsByValues(pattenSpecific.sqlQuery());
      Log.i("DataRepository", "updateLiveDataPatternList: precteno " + blockListItemList.size() + " vet");
      // postValue is used because this runs off the main thread. Observers receive the list later
      // on the main thread, and when several posts come quickly only the last list may be
      // delivered.
      blockListLiveData.postValue(blockListItemList);
    }

    @WorkerThread
    public void updateLiveDataPatternList() {
      DeveloperHelper.checkNotMain();
      // Reuses the specification saved by setPatternQuerySpecification, so a refresh keeps the
      // current filter.
      PatternQuerySpecification pattenSpecific = sharedPreferences.getPatternQuerySpecification();
      fetchBlockListItems(pattenSpecific);
    }

  public void setFavorite(@NotNull String idPattern, boolean favorite) {
    // Writes the flag without the main-thread check and without refreshing the pattern LiveData.
    patternDao.setFavorite(idPattern, favorite);
  }

    @WorkerThread
    public boolean isFavoritePattern(@NonNull String idPattern) {
        DeveloperHelper.checkNotMain();
        Preconditions.checkNotNull(idPattern);
        return patternDao.getFavorite(idPattern);
    }

    /*********************************************************************************************************************************************************
     * Smaze uzivatelsky pattern, systemovy vrati do puvodniho stavu
     * @throws PatternNotFoundException Nenalezen Block
     * ===============
     ****/
    @WorkerThread
    public void deletePattern(@NonNull String idPattern) throws PatternNotFoundException {
        DeveloperHelper.checkNotMain();
        Preconditions.checkNotNull(idPattern);

        // Looked up first so that an unknown id fails with PatternNotFoundException before
        // anything changes.
        PatternTable patternTable = patternDao.getByIdPattern(idPattern);
        if (patternTable==null) {
          throw new PatternNotFoundException(idPattern);
        }

        // Pokud pattern je systemovy, nastavim na stav pred importem
        if (!patternTable.system) {
            // Jinak ho smazu
            patternDao.deleteByIdPattern(idPattern);
            // After the row is deleted, the block's image file found through QuiltBlockImagePath
            // is removed too. Its boolean result is not checked, so a missing file does not stop
            // the method.
            QuiltBlockImagePath quiltBlockImagePath = new QuiltBlockImagePath(idPattern);
            File file = quiltBlockImagePath.getFile(getContext());
            boolean delete = file.delete(); //smazu obrazek

        } else {
            // System patterns are never deleted. They go back to their asset state through
            // resetPattern, which looks the row up again.
            resetPattern(idPattern);
        }

        // Runs after both branches, so the list shows either the deletion or the reset.
        updateLiveDataPatternList();
    }

    @Deprecated
    @WorkerThread
    public void deletePatternsFromFirebase() {
      DeveloperHelper.checkNotMain();
      Log.w("DataRepository", "delete patterns from Firebase");
      // Walks every pattern row and calls FirebaseRepository.deletePattern for each system
      // pattern. User patterns are left alone.
      List<PatternTable> all = patternDao.getAll();
      for (PatternTable patternTable : all) {
        // Jen systemove
        if (patternTable.system) {
          FirebaseRepository.deletePattern(patternTable.idPattern);
        }
      }
    }

    /*********************************************************************************************************************************************************
     * Vrati systemovy pattern do puvodniho stavu ze souboru v assets
     * @throws PatternNotFoundException Nenalezen Block
     * ===============
     ****/
    @WorkerThread
    public void resetPattern(@NonNull String idPattern) throws PatternNotFoundException {   //zrusit vsechny veci co byly po importu editovany
        DeveloperHelper.checkNotMain();
        Preconditions.checkNotNull(idPattern);

        PatternTable pattern = patternDao.getByIdPattern(idPattern);
        if (pattern==null) {
            throw new PatternNotFoundException(idPattern);
        }

        // Ignoruje jiny nez systemovy pattern
        if (!pattern.system) {
            // A non-system pattern has no asset source, so the call logs the case and returns
            // without changing anything or throwing.
            Log.wtf("DataRepository", "Pokus o revert nesystemoveho patternu");
            return;
        }

        // Nacte puvodni soubor
        Preconditions.checkNotNull(pattern.jsonFilename, "filename je null, nelze nacist puvodni stav");
        AssetManager assets = getContext().getAssets();
        String jsonFromAssets = UtilityJson.getJsonFromAssets(getContext(), pattern.jsonFilename);
        JsonPattern beforeImport = new Gson().fromJson(jsonFromAssets, JsonPattern.class);
        Preconditions.checkNotNull(beforeImport);

        // The counters are rebuilt from the asset JSON: pieces is the size of its patches list,
        // and patches is its numberOfPatches.
        pattern.pieces = beforeImport.patches.size();
        pattern.patches = beforeImport.numberOfPatches;
        pattern.colors = beforeImport.numberOfColors;
        pattern.isomorfismus = beforeImport.isomorph;

        pattern.json = beforeImport.toJson(false);
        pattern.colors = beforeImport.numberOfColors;
        pattern.hash = beforeImport.hash;

        // Setting the change date back to the creation date, and oblibeny to false, makes the row
        // look as it did right after import.
        pattern.datumZmeny = pattern.datumVytvoreni;
        pattern.oblibeny = false;

        // The row is stored before the image is rebuilt, so a failure while drawing leaves the
        // reset data in place.
        patternDao.update(pattern);

        // Vygeneruju znovu obrazek bloku
    try {
        // The outer catch covers building the QuiltBlock and the inner one covers drawing the
        // image. Both only log and report to Crashlytics, so the caller sees success either way.
        // This method does not refresh the pattern LiveData; deletePattern does that after calling
        // it.
        QuiltBlock block = new QuiltBlock.Builder(pattern).build();

      try {
          PatternImagesWorker.createIamge(getContext(), block, true);
      } catch (Exception ex) {
        Log.e("DataRepository", "createImagePattern: ", ex);
        Crashlytics.recordException(ex);
      }
    } catch (Exception e) {
      Log.e("DataRepository", "createImagePatterh: ", e);
      Crashlytics.recordException(e);
    }
  }

    /*********************************************************************************************************************************************************
     * Ulozi QuiltBlock jako novy pattern nebo aktualizuje existujici
     * ===============
     ****/
    @WorkerThread
    public void save(@NonNull QuiltBlock quiltBlock) {
        DeveloperHelper.checkNotMain();
        Preconditions.checkNotNull(quiltBlock);

        try {
            //Z bloku vygeneruju JsonPatern, balim Exception
            JsonPattern jsonPattern = new JsonPattern.Builder(quiltBlock).build();
            // Z jsonPattern vygeneruju PatternTable
            PatternTable patternTable;

            //Mam/nemam patter v DB
            PatternTable existPattern = patternDao.getByIdPattern(quiltBlock.getIdPattern());
            // A new id is inserted as a user pattern with product 0 and system false. Product 0 is
            // the value getPatternNames lists for non-subscribers.
            if (existPattern==null) {
                // Novy pattern
                patternTable = new PatternTable.Builder(jsonPattern)
                        .product(0)
                        .system(false)
                        .build();
                patternDao.insert(patternTable);
                //live data patternu
                updateLiveDataPatternList();

            } else {
                // Edit a Update existujciho vzoru
                String name = quiltBlock.getName();
                // A null or empty name falls back to the pattern id, and a warning is logged.
                if (Strings.isNullOrEmpty(name)) {
                    name = existPattern.idPattern;
                    Log.w("DataRepository", "saveOrUpdate: " + existPattern.idPattern + ": chybi jmenu patternu");
                }
                existPattern.name = name;
                // Marks the row as edited, as updatePatternTable also does.
                existPattern.change = true;

                // The counts and the hash come from the live block, while the stored JSON comes
                // from jsonPattern.
                existPattern.pieces = quiltBlock.getPatchList().size();
                existPattern.patches = quiltBlock.getNumberOfPatches();
                existPattern.colors = quiltBlock.getColors().size();
                existPattern.hash = quiltBlock.getBlockHash();
                existPattern.isomorfismus = quiltBlock.getIsomorphism();
                existPattern.json = jsonPattern.toJson(false);
                // Nastavim aktualni cas zmeny vzoru
                existPattern.datumZmeny = Calendar.getInstance().getTime();

                patternDao.update(existPattern);
                //aktualizace live data patternu
                updateLiveDataPatternList();
            }

        } catch (Exception ex) {
            // Every exception is rethrown as IllegalStateException with the pattern id, the
            // original message and the cause. This includes failures from the JsonPattern builder
            // and from the LiveData refresh.
            throw new IllegalStateException("Chyba zapisu bloku " + quiltBlock.getIdPattern() + " " + ex.getMessage(), ex);
        }

    }

  /*********************************************************************************************************************************************************
    * Vrati PatternTable pro zadany pattern.
    * @throws PatternNotFoundException
   * ===============
   ****/
  @NonNull
  @WorkerThread
  public PatternTable getPatternTable(@NonNull String intenIdPatternBlock) throws PatternNotFoundException {
    Preconditions.checkNotNull(intenIdPatternBlock);
    DeveloperHelper.checkNotMain();

    // Never returns null. A missing row becomes PatternNotFoundException.
    PatternTable patternTable = patternDao.getByIdPattern(intenIdPatternBlock);
    if (patternTable==null) {
      throw new PatternNotFoundException(intenIdPatternBlock);
    }
    return patternTable;
  }

  /*********************************************************************************************************************************************************
     * Vrati jmena vzoru/quiltblocku
   * ===============
   ****/
  @NonNull
  @WorkerThread
  public List<String> getPatternNames() {
    DeveloperHelper.checkNotMain();
      List<String> stringList;
      // Subscribers get the names of all patterns. Other users get only patterns with idProdukt 0,
      // the product that save gives new user patterns.
      if (user.isSubscriber()) {
        stringList = patternDao.getAllNames();
      } else {
        stringList = patternDao.getNamesByIdProdukt(0);
      }
    return stringList;
  }

  /*********************************************************************************************************************************************************
   * Vrati QuiltBlock pro zadany pattern
   * @throws PatternNotFoundException 
   * ===============
   ****/
  @WorkerThread
  public QuiltBlock getQuiltBlock(@NonNull String idPattern) throws PatternNotFoundException {
    DeveloperHelper.checkNotMain();
    PatternTable patternTable = patternDao.getByIdPattern(idPattern);
    if (patternTable==null) {
      throw new PatternNotFoundException(idPattern);
    }
    // The whole block is rebuilt from the stored row. Exceptions from the builder pass to the
    // caller unchanged.
    return new QuiltBlock.Builder(patternTable).build();
  }

    public void setProduct(@NonNull String idPattern, int idProduct) {
        DeveloperHelper.checkNotMain();
        Preconditions.checkNotNull(idPattern);
        // Changes the product without refreshing the pattern LiveData, so observers see the change
        // only at the next refresh.
        patternDao.setIdProduct(idPattern, idProduct);
    }

  @WorkerThread
  public int setPatternValidByIdProdukt(int idProdukt, boolean valid) {
    DeveloperHelper.checkNotMain();
    // Returns the number of rows the DAO reports as changed. The list LiveData is refreshed before
    // the count is returned.
    int count = patternDao.setValidByIdProdukt(idProdukt, valid);
    updateLiveDataPatternList();
    return count;
  }

    @WorkerThread
    public void updatePatternTable(@NonNull PatternTable patternTable) {
      DeveloperHelper.checkNotMain();
      // Marks the row as changed and stamps the current time on the caller's object before the
      // write, so the caller's copy changes too.
      patternTable.change = true;
      patternTable.datumZmeny = Calendar.getInstance().getTime();
      patternDao.update(patternTable);
    }

  }

/*********************************************************************************************************************************************************
 * MAPPING COLOR methods
 * ===============
 ****/
  @Deprecated
  public final class ColorMappingCommands {

    @Deprecated
    public ColorMappingTable getColorMapping(@NonNull String intentIdPatternBlock, @NonNull String color) {
      DeveloperHelper.checkNotMain();
      Preconditions.checkNotNull(colorMappingDao);
      Preconditions.checkNotNull(intentIdPatternBlock);
      Preconditions.checkNotNull(color);
      ColorMappingTable colorMappingTable = colorMappingDao.getByIdPatternColor(intentIdPatternBlock, color);
      return colorMappingTable;
    }

    /*********************************************************************************************************************************************************
     * Vyhledava pouze podle idPattern
     *
     * ===============
     ****/
    @Deprecated
    @NonNull
    @WorkerThread
    public List<ColorMappingTable> getColorMapping(@NonNull String intentIdPatternBlock) {
      DeveloperHelper.checkNotMain();
      Preconditions.checkNotNull(intentIdPatternBlock);
      List<ColorMappingTable> listColorMapping = colorMappingDao.getByIdPattern(intentIdPatternBlock);
      return listColorMapping;
    }

  }


/*********************************************************************************************************************************************************
 * GRID methods
 * ===============
 ****/
  public final class GridCommands {

    /*********************************************************************************************************************************************************
     * Promenna je stala
     * ===============
     ****/
    @NonNull
    public LiveData<List<GridTable>> getAllGrids() {
      return allGridsLiveData;
    }

    @WorkerThread
    public GridTable getGridByIdGrid(@NonNull String idGrid) {
      DeveloperHelper.checkNotMain();
      // May return null. getJsonGridById turns null into GridNotFoundException.
      GridTable grid = gridDao.getByIdGrid(idGrid);
      return grid;
    }

    @WorkerThread
    public int setGridValidByIdProdukt(int idProdukt, boolean valid) {
      DeveloperHelper.checkNotMain();
      // Returns the count reported by the DAO. Unlike setPatternValidByIdProdukt, this refreshes
      // no list.
      int count = gridDao.updateValidByIdProdukt(idProdukt, valid);
      return count;
    }
  }

/*********************************************************************************************************************************************************
 * Quilt methods
 * ===============
 ****/
    public final class QuiltCommands {

        /*********************************************************************************************************************************************************
         * Vraci all quilt jako listitem
         * ===============
         ****/
        @WorkerThread
        @CheckResult
        public List<QuiltListItem> allQuilts() {
            DeveloperHelper.checkNotMain();
            List<QuiltListItem> listItems = quiltDao.all();
            return listItems;
        }

        /*********************************************************************************************************************************************************
         * Vlozi novy quilt nebo aktualizuje existujici
         * ===============
         ****/
        @WorkerThread
        public boolean saveOrUpdate(@NonNull QuiltTable quiltTable) {
            DeveloperHelper.checkNotMain();
            Preconditions.checkNotNull(quiltTable);

            // idQuilt must be set, because it is the key that decides between insert and update.
            Preconditions.checkNotNull(quiltTable.idQuilt);
            QuiltTable existedQuilt = quiltDao.getById(quiltTable.idQuilt);

            // When no row has this id, the quilt is inserted. Otherwise the whole stored row is
            // written with update.
            if (existedQuilt==null) {
            // Insert new
            quiltDao.insert(quiltTable);
            } else {
            // Update existing
            quiltDao.update(quiltTable);
            }

            // Always true. A failure shows up as an exception, never as false.
            return true;
        }

        public void delete(@NonNull String idQuilt) {
            DeveloperHelper.checkNotMain();
            // Checks the thread but not the id, and reports nothing about whether a row was
            // removed.
            quiltDao.delete(idQuilt);
        }

        public QuiltTable getById(String idQuilt) {
            DeveloperHelper.checkNotMain();
            Preconditions.checkNotNull(idQuilt);
            // Rejects a null id. The result comes straight from the DAO.
            return quiltDao.getById(idQuilt);
        }

    }
}// class DataRepository
