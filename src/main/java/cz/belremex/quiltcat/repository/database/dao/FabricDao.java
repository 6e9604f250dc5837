/*
 * Room data access interface for fabrics and their links to pattern colors. It covers Fabric rows
 * addressed by SQLite rowid, FabricColor rows keyed by idFabric, and CMPattern rows that tie a
 * pattern color to a fabric. It also reads the ColorMapping table. getMappingByIdPattern joins
 * CMPattern to Fabric to give each pattern color its fabric's id, uri and realSize. Calls are
 * meant for worker threads.
 */
package cz.belremex.quiltcat.repository.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import cz.belremex.quiltcat.data.database.pojo.ColorMappingToFabricItem;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.repository.database.entity.ColorMappingPatternTable;
import cz.belremex.quiltcat.repository.database.entity.FabricColorTable;
import cz.belremex.quiltcat.repository.database.entity.FabricTable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
@WorkerThread
@Dao
public interface FabricDao {
	@Query("SELECT * FROM Fabric")
	List<FabricTable> getAll();

	@Query("SELECT COUNT(*) FROM Fabric")
	int getFabricsCount();

	/**
	 * Looks up by the implicit SQLite rowid, the same key that getMappingByIdPattern joins
	 * CMPattern.idFabric against.
	 */
	@Query("SELECT * FROM Fabric WHERE rowid=:idFabric")
	FabricTable readFabricById(long idFabric);


	@Query("SELECT * FROM Fabric WHERE uri=:uriString")
	List<FabricTable> readFabricColorByUriString(String uriString);


	@Query("DELETE FROM Fabric WHERE rowid=:idFabric")
	void delete(long idFabric);

	/**
	 * Returns the rowid of the new row, which is the value readFabricById and delete expect.
	 */
	@Insert
	long insert(FabricTable fabric);

	@Update
	void update(FabricTable fabric);


	// ***** FabricColor *****

	@Insert
	void insert(FabricColorTable fabricColor);

	@Query("SELECT * FROM FabricColor WHERE idFabric=:idFabric")
	List<FabricColorTable> readFabricColorByIdFabric(long idFabric);


	// ***** ColorMppingPattern *****

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	long[] insertColorMapping(List<ColorMappingPatternTable> colorMapping);

	/**
	 * Returns the number of mapping rows removed for that pattern.
	 */
	@Query("DELETE FROM CMPattern WHERE idPattern=:idPattern")
	int deleteColorMappingByIdPattern(String idPattern);

	@Query("SELECT P.color, F.id, F.uri, F.realSize FROM CMPattern P INNER JOIN Fabric F ON P.idFabric = F.rowid WHERE P.idPattern=:idPattern")
	List<ColorMappingToFabricItem> getMappingByIdPattern(String idPattern);


	/**
	 * Counts how many pattern colors are mapped to this fabric, so 0 means no pattern uses it.
	 */
	@Query("SELECT COUNT(*) FROM CMPattern WHERE idFabric=:idFabric")
	long getFabricMappingCount(long idFabric);


	@Deprecated
	@Query("SELECT image FROM ColorMapping C WHERE C.image NOT IN (SELECT F.uri FROM Fabric F)")
	List<String> getImportUriFromColorMapping();

	@Deprecated
	@Query("SELECT id, uri, realSize FROM Fabric")
	List<ColorMap.FabricItem> getFabric();
}
