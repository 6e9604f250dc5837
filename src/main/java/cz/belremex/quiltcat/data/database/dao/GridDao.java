package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cz.belremex.quiltcat.data.database.entity.GridTable;

import java.util.List;

import javax.inject.Singleton;

/**
 * The update queries only write rows whose valid differs from the target, so the returned count
 * covers only rows actually changed. A result of 0 can mean the grids already had that value, not
 * that no grid exists for idProdukt.
 */
@Singleton
@Dao
public interface GridDao {
    /**
     * Odstraní všechny záznamy z tabulky Grid.
     */
    @WorkerThread
    @Query("DELETE FROM Grid")
    void deleteAll();

    /**
     * Vrátí počet záznamů v tabulce Grid.
     * @return Počet záznamů v tabulce Grid.
     */
    @WorkerThread
    @Query("SELECT COUNT(*) FROM Grid")
    int getCount();

    /**
     * Nastaví atribut valid pro grid s daným idProdukt, pokud je hodnota jiná, než nová valid hodnota.
     * @param idProdukt ID produktu, pro který se má nastavit valid hodnota.
     * @param valid Nová hodnota pro atribut valid.
     * @return Počet změněných záznamů.
     */
    @WorkerThread
    @Query("UPDATE Grid SET valid = :valid WHERE idProdukt = :idProdukt AND valid <> :valid")
    int setValidByIdProdukt(int idProdukt, boolean valid);

    /**
     * Nastaví valid = 0 pro všechny gridy s idProdukt > 0, pokud je valid jiný než 0.
     * @return Počet změněných záznamů.
     */
    @WorkerThread
    @Query("UPDATE Grid SET valid = 0 WHERE idProdukt > 0 AND valid <> 0")
    int hideGrids();

    /**
     * Nastaví atribut valid pro grid s daným idProdukt, pokud je hodnota jiná, než nová valid hodnota.
     * @param idProdukt ID produktu, pro který se má nastavit valid hodnota.
     * @param value Nová hodnota pro atribut valid.
     * @return Počet změněných záznamů.
     */
    @WorkerThread
    @Query("UPDATE Grid SET valid = :value WHERE idProdukt = :idProdukt AND valid <> :value")
    int updateValidByIdProdukt(int idProdukt, boolean value);

    /**
     * Vrátí počet záznamů v tabulce Grid pro dané idProdukt.
     * @param idProdukt ID produktu, pro který se má zjistit počet záznamů v tabulce Grid.
     * @return Počet záznamů v tabulce Grid pro dané idProdukt.
     */
    @WorkerThread
    @Query("SELECT COUNT(*) FROM Grid WHERE idProdukt = :idProdukt")
    int getCountByIdProdukt(int idProdukt);

    /**
     * Vloží záznam, nebo pokud dojde ke konfliktu, tak ho ignoruje.
     * @param gridTable Entita Grid, kterou vkládám.
     */
    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOrIgnore(GridTable gridTable);

    /**
     * Smaže GridTable s daným idGrid.
     * @param idGrid idGrid
     */
    @WorkerThread
    @Query("DELETE FROM Grid WHERE idGrid = :idGrid")
    void deleteByIdGrid(String idGrid);

    /**
     * Získá všechny GridTable (včetně neplatných)
     * @return Seznam GridTable.
     */
    @WorkerThread
    @Query("SELECT * FROM Grid ORDER BY idGrid")
    List<GridTable> getAll();

    /**
     * Live data, které vypíší všechny GridTable v tabulce seřazeny podle idGrid.
     * @return seznam GridTable seřazený dle idGrid
     */
    @WorkerThread
    @Query("SELECT * FROM Grid ORDER BY idGrid")
    LiveData<List<GridTable>> getAllLiveDataOrderByIdGrid();

    /**
     * Vrátí idGrid gridu s daným jménem.
     * @param jmenoGridu Jmeno gridu
     * @return idGrid
     */
    @WorkerThread
    @Query("SELECT idGrid FROM Grid WHERE name = :jmenoGridu")
    String getIdGridByName(String jmenoGridu);

    /**
     * Vrátí GridTable s daným idGrid.
     * @param idGrid idGrid
     * @return GridTable
     */
    @WorkerThread
    @Query("SELECT * FROM Grid WHERE idGrid = :idGrid")
    GridTable getByIdGrid(String idGrid);

    /**
     * Vrátí GridTable s daným idGrid, který je platný.
     * @param idGrid idGrid
     * @return Platný GridTable
     */
    @WorkerThread
    @Query("SELECT * FROM Grid WHERE idGrid = :idGrid and valid = 1")
    GridTable getValidById(String idGrid);

    /**
     * Vrátí jména gridů s danou hodnotou atributu valid.
     * @param value Hodnota pro atribut valid.
     * @return Seznam jmen gridů s danou hodnotou valid.
     */
    @WorkerThread
    @Query("SELECT name FROM Grid WHERE valid = :value")
    List<String> getNamesByValid(boolean value);

    /**
     * Vrátí GridTable s danou hodnotou atributu valid.
     * @param value Hodnota pro atribut valid.
     * @return Seznam GridTable s danou hodnotou valid.
     */
    @WorkerThread
    @Query("SELECT * FROM Grid WHERE valid = :value")
    List<GridTable> getByValid(boolean value);
}
