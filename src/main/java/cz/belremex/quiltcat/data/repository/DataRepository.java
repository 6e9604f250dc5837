/*
 * Central data access for grids, patterns and quilts. The constructor has the app component fill
 * the DAO, asset and application fields, and only then creates the shared grid LiveData. Work is
 * split into three inner command groups (Pattern, Grid and Quilt), which read those injected DAOs.
 * getJsonGridById chains a Grid lookup, an asset path built from the grid row, and a Gson parse.
 * Most DAO-backed methods are marked for a worker thread. Pattern save is a
 * read-then-insert-or-update step; quilt saveOrUpdate chooses between insert and update the same
 * way.
 */
package cz.belremex.quiltcat.data.repository;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.google.common.base.Strings;
import com.google.gson.Gson;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.exceptions.GridNotFoundException;
import cz.belremex.quiltcat.core.exceptions.PatternNotFoundException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.asset.repository.AssetUtility;
import cz.belremex.quiltcat.data.database.dao.GridDao;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;
import cz.belremex.quiltcat.data.database.entity.GridTable;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.database.entity.QuiltTable;
import cz.belremex.quiltcat.data.database.pojo.QuiltListItem;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.quilt.parts.JsonGrid;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.patterneditor2.QxUtilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * <h2>Centrální úložiště dat - {@code DataRepository}</h2>
 */
@Deprecated
@Singleton
public final class DataRepository {

	/**
	 * The command groups are created with the object, before injection runs, so calling them from
	 * inside the constructor before inject would meet null DAOs.
	 */
	public final PatternCommands Pattern = new PatternCommands();
	@Deprecated
	public final GridCommands Grid = new GridCommands();
	public final QuiltCommands Quilt = new QuiltCommands();

	@Inject
	public MyApp application;
	@Inject
	public AssetUtility assetUtility;
	@Inject
	public GridDao gridDao;
	@Inject
	public PatternDao patternDao;
	@Inject
	public QuiltDao quiltDao;
	/**
	 * Assigned once in the constructor, and getAllGrids returns this same object every time, so
	 * all observers share it.
	 */
	public final LiveData<List<GridTable>> allGridsLiveData;

	/**
	 * The Application must be a MyApp, or the cast fails. inject must run before the gridDao call
	 * below, since gridDao stays null until then.
	 */
	public DataRepository(@NonNull Application application) {
		checkNotNull(application);

		((MyApp) application).getAppComponent().inject(this);

		allGridsLiveData = gridDao.getAllLiveDataOrderByIdGrid();
	}

	@NonNull
	public Context getContext() {
		return application.getApplicationContext();
	}

	@NonNull
	@WorkerThread
	public JsonGrid getJsonGridById(@NonNull String idGrid) throws GridNotFoundException, IOException {
		checkNotNull(idGrid);

		// get GridTable with items idGrid and idProdukt
		GridTable gridTable = Grid.getGridByIdGrid(idGrid);
		// An unknown idGrid is reported as GridNotFoundException rather than as a null return.
		if (gridTable == null)
			throw new GridNotFoundException("Nenalezen grid " + idGrid);

		// get grid file and create JsonGrid
		String fileGrid = "grids/produkty" + File.separator + gridTable.idProdukt + File.separator + idGrid + ".json";

		checkNotNull(fileGrid);

		BufferedReader bufferedReader = assetUtility.loadAssetToBufferedReader(fileGrid);
		// A null reader from the asset loader becomes an IOException.
		if (bufferedReader == null) {
			throw new IOException("bufferedReader je null");
		}

		return new Gson().fromJson(bufferedReader, JsonGrid.class);
	}

	/**
	 * PATTERN *************************************************
	 */
	@Deprecated
	public final class PatternCommands {
		/**
		 * Gets the {@code PatternTable}.
		 *
		 * @return {@code PatternTable}
		 * @throws PatternNotFoundException if pattern not found
		 */
		@NonNull
		@WorkerThread
		public PatternTable getPatternTable(@NonNull String idPattern) throws PatternNotFoundException {
			checkNotNull(idPattern);

			final PatternTable patternTable = patternDao.getByIdPattern(idPattern);

			if (patternTable == null)
				throw new PatternNotFoundException(idPattern);
			return patternTable;
		}

		@WorkerThread
		public QuiltBlock getQuiltBlock(@NonNull String idPattern) throws PatternNotFoundException, QuiltcatException {
			final PatternTable patternTable = patternDao.getByIdPattern(idPattern);
			if (patternTable == null)
				throw new PatternNotFoundException(idPattern);

			// The block is rebuilt from the stored row by QuiltBlock.Builder, which is where a
			// QuiltcatException can come from.
			return (new QuiltBlock.Builder(patternTable)).build();
		}

