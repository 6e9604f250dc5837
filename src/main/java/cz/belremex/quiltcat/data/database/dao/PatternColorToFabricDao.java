/*
 * Declares Room access to PatternColorToFabric rows keyed by colour variation, with
 * DatabaseTypeConverter registered for the interface. Callers can read a variation's rows sorted
 * by id_fabric, delete them and get back the number removed, or insert one row. With REPLACE, an
 * insert that clashes with an existing row on a unique key overwrites that row, and the returned
 * long is the inserted row's id.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;

import java.util.List;

import javax.inject.Singleton;

@Dao
@Singleton
@TypeConverters(DatabaseTypeConverter.class)
public interface PatternColorToFabricDao {

	@Query("SELECT * FROM PatternColorToFabric P WHERE P.id_pattern_color_variation= :colorVariation ORDER BY P.id_fabric")
	@WorkerThread
	List<PatternColorToFabricTable> getByColorVariation(long colorVariation);

	/**
	 * varId is a boxed Long; a null value binds SQL NULL, which equals no row, so nothing is
	 * deleted and 0 is returned.
	 */
	@Query("DELETE FROM PatternColorToFabric WHERE id_pattern_color_variation= :varId")
	@WorkerThread
	int deleteByColorVariation(Long varId);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long insert(PatternColorToFabricTable patternColorToFabricTable);
}
