/*
 * Room data access interface for the ColorMapping table, whose rows hold an idPattern, a color and
 * an image string. Callers can insert or delete single rows and look rows up by pattern, by
 * pattern plus color, or by image, and can list the distinct images. The class is annotated for
 * worker threads, so calls are made off the main thread. The implementation that runs these
 * queries is ColorMappingDao_Impl.
 */
package cz.belremex.quiltcat.repository.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cz.belremex.quiltcat.repository.database.entity.ColorMappingTable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
@WorkerThread
@Dao
public interface ColorMappingDao {
	@Insert
	void insert(ColorMappingTable colorMapping);

	@Delete
	void delete(ColorMappingTable colorMapping);

	@Deprecated
	@Query("DELETE FROM ColorMapping WHERE idPattern = :idPattern")
	int deleteByIdPattern(String idPattern);

	@Deprecated
	@Query("SELECT * FROM ColorMapping WHERE idPattern = :idPattern")
	List<ColorMappingTable> getByIdPattern(String idPattern);

	/**
	 * Returns the first matching row, or null when none match.
	 */
	@Deprecated
	@Query("SELECT * FROM ColorMapping WHERE idPattern = :idPattern AND color = :hexColor")
	ColorMappingTable getByIdPatternColor(String idPattern, String hexColor);

	@Deprecated
	@Query("SELECT * FROM ColorMapping WHERE image = :image")
	List<ColorMappingTable> getByImage(String image);

	@Deprecated
	@Query("SELECT DISTINCT image FROM ColorMapping")
	List<String> selectDisctinctImage();
}