		/**
		 * Saves the pattern of the quilt block.
		 *
		 * @param block block to save
		 */
		@WorkerThread
		public void save(@NonNull QuiltBlock block) {
			checkNotNull(block);
			try {
				// The JSON is built first, so a failure here happens before any database read or
				// write.
				final JsonPattern jsonPattern = (new JsonPattern.Builder(block)).build();

				final PatternTable patternTable = patternDao.getByIdPattern(block.getIdPattern());                          		// pattern exists?
				if (patternTable == null) {
					// pattern neexistuje (uzivatel zrejme vytvoril novy v aplikaci), bude vlozen do db
					final PatternTable newPatternTable = new PatternTable.Builder(jsonPattern)
							.idProdukt(0)
							.system(false)
							.build();
					// Every other column of the new row comes from the JsonPattern builder.
					patternDao.insert(newPatternTable);
				} else {
					// pattern uz existuje, bude aktualizovan daty z editoru
					String name = block.getName();
					// A null or empty block name falls back to the pattern id. For example, a
					// block with no name and id p12 is saved with the name p12.
					patternTable.setName(Strings.isNullOrEmpty(name) ? patternTable.getIdPattern() : name);
					patternTable.setChange(true);
					// pieces counts entries in the patch list, while patches comes from
					// getNumberOfPatches. Both, along with the colour count, hash and JSON, are
					// recomputed from the block on every update.
					patternTable.setPieces(block.getPatchList().size());
					patternTable.setPatches(block.getNumberOfPatches());
					patternTable.setColors(block.getColors().size());
					patternTable.setHash(QxUtilities.createPatternHash(block.getPatchList()));
					patternTable.setJson(jsonPattern.toJson(false));
					patternTable.setDatumZmeny(Calendar.getInstance().getTime());
					patternDao.update(patternTable);
				}
			} catch(Exception e) {
				// Any failure, checked or unchecked, is rethrown as an unchecked
				// IllegalStateException. Its message carries the pattern id and the original
				// message, and its cause keeps the original exception.
				throw new IllegalStateException("Chyba zapisu bloku " + block.getIdPattern() + " " + e.getMessage(), e);
			}
		}

		/**
		 * Update favorite
		 */
		public void setFavorite(@NotNull String idPattern, boolean favorite) {
			patternDao.setFavorite(idPattern, favorite);
		}

		/**
		 * Update pattern
		 */
		@WorkerThread
		public void updatePatternTable(@NonNull PatternTable patternTable) {
			// Mutates the caller's object: the change flag and change date are set on it before
			// the update is written.
			patternTable.setChange(true);
			patternTable.setDatumZmeny(Calendar.getInstance().getTime());
			patternDao.update(patternTable);
		}

		/**
		 * Nastaví všem patterně daného produktu stejnou hodnotu pro valid.
		 */
		@Deprecated
		@WorkerThread
		public int setPatternValidByIdProdukt(int idProdukt, boolean valid) {
			// Returns whatever count the DAO reports for the bulk update.
			return patternDao.setValidByIdProdukt(idProdukt, valid);
		}
	}

	/**
	 * GRID ****************************************************
	 */
	public final class GridCommands {
		@NonNull
		public LiveData<List<GridTable>> getAllGrids() {
			// The same LiveData created in the constructor.
			return allGridsLiveData;
		}

		@WorkerThread
		public GridTable getGridByIdGrid(@NonNull String idGrid) {
			// Returns null when no row matches, which getJsonGridById checks for.
			return gridDao.getByIdGrid(idGrid);
		}

		/**
		 * Nastaví všem gridům v produktu stejnou hodnotu pro valid.
		 */
		@WorkerThread
		public int setGridValidByIdProdukt(int idProdukt, boolean valid) {
			// Returns whatever count the DAO reports for the bulk update.
			return gridDao.updateValidByIdProdukt(idProdukt, valid);
		}
	}

	/**
	 * QUILTCOMMANDS *******************************************
	 */
	public final class QuiltCommands {
		/**
		 * přečte z databáze záznam přehledu všech patchwork
		 *
		 * @return all quilts
		 */
		@CheckResult
		@WorkerThread
		public List<QuiltListItem> allQuilts() {
			return quiltDao.all();
		}

		/**
		 * smaže patchwork
		 *
		 * @param idQuilt id patchwork
		 */
		@WorkerThread
		public void delete(@NonNull String idQuilt) {
			quiltDao.delete(idQuilt);
		}

		public QuiltTable getById(String idQuilt) {
			checkNotNull(idQuilt);
			return quiltDao.getById(idQuilt);
		}

		/**
		 * Vloží do databáze nebo aktualizuje údaje o patchworku
		 *
		 * @param quiltTable dát patchwork urceny k insertu nebo aktualizaci
		 */
		@WorkerThread
		public boolean saveOrUpdate(@NonNull QuiltTable quiltTable) {
			// idQuilt must be non-null because it is the key used to choose between insert and
			// update.
			checkNotNull(quiltTable);
			checkNotNull(quiltTable.idQuilt);

			// Reads first so that an existing id is updated rather than inserted a second time.
			// The row passed in is written in either case.
			final QuiltTable quilt = quiltDao.getById(quiltTable.idQuilt);            // quilt exists?
			if (quilt == null)
				// quilt neexistuje (uzivatel zrejme vytvoril novy v aplikaci), bude vlozen do db
				quiltDao.insert(quiltTable);
			else
				// quilt uz existuje, bude aktualizovan
				quiltDao.update(quiltTable);
			// Returns true whenever execution reaches this line.
			return true;
		}
	}
}
