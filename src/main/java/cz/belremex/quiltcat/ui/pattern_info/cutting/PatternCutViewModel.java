/*
 * Builds the cutting view for one quilt block. It groups the block's patches into PieceUI entries,
 * draws a preview bitmap and starts PDF jobs, and publishes results through LiveData. The
 * constructor injects dependencies, reads the unit preference and starts a background worker with
 * this view model. buildPieces groups patches by shape hash and fill color. When
 * showHalfSquareTriangle is on, it first pairs half-square triangles into squares and skips their
 * patch indexes. Setters store blockCount, blockSize or the HST flag and start background tasks,
 * while refreshPieceText rebuilds each piece's text from blockSize, unit and blockCount.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.dao.ColorMappingPatternDao;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.math.utils.UtilityJsonPattern;
import cz.belremex.quiltcat.domain.models.pattern.HalfSquareTriangelUtility;
import cz.belremex.quiltcat.domain.models.pattern.HalfSquareTriangelUtility.Square;
import cz.belremex.quiltcat.domain.models.pattern.HalfSquareTriangelUtility.Trojuhelnik;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.domain.usecase.bitmap.QxBitmapBuilder;
import cz.belremex.quiltcat.domain.usecase.bitmap.QxBitmapPart;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.quilt.utils.PatchHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.ClearSelectionTask;
import unnamed.ClearTask;
import unnamed.PatternCutRunnable;
import unnamed.ShowPieceRunnable;
import unnamed.StringFormatter;
import unnamed.TaskRunnable;
import unnamed.UngroupTask;
import unnamed.ViewModelWorkerTask;

import static cz.belremex.quiltcat.domain.models.pattern.HalfSquareTriangelUtility.isHalfSquareTriangle;

public class PatternCutViewModel extends AndroidViewModel {
	/**
	 * Typographic points for 1 mm, which is about 2.835 (1 / 25.4 * 72). The other constants scale
	 * the same way, for example 4 mm is about 11.34 and 0.2 mm is about 0.567.
	 */
	public static final float oneMm = toPoints(1.0F);
	public static final float fourMm = toPoints(4.0F);
	public static final float zeroPointTwoMm = toPoints(0.2F);
	public static final float zeroPointFourMm = toPoints(0.4F);

	/**
	 * Converts millimetres to points at 25.4 mm and 72 points per inch, so 25.4 mm gives exactly
	 * 72.
	 */
	public static float toPoints(float inMM) {
		return inMM / 25.4f * 72f;
	}

	@Inject public PatternRepository patternRepository;
	@Inject public ColorMappingPatternDao colorMappingPatternDao;
	@Inject public MyPreference preference;
	@Inject public PremiumAccessManager premiumAccessManager;

	/**
	 * Field initializers run after super(application), so getApplication() already works here.
	 * Each size is read once, in pixels, from a dimension resource: pieceSize is the side of each
	 * piece image, patternSize the side of the preview and borderWidth the patch outline.
	 */
	public final int pieceSize = getApplication().getResources().getDimensionPixelSize(R.dimen.pattern_cut_image_piece_size);
	public final int patternSize = getApplication().getResources().getDimensionPixelSize(R.dimen.pattern_cut_image_pattern_size);
	public final int borderWidth = getApplication().getResources().getDimensionPixelSize(R.dimen.pattern_cut_border_width);
	public final String blockKey;
	/**
	 * Read from preferences once in the constructor and final, so a later change of the unit
	 * preference does not reach this instance.
	 */
	public final String unit;
	/**
	 * createImage looks up patches in this pattern by the indexes stored in each PieceUI.
	 */
	@Nullable public JsonPattern pattern;
	/**
	 * setShowHalfSquareTriangle only starts a rebuild while this is non-null.
	 */
	@Deprecated @Nullable public QuiltBlock quiltBlock;

	public float blockSize;
	/**
	 * Defaults to 0 until it is set, and until then every count that formatPieceCount produces is
	 * 0.
	 */
	public int blockCount;

	// Nastavení pro QuiltBlock
	public boolean showHalfSquareTriangle = false;

	// Live data
	public final MutableLiveData<PatternTable> patternTable = new MutableLiveData<>();
	public final MutableLiveData<QuiltBlock> quiltBlockLive = new MutableLiveData<>();
	public final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();
	public final MutableLiveData<List<PieceUI>> pieces = new MutableLiveData<>();
	public final MutableLiveData<String> pdfName = new MutableLiveData<>();
	/**
	 * Gives observers read-only LiveData views of the mutable fields above.
	 */
	public final LiveDataProvider live = new LiveDataProvider();

	/**
	 * The current pieces. createImage and refreshAllPieceText read this list, setShowPiece checks
	 * indexes against it, and the count and size setters start work only when it is non-empty.
	 */
	public ArrayList<PieceUI> pieceList = new ArrayList<>();

	/**
	 * Dialog pro řezání PatternTable
	 *
	 * @param application application
	 * @param blockKey blockKey
	 * @param blockSize velikost bloku
	 */
	public PatternCutViewModel(@NonNull Application application, @NonNull String blockKey, float blockSize) {
		super(application);
		// Injection must come before preference.getUnit() below, because preference is set only by
		// the injector.
		DaggerInjector.get(application).inject(this);

		this.blockKey = blockKey;
		this.unit = preference.getUnit();
		this.blockSize = blockSize;
		// Starts the first background work at once on a new thread and hands it this view model.
		new Thread(new PatternCutRunnable(this)).start();
	}

	/**
	 * Draws every patch of every piece as an outlined polygon on a square bitmap of side
	 * patternSize. A patch is filled only when its piece's isShowPart is true. pattern must be
	 * set, because patches are looked up in it by index. A patch whose polygon cannot be built is
	 * reported together with the pattern text and left out, and the rest of the image still
	 * renders.
	 */
	@NonNull
	@WorkerThread
	public final Bitmap createImage() throws OutOfMemoryException {
		Timber.d("createImage");

		QxBitmapBuilder qxBitmapBuilder = new QxBitmapBuilder();
		qxBitmapBuilder.width(patternSize);
		qxBitmapBuilder.height(patternSize);
		ArrayList<QxBitmapPart> qxBitmapPartList = new ArrayList<>();

		for (PieceUI pieceUI : pieceList) {
			for (int patchIndex : pieceUI.getListIndexPatch()) {
				try {
					JsonPatch jsonPatch = pattern.getPatches().get(patchIndex);
					QxBitmapPart.Builder part = QxBitmapPart.builder();
					part.polygon(UtilityJsonPattern.createSimplePolygon2DFromPatch(jsonPatch));
					part.isBorder(true);
					part.borderWidth(borderWidth);
					part.color(jsonPatch.getColor());
					part.isFill(pieceUI.isShowPart());
					qxBitmapPartList.add(part.build());
				} catch (QuiltcatException e) {
					QxFirebaseCrashlytics.recordException(e, pattern.toString());
				}
			}
		}
		qxBitmapBuilder.parts(qxBitmapPartList);
		return qxBitmapBuilder.createBitmap();
	}

	/**
	 * Vytvoří PDF soubor pro tisk barevného náčrtku bloku i s legendou barev.
	 */
	@AnyThread
	public void createColorImagePDF() {
		// Returns at once. A new thread runs the task with this view model and the argument 1.
		new Thread(new UngroupTask(this, 1)).start();
	}

	/**
	 * Vytvoří výpis finální velikosti bloku
	 *
	 * @param velikostBloku  velikost bloku
	 * @param jednotka       jednotka
	 * @return rozměry bloku
	 */
	@NonNull
	public String createRozmerString(float velikostBloku, @NonNull String jednotka) {
		// Only the exact string "in" selects inches, and any other unit falls through to
		// centimetres. The same value fills both sides, giving text such as X" x X" or X cm x X
		// cm.
		if (Objects.equals(jednotka, "in")) {
			String velikost = Unit.toInchAsString(velikostBloku);
			return velikost + "\" x " + velikost + "\"";
		}
		String velikost = Unit.toCm(velikostBloku);
		return velikost + " cm x " + velikost + " cm";
	}

	/**
	 * Vytvoří PDF šablonu pro výřezy
	 *
	 * @param pieceUI objekt
	 */
	@AnyThread
	public void createTemplatePdf(@NonNull PieceUI pieceUI) {
		Timber.d("createTemplatePdf %s", pieceUI);
		// Returns at once. A new thread runs the task with the argument 2, this view model and the
		// piece.
		new Thread(new TaskRunnable(2, this, pieceUI)).start();
	}

	/**
	 * Vytvoří PieceUI pro HST
	 *
	 * @param square {@link Square}
	 * @return PieceUI
	 */
	@NonNull
	public final PieceUI createPieceFromSquare(@NonNull Square square) {
		// Shape 6200 is the code that formatPieceCount maps to the half-square-triangle plural.
		// pocetDilu is the number of entries in the square's list, and each entry holds two patch
		// indexes. The second line is the square's size scaled by blockSize in the current unit,
		// followed by the finished-size label. Patch indexes are not added here; buildPieces adds
		// them afterwards.
		PieceUI.Builder builder = PieceUI
				.builder()
				.shape(6200)
				.pocetBloku(blockCount)
				.pocetDilu(square.getSeznam().size())
				.patchSize(square.getSize())
				.secondLine(square.getSize().scaled(blockSize).asString(unit) + getApplication().getString(R.string.finished_size))
				.image(square.createBitmap(pieceSize, pieceSize));
		return builder.build();
	}

	/**
	 * Vytvoří PieceUI pro Patch
	 *
	 * @param patch patch
	 * @return PieceUI
	 */
	@NonNull
	@WorkerThread
	public final PieceUI createPieceFromPatch(@NonNull Patch patch) throws OutOfMemoryException {
		// PatchHelper turns the polygon into the shape code that formatPieceCount later turns into
		// text. It also supplies the patch size and a pieceSize bitmap filled with the patch
		// color. Any failure is logged and rethrown, so buildPieces decides what happens to the
		// patch.
		try {
			PatchHelper helper = new PatchHelper(patch.getPolygon());
			int tvar = helper.shape();
			PieceUI.Builder builder = PieceUI
					.builder()
					.shape(tvar)
					.pocetBloku(blockCount)
					.patchSize(helper.getPatchSize())
					.secondLine(helper.getPatchSize().scaled(blockSize).asString(unit) + getApplication().getString(R.string.finished_size))
					.fillColor(patch.getFillColor())
					.pocetBloku(blockCount)
					.patch(patch)
					.image(helper.getBitmap(getApplication(), pieceSize, pieceSize, patch.getFillColor()));
			return builder.build();
		} catch (Exception e) {
			Timber.e(e);
			throw e;
		}
	}

	/**
	 * Groups patches into pieces in two passes. First, when showHalfSquareTriangle is on, each
	 * square of paired triangles becomes a piece. Then every remaining patch is grouped by shape
	 * hash plus fill color. A null block gives an empty list. The order of the returned list
	 * follows HashMap iteration, not patch order.
	 */
	@NonNull
	@WorkerThread
	public final ArrayList<PieceUI> buildPieces(QuiltBlock quiltBlock) {
		// Prázdný blok.
		if (quiltBlock == null) {
			return new ArrayList<>();
		}

		HashMap<String, PieceUI> map = new HashMap<>();
		HalfSquareGrouper hstGrouper = null;

		if (showHalfSquareTriangle) {
			hstGrouper = new HalfSquareGrouper(quiltBlock);

			for (Square square : hstGrouper.squares) {
				// Klíč pro jednoduché seskupení stejných trojúhelníků.
				String key = "" + square.getBarva1() + square.getBarva2();

				try {
					//  Vytvořím piece z čtverce.
					PieceUI newPiece = createPieceFromSquare(square);
					// Index přidám do PieceUI.
					square.getSeznam().forEach(p -> { newPiece.addIndex(p.first); newPiece.addIndex(p.second); });
					map.put(key, newPiece);
				} catch (Exception e) {
					Timber.e(e, "createPieceFromHST");
					QxFirebaseCrashlytics.recordException(e);
				}
			}
		}

		for (int i = 0; i < quiltBlock.getPatchList().size(); i++) {

			// Přeskočím HST
			if (hstGrouper != null && hstGrouper.usedPatchIndexes.contains(i)) continue;

			Patch patch = quiltBlock.getPatchList().get(i);
			// Klíč pro jednoduché seskupení stejných patchů.
			String key = patch.getHash() + patch.getFillColor().toString();

			if (map.containsKey(key)) {
				PieceUI piece = map.get(key);
				if (piece != null) {
					piece.addIndex(i);
					// pocetDilu is recomputed from the index count rather than incremented, so it
					// matches the number of collected indexes.
					piece.setPocetDilu(piece.getListIndexPatch().length);
				}
			} else {
				// Patch
				try {
					PieceUI piece = createPieceFromPatch(patch);
					piece.addIndex(i);
					piece.setPocetDilu(1);
					map.put(key, piece);
				} catch (Exception e) {
					Timber.e(e, "createPieceFromPatch");
					QxFirebaseCrashlytics.recordException(e);
				}
			}
			// Refreshes the text of every piece collected so far after each patch, so after the
			// last patch all pieces carry current text.
			map.forEach((s, pieceUI) -> refreshPieceText(pieceUI));
		}
		return new ArrayList<>(map.values());
	}

	/**
	 * Vytvoří popis dílů.
	 *
	 * @param pieceUI      pieceUI
	 * @param pocetku      počet kusů
	 * @return formátovaný popis dílů
	 */
	public final String formatPieceCount(@NonNull PieceUI pieceUI, int pocetku) {
		// The number shown is pocetDilu times pocetku: 4 pieces per block and 3 blocks give 12.
		// The same number picks the plural form and fills the text.
		int tvar = pieceUI.getShape();
		int pocetDilu = pieceUI.pocetDilu() * pocetku;

		String uroven = switch (tvar) {
			case 3000 -> getApplication().getResources().getQuantityString(R.plurals.n_triangles, pocetDilu, pocetDilu);
			case 3100, 3110 ->
					getApplication().getResources().getQuantityString(R.plurals.n_rectangular_triangles, pocetDilu, pocetDilu);
			case 3200 ->
					getApplication().getResources().getQuantityString(R.plurals.n_isosceles_triangles, pocetDilu, pocetDilu);
			case 3300 -> getApplication().getResources().getQuantityString(R.plurals.n_equilateral_triangles_60, pocetDilu, pocetDilu);
			case 4000 -> getApplication().getResources().getQuantityString(R.plurals.n_quadrilaterals, pocetDilu, pocetDilu);
			case 4100 -> getApplication().getResources().getQuantityString(R.plurals.n_diamonds, pocetDilu, pocetDilu);
			case 4110 -> getApplication().getResources().getQuantityString(R.plurals.cutting_Diamond60, pocetDilu, pocetDilu);
			case 4120 -> getApplication().getResources().getQuantityString(R.plurals.cutting_Trapezoid, pocetDilu, pocetDilu);
			case 4200 -> getApplication().getResources().getQuantityString(R.plurals.n_squares, pocetDilu, pocetDilu);
			case 4300 -> getApplication().getResources().getQuantityString(R.plurals.n_rectangles, pocetDilu, pocetDilu);
			case 6200 ->
					getApplication().getResources().getQuantityString(R.plurals.half_square_triangle, pocetDilu, pocetDilu);
			case 5000, 5100, 6000, 6100, 9000 ->
					getApplication().getResources().getQuantityString(R.plurals.n_shapes, pocetDilu, pocetDilu);
			// A shape code not listed here throws IllegalArgumentException. refreshPieceText
			// catches it and leaves the piece's first line unchanged.
			default -> {
				Timber.e("Nelze vytisknout tvar shape %s", tvar);
				throw new IllegalArgumentException(StringFormatter.format(tvar, "Nelze vytisknout tvar shape "));
			}
		};

		return uroven;
	}

	@AnyThread
	public int getPocetBloku() {
		return blockCount;
	}

	@AnyThread
	public float getVelikostBloku() {
		return blockSize;
	}

	// <editor-fold defaultstate="collapsed" desc="Live data" >

	public class LiveDataProvider {
		public LiveData<PatternTable> getPatternTable() {
			return patternTable;
		}

		public LiveData<QuiltBlock> getQuiltBlock() {
			return quiltBlockLive;
		}

		public LiveData<Bitmap> getBitmap() {
			return bitmap;
		}

		public LiveData<String> getPDFName() {
			return pdfName;
		}

		public LiveData<List<PieceUI>> getPieces() {
			return pieces;
		}
	}

	public boolean halfSquareTriangleFeatureEnabled() {
		// The HST view is open to subscribers. Everyone else gets it only while the remote-config
		// flag isPatternHstAd is off.
		return premiumAccessManager.isSubscription() || !QxFirebaseRemoteConfig.isPatternHstAd();
	}

	// </editor-fold>

	public final void updateImage() {
		// Renders with createImage and uses postValue, so it can run on a worker thread. On
		// OutOfMemoryException the error is only logged and the previous bitmap stays. Any other
		// failure is also sent to crash reporting.
		try {
			Bitmap bitmap = createImage();
			this.bitmap.postValue(bitmap);
		} catch (OutOfMemoryException e) {
			Timber.e(e);
		} catch (Exception e) {
			Timber.e(e);
			QxFirebaseCrashlytics.recordException(e);
		}
	}

	/** Aktualizuje text. Předpokládá, že existuje pieceList. */
	public final void refreshPieceText(@NonNull PieceUI piece) {
		try {
			// Rebuilds the size line from blockSize and unit first, then the count line from
			// blockCount. Any failure, including an unknown shape, is reported and not rethrown.
			piece.setSecondLine(piece.getPatchSize().scaled(blockSize).asString(unit) + getApplication().getString(R.string.finished_size));
			piece.setPocetBloku(blockCount);
			piece.setFirstLine(formatPieceCount(piece, blockCount));
		} catch (Exception e) {
			Timber.e(e);
			QxFirebaseCrashlytics.recordException(e);
		}
	}

	/** Aktualizuje všechny Textview. Předpokládá, že existuje pieceList. */
	@WorkerThread
	public final void refreshAllPieceText() {
		// Nothing is posted for an empty list, so observers keep the previous value.
		if (pieceList.isEmpty()) {
			Timber.e("pieceList is empty");
			return;
		}

		for (PieceUI einzelPiece : pieceList) refreshPieceText(einzelPiece);
		// Posts the same list object that pieceList holds.
		pieces.postValue(pieceList);
	}

	// <editor-fold defaultstate="collapsed" desc="Setter" >

	/**
	 * Zobraz nebo skryj díl.
	 *
	 * @param i             index dílu
	 * @param showCutPiece  true - viditelný
	 */
	@AnyThread
	public void setShowPiece(int i, boolean showCutPiece) {
		// Out-of-range indexes are dropped before any thread starts, so the task gets an index
		// that is valid at the time of the call.
		if (i < 0 || i >= pieceList.size()) {
			return;
		}
		new Thread(new ShowPieceRunnable(this, i, showCutPiece)).start();
	}

	@AnyThread
	public void setPocetBloku(int pocetBloku) {
		this.blockCount = pocetBloku;
		// The count is stored even when no task starts, and pieces built later read blockCount
		// when they are created.
		if (!pieceList.isEmpty()) new Thread(new ClearTask(this, 2)).start();
	}

	@AnyThread
	public void setVelikostBloku(float velikostBloku) {
		this.blockSize = velikostBloku;
		if (!pieceList.isEmpty()) {
			// Like setPocetBloku, it stores the value first and starts a task only when pieces
			// exist.
			new Thread(new ClearSelectionTask(this, 2)).start();
		}
	}

	/**
	 * Nastaví zobrazení HST
	 *
	 * @param show    true = Zobrazit HST samostatně.
	 * @param refresh true = Spočítá nové pieceList
	 */
	public void setShowHalfSquareTriangle(boolean show, boolean refresh) {
		this.showHalfSquareTriangle = show;
		// With no quiltBlock loaded only the flag changes, and the next build of pieces reads it.
		if (refresh && quiltBlock != null) {
			new Thread(new ViewModelWorkerTask(this, 1)).start();
		}
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Factory" >
	public static class Factory implements ViewModelProvider.Factory {
		public final MyApp application;
		public final String patternKey;
		public final float blockSize;

		/**
		 * Factory pro ViewModel
		 *
		 * @param application application context
		 * @param patternKey patternKey
		 */
		public Factory(@NonNull Context application, @NonNull String patternKey, float blockSize) {
			// A null context throws at once. The application context is then cast to MyApp, so it
			// must be that class.
			Preconditions.checkNotNull(application);
			this.application = (MyApp) application.getApplicationContext();
			this.patternKey = patternKey;
			this.blockSize = blockSize;
		}

		@NotNull
		@Override
		public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
			// isAssignableFrom accepts a request for PatternCutViewModel or any of its supertypes.
			// Every other class throws.
			if (modelClass.isAssignableFrom(PatternCutViewModel.class)) {
				// noinspection unchecked
				return (T) new PatternCutViewModel(application, patternKey, blockSize);
			}
			throw new IllegalArgumentException("Unknown ViewModel class");
		}
	}

	// </editor-fold>

	/** Seskupí HST z bloku do čtverců a zapamatuje si indexy použitých patchů. */
	public static final class HalfSquareGrouper {
		public final List<Square> squares;
		public final HashSet<Integer> usedPatchIndexes = new HashSet<>();

		/**
		 * Only three-vertex polygons that pass isHalfSquareTriangle go to the utility, each with
		 * its color hex and patch index. After getSquares pairs them, every index from each
		 * square's list is added to usedPatchIndexes.
		 */
		public HalfSquareGrouper(@NonNull QuiltBlock quiltBlock) {
			HalfSquareTriangelUtility broker = new HalfSquareTriangelUtility();

			for (int i = 0; i < quiltBlock.getPatchList().size(); i++) {
				Patch patch = quiltBlock.getPatchList().get(i);
				if (patch.getPolygon().vertexNumber() != 3) continue;
				if (isHalfSquareTriangle(patch.getPolygon())) {
					// Přidám do seznamu všechny HST.
					broker.addTriangle(new Trojuhelnik(patch.getPolygon(), patch.getFillColor().getColorHex(), i));
				}
			}

			squares = broker.getSquares();
			squares.forEach(square -> square.getSeznam().forEach(p -> { usedPatchIndexes.add(p.first); usedPatchIndexes.add(p.second); }));
		}
	}
}
