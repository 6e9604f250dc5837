/*
 * Holds the state of the block editor and publishes it through LiveData: the pieces as polygons in
 * a unit square, the Shape lists drawn on screen, the current color, the fabric mapping and the
 * selection mode. The UI reads state through the live provider and starts changes through the
 * action facade. Most of the facade's methods start a new Thread that runs a task object built
 * from the handler or view model and the call's arguments. Worker threads and the drawing code
 * meet on the view model's monitor: publishShapes, updateProgress, onShapeClick and rotateShapes
 * all synchronize on it, and publishShapes merges grid, piece and in-progress drawing shapes into
 * one list posted to shapesData. The editor size must be set before grids, pieces or drawings are
 * built, because unit coordinates are scaled by the smaller editor dimension. LineDrawing tracks a
 * polygon drawn from grid point to grid point and, once it is finished and passes its checks,
 * turns it into a new EditorPiece.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.AnyThread;
import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.FabricBitmapCache;
import cz.belremex.quiltcat.domain.math.utils.GeomUtils;
import math.geom2d.AffineTransform2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.domain.repositories.PaletteRepository;
import cz.belremex.quiltcat.domain.repositories.PatternColorVariationRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ui.base.BaseViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.view.PaintParameters;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeCircle;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeDrawable;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeLines;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.TestOnly;

import timber.log.Timber;

import unnamed.SelectedCountMapper;
import unnamed.SelectedColorCountMapper;
import unnamed.SetGridTask;
import unnamed.SelectSelectedColorTask;
import unnamed.InvertSelectionTask;
import unnamed.RotateRightTask;
import unnamed.SetGridSimpleTask;
import unnamed.GridPointClickRunnable;
import unnamed.GroupSelectedRunnable;
import unnamed.ApplyColorTask;
import unnamed.RotateAnimatedTask;
import unnamed.CircleAnimationUpdater;
import unnamed.SetColorTask;
import unnamed.AutoCloseTask;
import unnamed.PreviewBlockTask;
import unnamed.ClearSelectionTask;
import unnamed.SetFabricTask;
import unnamed.RotateLeftTask;
import unnamed.UngroupTask;
import unnamed.ColorMappingConsumer;
import unnamed.SetSelectionModeTask;
import unnamed.ClearTask;
import unnamed.DeselectShapeConsumer;
import unnamed.RemoveSelectionTask;
import unnamed.FabricBitmapPreloader;
import unnamed.SetPaletteTask;
import unnamed.EditorSizeTask;
import unnamed.SaveBlockRunnable;
import unnamed.PieceOrderMapper;
import unnamed.ReplayBlockTask;
import unnamed.ShapeResetConsumer;
import unnamed.DrawingAnimationUpdater;
import unnamed.ShapeFadeUpdater;

@SuppressWarnings("java:S1192")
public class BlockEditorViewModel extends BaseViewModel {

    public static final int DEFAULT_COLOR = Color.RED;
    public static final int GRID_LINE_WIDTH_DP = 1;
    public static final int GRID_LINE_COLOR = Color.GRAY;
    public static final int PREVIEW_ROZMER_BLOKY = 4;
    public static final int BLOCK_PLAY_MILLIS = 240;

    /**
     * The injected fields are filled by DaggerInjector at the end of the constructor, so they are
     * null inside the constructor until that call has run.
     */
    @Inject
    public PatternRepository patternRepository;
    @Inject
    public PatternColorVariationRepository colorVariationRepository;
    @Inject
    public PaletteRepository paletteRepository;
    @Inject
    public QxFirebaseAnalytics analytics;
    @Inject
    public PremiumAccessManager premiumAccessManager;

    //region inner classes and interfaces
    public static class Factory implements ViewModelProvider.Factory {

        /**
         * Stores the application context rather than the passed one, so a view model built here
         * keeps no reference to an Activity.
         */
        public final Context appContext;
        public final String patternId;
        public final String sourceId;

        @Inject
        public Factory(@NonNull Context context, String patternId, String sourceId) {
            this.appContext = context.getApplicationContext();
            this.patternId = patternId;
            this.sourceId = sourceId;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // isAssignableFrom accepts BlockEditorViewModel or any of its supertypes. For example,
            // create(ViewModel.class) also returns a BlockEditorViewModel, while an unrelated
            // class falls through to the exception.
            if (modelClass.isAssignableFrom(BlockEditorViewModel.class)) {
                return (T) new BlockEditorViewModel(appContext, patternId, sourceId);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public static final class Source {
        public static final String DATA = "data";
        public static final String JSON = "json";
    }

    /**
     * Exposes the mutable fields as read-only LiveData. Each getter hands out the same shared
     * instance, except selectedCount and selectedColorCount, which build a new mapping on each
     * call.
     */
    public final class LiveDataProvider {

        /**
         * LiveData s objektem, ktery obsahuje parametry rotace
         *
         * @return LiveData
         */
        public LiveData<RotationParams> rotation() {
            return rotationData;
        }

        /**
         * Seznam aktualnich prvku drawable
         *
         * @return LiveData
         */
        public LiveData<List<Shape>> shapes() {
            return shapesData;
        }

        /**
         * Aktualne vybrana barva
         *
         * @return LiveData
         */
        public LiveData<Integer> actualColor() {
            return colorData;
        }

        /**
         * LiveData s celkovym obsahem plochy vytvarene kompozice, typ {@link Double}
         *
         * @return LiveData s celkovym obsahem
         */
        public LiveData<Double> progress() {
            return progressData;
        }

        /**
         * Texty, ktere se zobrazi na dobu kratkou chvili, typ {@link String}
         *
         * @return LiveData
         */
        public LiveData<String> message() {
            return messageData;
        }

        /**
         * Aktualne pouzity rezim oznacovani, typ {@link SelectionMode}
         *
         * @return LiveData
         */
        public LiveData<SelectionMode> selectionMode() {
            return selectionModeData;
        }

        /**
         * Nahled upravy bloku, bitmapa
         *
         * @return LiveData
         */
        public LiveData<Bitmap> preview() {
            return previewData;
        }

        /**
         * Seznam prvku editoru
         *
         * @return LiveData
         */
        public LiveData<List<EditorPiece>> getPieceList() {
            return pieceListData;
        }

        /**
         * Pocet aktualne oznacenych prvku
         *
         * @return LiveData
         */
        @NonNull
        @Contract(" -> new")
        public LiveData<Integer> selectedCount() {
            // Each call creates a separate mapped LiveData that is recomputed whenever shapesData
            // changes. Two callers therefore observe two independent instances.
            return Transformations.map(shapesData, new SelectedCountMapper());
        }

        /**
         * Pocet aktualne oznacenych barev
         *
         * @return LiveData
         */
        @NonNull
        public LiveData<Integer> selectedColorCount() {
            return Transformations.map(shapesData, new SelectedColorCountMapper());
        }

        /**
         * Id skupiny, ktera byla naposledy pri oznaceni vybrana
         *
         * @return LiveData
         */
        public LiveData<Integer> getSelectedGroup() {
            return selectedGroupData;
        }

        /**
         * Pocet vrcholu, po kterych se polygon uzavre
         *
         * @return LiveData
         */
        public LiveData<Integer> autoClose() {
            return autoCloseData;
        }

        /**
         * Paleta podkladu
         *
         * @return LiveData
         */
        public LiveData<PaletteTable> getPalette() {
            return paletteData;
        }
    }

    /**
     * Fasada pro ovladaci metody
     */
    @MainThread
    public final class ActionHandler {
        /**
         * Exposes the outer instance so that task objects given the handler can reach view-model
         * state through it.
         */
        public final BlockEditorViewModel viewModel = BlockEditorViewModel.this;


        @AnyThread
        public void setGrid(
                @NonNull final Context context,
                @NonNull final String gridId,
                final int cellWidth, final int rowHeight, @ColorInt final int lineColor, final int lineWidth) {
            Timber.d("setGrid: %s", gridId);
            QxFirebaseCrashlytics.log("setGrid: %s", gridId);
            // gridId is written on the caller's thread before the task thread starts, so getGridId
            // reports the new id even if SetGridTask has not run yet.
            BlockEditorViewModel.this.gridId = gridId;
            Runnable runnable = new SetGridTask(this,
                    context, gridId, cellWidth, rowHeight, lineColor, lineWidth);
            new Thread(runnable).start();
        }

        @AnyThread
        public void setGrid(@NonNull final Context context, @NonNull final String gridId) {
            Timber.d("setGrid: %s", gridId);
            // Without a known editor size there is no side length to pass, so the call logs,
            // returns and leaves gridId unchanged.
            if ((editorWidth == 0) || (editorHeight == 0)) {
                Timber.w("setGrid: editor size is not set");
                return;
            }
            BlockEditorViewModel.this.gridId = gridId;
            // The grid side is the smaller editor dimension. For example, an editor of 1080 by
            // 1600 pixels passes 1080.
            Runnable runnable = new SetGridSimpleTask(this,
                    context, gridId, Math.min(editorWidth, editorHeight));
            new Thread(runnable).start();
        }

        @AnyThread
        public void setColor(@ColorInt final int color) {
            // Every action starts its own thread, so two quick calls have no guaranteed order
            // between their tasks.
            Runnable runnable = new SetColorTask(this, color);
            new Thread(runnable).start();
        }

        /**
         * Nastavi aktualne oznacenym prvkum barvu
         */
        @AnyThread
        public void applyColorToSelected(@NonNull final Context context) {
            Timber.d("setColorToSelected");
            Runnable runnable = new ApplyColorTask(this, context, 0);
            new Thread(runnable).start();
        }

        /**
         * Ulozit blok
         *
         * @param runnable Akce, která se provede po uložení
         */
        @AnyThread
        public void saveBlock(@NonNull final Activity activity, final Runnable runnable) {
            // The method returns as soon as the thread starts; nothing here waits for the save to
            // finish.
            new Thread(new SaveBlockRunnable(this, activity, runnable))
                    .start();
        }

        @AnyThread
        public void selectSelectedColor() {
            Timber.d("selectSelectedColor");
            Runnable runnable = new SelectSelectedColorTask(BlockEditorViewModel.this, 0);
            new Thread(runnable).start();
        }

        /**
         * Promitne blok o 90 stupnu doleva (proti smeru hodinovych rucicek).
         *
         * @param context Kontext
         */
        @AnyThread
        public void rotateLeft(@NonNull final Context context) {
            Timber.d("rotateLeft");
            new Thread(new RotateLeftTask(0, this, context)).start();
        }

        /**
         * Promitne blok o 90 stupnu doprava (po smeru hodinovych rucicek).
         *
         * @param context Kontext
         */
        @AnyThread
        public void rotateRight(@NonNull final Context context) {
            Timber.d("rotateRight");
            new Thread(new RotateRightTask(0, this, context)).start();
        }

        /**
         * Promitne blok o libovolny uhel (ve stupnich).
         *
         * @param angle Uhel ve stupnich
         */
        @AnyThread
        public void rotateAnimated(float angle) {
            new Thread(new RotateAnimatedTask(
                    this,
                    angle
            )).start();
        }

        /**
         * Zaradi vybrane prvky do skupiny.
         */
        @AnyThread
        public void groupSelected() {
            Timber.d("groupSelected");
            new Thread(new GroupSelectedRunnable(BlockEditorViewModel.this)).start();
        }

        /**
         * Odstrani prvky ze skupiny.
         */
        @AnyThread
        public void ungroup() {
            Timber.d("ungroup");
            new Thread(new UngroupTask(BlockEditorViewModel.this, 0)).start();
        }

        /**
         * Obrati bloky, ktere nejsou oznaceny, na oznacene.
         */
        @AnyThread
        public void invertSelection() {
            Timber.d("invertSelection");
            new Thread(new InvertSelectionTask(BlockEditorViewModel.this, 0)).start();
        }

        @AnyThread
        public void setSelectionMode(SelectionMode mode) {
            Timber.d("setSelection: %s", mode);
            new Thread(new SetSelectionModeTask(0, this, mode)).start();
        }

        @AnyThread
        public void removeSelection() {
            Runnable runnable = new RemoveSelectionTask(BlockEditorViewModel.this, 0);
            new Thread(runnable).start();
        }

        @AnyThread
        public void clearSelection() {
            Runnable runnable = new ClearSelectionTask(this, 0);
            new Thread(runnable).start();
        }

        /**
         * Nastavi nebo odebere drawable patchum vybranou vyplnovou texturu
         *
         * @param bitmapId Id bitmapy, kterou ma DrawableEditoru nastavit nebo null
         */
        @AnyThread
        public void setFabricToSelectedColor(@Nullable final Long bitmapId) {
            Timber.d("setFabric: %d", bitmapId);
            new Thread(new SetFabricTask(0, this, bitmapId)).start();
        }

        /**
         * Zapne nebo vypne automaticke uzavirani polygonu podle poctu vrcholu
         *
         * @param numberOfCorners Pocet vrcholu, ktere maji byt uzavreny automaticky nebo 0
         * @return True, pokud pocet odpovida aktualne nastavene hodnote
         */
        @AnyThread
        public boolean autoClose(int numberOfCorners) {
            Timber.d("autoClose: %d", numberOfCorners);
            new Thread(new AutoCloseTask(this, numberOfCorners)).start();
            // The result compares the request with autoCloseValue as it stands at call time, which
            // may be before AutoCloseTask has run on its thread.
            return numberOfCorners == autoCloseValue;
        }

        /**
         * Odstrani z pracovni plochy vsechny prvky
         */
        @AnyThread
        public void clear() {
            Timber.d("clear");
            new Thread(new ClearTask(BlockEditorViewModel.this, 1)).start();
        }

        /**
         * Vykresli nahled bloku.
         *
         * @param context Kontext
         */
        @AnyThread
        public void previewBlock(final Context context) {
            Timber.d("previewBlock");
            Runnable runnable = new PreviewBlockTask(0, this, context);
            new Thread(runnable).start();
        }

        /**
         * Prehraje vytvareni bloku.
         *
         * @param context Kontext
         */
        @AnyThread
        public void replayBlock(final Context context) {
            Timber.d("playBlock");
            Runnable runnable = new ReplayBlockTask(this, context);
            new Thread(runnable).start();
        }

        /**
         * Nastavi šíři čáry ve výkreslovacím nástroji
         *
         * @param lineWidth Šíře čáry
         */
        public void setLineWidth(int lineWidth) {
            Timber.d("setLineWidth: %d", lineWidth);
            // Unlike most actions, this runs on the caller's thread and only changes lineDrawing's
            // width.
            lineDrawing.setLineWidth(lineWidth);
        }

        /**
         * Vybere paletu
         *
         * @param patternId Pattern id
         */
        @AnyThread
        public void setPalette(String patternId) {
            Timber.d("setPalette: %s", patternId);
            new Thread(new SetPaletteTask(0, this, patternId)).start();
        }

        /**
         * Nastavi explicitne rezim oznacovani
         *
         * @param multipleMode Pokud true, vicenasobne oznacovani, jinak jednoduche
         */
        @VisibleForTesting
        @TestOnly
        @AnyThread
        public void setMultipleSelectionMode(boolean multipleMode) {
            // Writes the field directly without posting selectionModeData, so observers of
            // selectionMode() do not see this change.
            Timber.d("setMultipleSelectionMode: %s", multipleMode);
            if (multipleMode) {
                selectionMode = SelectionMode.MULTIPLE;
            } else {
                selectionMode = SelectionMode.SINGLE;
            }
        }
    }
    //endregion

    //region members
    public final LiveDataProvider live = new LiveDataProvider();
    public final ActionHandler action = new ActionHandler();
    /**
     * Created in the constructor because it needs the outer instance and a context for its default
     * width.
     */
    public final LineDrawing lineDrawing;
    public final MutableLiveData<List<Shape>> shapesData = new MutableLiveData<>();
    public final MutableLiveData<RotationParams> rotationData = new MutableLiveData<>();
    public final MutableLiveData<List<EditorPiece>> pieceListData = new MutableLiveData<>();
    public final MutableLiveData<Integer> colorData = new MutableLiveData<>();
    public final MutableLiveData<String> messageData = new MutableLiveData<>();
    public final MutableLiveData<SelectionMode> selectionModeData = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> previewData = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedGroupData = new MutableLiveData<>();
    public final MutableLiveData<Integer> autoCloseData = new MutableLiveData<>();
    public final MutableLiveData<PaletteTable> paletteData = new MutableLiveData<>();
    public final MutableLiveData<Double> progressData = new MutableLiveData<>();
    /**
     * Three separate layers: drawingShapes holds the in-progress drawing marker, gridShapes the
     * grid lines and points, and shapes one entry per piece. publishShapes combines them in that
     * order.
     */
    public final ArrayList<Shape> drawingShapes = new ArrayList<>();
    public final ArrayList<Shape> gridShapes = new ArrayList<>();
    public final ArrayList<Shape> shapes = new ArrayList<>();
    public final String patternId;
    public final String sourceId;
    public final Context context;
    public final FabricBitmapCache fabricBitmapCache;
    public String gridId;
    public PatternTable patternTable;
    public PatternColorVariationTable colorVariationTable;
    /**
     * Polygons here are in unit-square coordinates, and updateProgress sums their areas.
     * finishDrawing appends to this list, and its order numbers drive the next piece's order.
     */
    public ArrayList<EditorPiece> editorPieces = new ArrayList<>();
    public int editorWidth, editorHeight;
    public int currentColor = DEFAULT_COLOR;
    /**
     * Zero means no fabric; finishDrawing skips the cache lookup when the value is 0.
     */
    public long fabricId = 0;
    @SuppressLint("UseSparseArrays")
    public final HashMap<Integer, Long> fabricIdByColor = new HashMap<>();
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    /**
     * The path is begun by lineStart at the start point in unit coordinates. finishDrawing closes
     * it and draws a scaled copy, leaving this path unscaled.
     */
    public Path linePath;
    public Integer autoCloseValue = 0;
    /**
     * Guards setEditorSize so that only its first call takes effect.
     */
    public boolean editorSizeSet = false;
    //endregion

    public BlockEditorViewModel(
            @NonNull Context context,
            String patternId,
            String sourceId) {

        this.context = context;
        this.patternId = patternId;
        this.sourceId = sourceId;
        // The context is used here only to read display density for the default line width.
        this.lineDrawing = new LineDrawing(context);
        this.fabricBitmapCache = FabricBitmapCache.getInstance(context);

        // injektovani persistentnich objektu z dagger komponenty
        DaggerInjector.get(context).inject(this);
    }

    /**
     * Prevede posloupnost bodu na dvojice koncovych bodu jednotlivych useku
     */
    public static ArrayList<PointF> toLineSegments(BlockEditorViewModel model, ArrayList<PointF> points) {
        // Each consecutive pair of points becomes one segment of two entries. For example, A, B, C
        // gives A, B, B, C, that is 2(n−1) entries for n points. A list with fewer than two points
        // gives an empty result.
        ArrayList<PointF> segments = new ArrayList<>(points.size());
        for (int i = 0; i < points.size() - 1; i++) {
            segments.add(points.get(i));
            segments.add(points.get(i + 1));
        }
        return segments;
    }

    /**
     * Vynasobi souradnice vsech bodu zadanym meritkem
     */
    public static ArrayList<PointF> scalePoints(BlockEditorViewModel model, ArrayList<PointF> points, int scale) {
        // Scales from unit coordinates to pixels. For example, (0.25, 0.5) with scale 800 becomes
        // (200, 400), and the input points are not changed.
        ArrayList<PointF> scaled = new ArrayList<>(points.size());
        for (PointF point : points) {
            float factor = scale;
            scaled.add(new PointF(point.x * factor, point.y * factor));
        }
        return scaled;
    }

    /**
     * Otoci vsechny prvky kolem stredu bloku o zadany uhel ve stupnich
     */
    public static void rotateShapes(BlockEditorViewModel model, Context context, int degrees) {
        double radians = Math.toRadians(degrees);
        Timber.d("rotateShapes: %d stupnu", degrees);
        // The rotation is about (0.5, 0.5), the center of the unit square, so the block turns in
        // place. For example, 90 degrees moves (1, 0.5) to (0.5, 1).
        AffineTransform2D rotation = AffineTransform2D.createRotation(0.5, 0.5, radians);
        // Rotation and republishing run under the model's monitor, so publishShapes never sees a
        // mix of rotated and unrotated pieces.
        synchronized (model) {
            for (EditorPiece piece : model.editorPieces) {
                piece.setUnifiedPolygon(piece.getUnifiedPolygon().transform(rotation));
            }
            // The piece shapes are rebuilt from the rotated polygons; grid and drawing shapes are
            // left untouched. Each new shape takes its selection and shadow from
            // piece.isSelected().
            ArrayList<Shape> rotated = model.buildShapes(context, model.editorPieces);
            model.shapes.clear();
            model.shapes.addAll(rotated);
            model.publishShapes();
        }
    }

    @Nullable
    public final Bitmap getFabricBitmap(int color) {
        // Returns null when the color has no fabric mapping; otherwise the result comes from the
        // shared cache.
        Long fabricId = fabricIdByColor.get(color);
        if (fabricId != null) {
            return fabricBitmapCache.get(fabricId);
        }

        return null;
    }

    public boolean isSubscriber() {
        return premiumAccessManager.isSubscription();
    }

    /**
     * Sestavi prvky editoru ze seznamu patchu
     *
     * @param patches Seznam patchu
     * @return Seznam prvku editoru
     * @throws QuiltcatException Pokud se nepodari sestavit drawable prvky
     */
    @NonNull
    @SuppressWarnings("java:S1141")
    public final ArrayList<EditorPiece> initDrawable(@NonNull List<JsonPatch> patches)
            throws QuiltcatException {

        // Throws IllegalStateException until setEditorSize has stored both dimensions.
        Preconditions.checkState(editorWidth > 0 && editorHeight > 0,
                "Editor size is not set");

        ArrayList<EditorPiece> list = new ArrayList<>();
        for (JsonPatch patch : patches) {
            try {
                // A QuiltcatException from the conversion is logged with the patch and rethrown,
                // which aborts the whole build. Any other exception is recorded and only that
                // patch is skipped, so the result can be shorter than the input.
                int color = QxTransformations.toColor(patch.getFillColor());
                // A piece gets a texture only if initColorMapping has filled fabricIdByColor
                // before this runs; otherwise its bitmap is null.
                Bitmap bitmap = getFabricBitmap(color);

                EditorPiece editorPiece = EditorPiece.builder()
                        .polygon(QxTransformations.listJsonCoordinatesToSimplePolygon2D(patch.getCoordinates()))
                        .color(color)
                        .bitmap(bitmap)
                        .order(patch.getOrder())
                        .group(patch.getGroup())
                        .selected(false)
                        .build();
                list.add(editorPiece);
            } catch (QuiltcatException e) {
                QxFirebaseCrashlytics.log(patch.toString());
                throw e;
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e, patch.toString());
            }
        }
        return list;
    }

    public final void initColorMapping(String patternId) {
        Timber.d("initColorMapping: %s", patternId);

        // The map is cleared first so that mappings from a previously loaded pattern do not carry
        // over.
        fabricIdByColor.clear();
        // Only the first color variation of the pattern is used. When there is none, the map stays
        // empty.
        colorVariationTable = colorVariationRepository.getFirstVariationOptional(patternId)
                .orElse(null);
        if (colorVariationTable != null) {
            Timber.d("initColorMapping: patternColorVariationTable %s", colorVariationTable);
            colorVariationRepository.getMapping(
                    colorVariationTable.getIdPatternColorVariation())
                    .forEach(new ColorMappingConsumer(BlockEditorViewModel.this));
        } else {
            Timber.d("initDatabase: patternColorVariationTable is null");
        }
        // Every mapped fabric id is handed to FabricBitmapPreloader once the mapping is complete.
        // Nothing is preloaded when the map is empty.
        fabricIdByColor.values().forEach(new FabricBitmapPreloader(BlockEditorViewModel.this));
    }

    @NonNull
    public final ArrayList<Shape> buildShapes(@NonNull Context context, @NonNull List<EditorPiece> pieces) {
        ArrayList<Shape> shapes = new ArrayList<>();
        // Unit coordinates are scaled by the smaller editor dimension. For example, at 1080 by
        // 1920 a vertex (0.5, 0.25) ends up at (540, 270).
        int size = Math.min(editorWidth, editorHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(size, size);
        for (EditorPiece piece : pieces) {
            Path path = QxTransformations.toPath(piece.getUnifiedPolygon());
            // The stroke width is the same for every piece; it is converted from dp on each
            // iteration.
            int strokeWidth = dpToPx(context, GRID_LINE_WIDTH_DP);
            path.transform(matrix);
            // The shape keeps the piece as its source, so onShapeClick can carry selection back to
            // the piece. Shadow and selection mirror piece.isSelected().
            ShapePath shape = (ShapePath) ShapePath.builder()
                    .path(path)
                    .paintFill(PaintParameters.builder()
                            .style(Paint.Style.FILL)
                            .color(piece.getColor())
                            .bitmap(piece.getBitmap())
                            .build())
                    .paintStroke(PaintParameters.builder()
                            .style(Paint.Style.STROKE)
                            .color(GRID_LINE_COLOR)
                            .strokeWidth(strokeWidth)
                            .build())
                    .source(piece)
                    .shadow(piece.isSelected())
                    .selected(piece.isSelected())
                    .build();
            shapes.add(shape);
        }
        return shapes;
    }

    public static int dpToPx(@NonNull Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25,
        // which becomes 3.
        return (int) (dp * scale + 0.5f);
    }

    @VisibleForTesting
    @TestOnly
    public String getGridId() {
        return gridId;
    }

    @VisibleForTesting
    @TestOnly
    public List<EditorPiece> getEditorPieces() {
        return editorPieces;
    }

    @VisibleForTesting
    @TestOnly
    public List<PointF> getShapePoints() {
        return lineDrawing.getLinePointList();
    }

    @ColorInt
    public int getColor() {
        return currentColor;
    }

    @VisibleForTesting
    public int getGridSize(@NonNull String polymomino) {
        try {
            // Every non-digit is stripped before parsing. For example, "P4" gives 4 and "1x2"
            // gives 12. An id with no digits makes parseInt fail, which is rethrown as
            // IllegalStateException.
            return Integer.parseInt(polymomino.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "Grid id %s is not valid", polymomino), e);
        }
    }

    @WorkerThread
    public final void applyGrid(@NonNull Context context,
                                @NonNull String gridId,
                                int cellWidth,
                                int rowHeight,
                                @ColorInt int lineColor,
                                int lineWidth) {
        // The id is stored before it is validated, so an unsupported id is still recorded.
        this.gridId = gridId;
        Preconditions.checkNotNull(gridId);
        int polyominoSize = getGridSize(gridId);
        // A size of 0 posts a message and returns; the previous grid shapes stay in place and
        // nothing is published.
        if (polyominoSize == 0) {
            String message = context.getString(R.string.isometric_grid_not_supported);
            messageData.postValue(message);
            return;
        }
        // The old grid is cleared only after validation and then rebuilt from GridSimpleBuilder.
        gridShapes.clear();
        GridSimpleBuilder gridBuilder = new GridSimpleBuilder(cellWidth, rowHeight)
                .grid(polyominoSize)
                .color(lineColor)
                .lineWidth(lineWidth);
        gridShapes.addAll(gridBuilder.build());
        for (Shape s : gridShapes) {
            // Only grid points (circles) get an animator: values 0 to 1 over 1800 ms with
            // overshoot, passed to CircleAnimationUpdater.
            if (s instanceof ShapeCircle) {
                ShapeCircle circle = (ShapeCircle) s;
                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1)
                        .setDuration(1800);
                valueAnimator.setInterpolator(new OvershootInterpolator());
                valueAnimator.addUpdateListener(new CircleAnimationUpdater(circle));
                circle.addAnimator(valueAnimator);
            }
        }
        publishShapes();
    }

    @WorkerThread
    public final synchronized void publishShapes() {
        // A fresh list is posted each time, so observers never hold the live working lists.
        // Because postValue is used, several posts made before the main thread runs deliver only
        // the last one.
        ArrayList<Shape> list = new ArrayList<>();
        list.addAll(gridShapes);
        list.addAll(shapes);
        list.addAll(drawingShapes);
        shapesData.postValue(list);
    }

    /**
     * Prepocita celkovy obsah prvku a publikuje ho jako aktualni postup
     */
    @WorkerThread
    public final synchronized void updateProgress() {
        // Areas are in unit-square units. For example, two pieces of 0.25 and 0.5 publish 0.75.
        double obsah = 0;
        for (EditorPiece piece : editorPieces) {
            obsah += piece.getUnifiedPolygon().area();
        }
        Timber.v("updatePostup: celkovy obsah %f", obsah);
        progressData.postValue(obsah);
    }

    @VisibleForTesting
    @TestOnly
    public List<Shape> getShapes() {
        return shapes;
    }

    public void setEditorSize(@NonNull Context context, int width, int height) {
        Preconditions.checkNotNull(context);
        Preconditions.checkArgument(width > 0, "Width must be greater than 0");
        Preconditions.checkArgument(height > 0, "Height must be greater than 0");
        Timber.w("setEditorSize: %d, %d", width, height);
        // Only the first size is kept; later calls with different dimensions are ignored.
        if (editorSizeSet) {
            Timber.i("setEditorSize: already executed");
            return;
        }
        editorSizeSet = true;
        editorWidth = width;
        editorHeight = height;
        // After the size is stored, the remaining setup runs in EditorSizeTask on its own thread.
        Runnable runnable = new EditorSizeTask(0, this, context);
        new Thread(runnable).start();
    }

    /**
     * Pokusi se provest operaci kliknul na bod gridu
     */
    @AnyThread
    public boolean clickOnGridPoint(@NonNull Context context, @NonNull final ShapeCircle shapeCircle) {
        Runnable runnable = new GridPointClickRunnable(BlockEditorViewModel.this, context, shapeCircle);
        new Thread(runnable).start();
        // Always returns true at once, without waiting for the click task's outcome.
        return true;
    }

    public synchronized boolean onShapeClick(@NonNull final Context context, @NonNull final Shape shape) {
        Timber.d("BlockEditorViewModel onShapeClick %s", shape.getClass().getSimpleName());
        // While a line is being drawn, shape clicks are ignored and reported as not handled.
        if (lineDrawing.isLineDrawing()) {
            Timber.v("onShapeClick: nedelam nic, kresli se cara");
            return false;
        }
        // The state is read before the SINGLE-mode deselection, so clicking an already selected
        // shape turns it off instead of selecting it again.
        boolean selected = shape.isSelected();
        if (selectionMode == SelectionMode.SINGLE) {
            shapes.forEach(new DeselectShapeConsumer());
        }
        boolean select = !selected;
        Timber.d("clickOnShape: set selected %s", select);
        shape.setSelected(select);
        shape.setShadow(select);
        EditorPiece source = shape.getSource();
        // Shapes without a source piece, such as grid shapes, only change their own selection.
        if (source != null) {
            source.setSelected(select);
            // Selecting a grouped piece selects every shape whose group equals that piece's group.
            if (select && source.isGrouped()) {
                selectedGroupData.postValue(source.getGroup());
                int selected_counter = 0;
                for (Shape s : shapes) {
                    if (s.getGroup() == source.getGroup()) {
                        s.setSelected(true);
                        s.setShadow(true);
                        selected_counter++;
                    }
                }
                // The message appears only for more than one shape. For example, a group of 3
                // posts the plural string with the count 3.
                if (selected_counter > 1) {
                    String s = context.getResources().getQuantityString(
                            R.plurals.selected_pieces_in_the_group,
                            selected_counter, selected_counter);
                    messageData.postValue(s);
                }
            }
        }
        int poslSkupinaId = -1;
        // Scans in list order, so the last selected grouped piece decides the posted group. When
        // none is found, null is posted to clear it.
        for (Shape s : shapes) {
            if (s.isSelected()) {
                EditorPiece editorPiece = s.getSource();
                if (editorPiece != null && editorPiece.isGrouped()) {
                    poslSkupinaId = editorPiece.getGroup();
                }
            }
        }
        if (poslSkupinaId != -1) {
            selectedGroupData.postValue(poslSkupinaId);
        } else {
            selectedGroupData.postValue(null);
        }
        publishShapes();
        return true;
    }

    /**
     * Nastroj pro vykreslování nebo editaci linii
     */
    @VisibleForTesting
    public class LineDrawing {

        /**
         * Points are PointF tags of grid circles, in unit coordinates.
         */
        public final ArrayList<PointF> points = new ArrayList<>();
        /**
         * Read by onShapeClick, which ignores clicks while this is true.
         */
        public boolean drawing = false;
        public int lineWidth;
        /**
         * The marker drawn at the start point. Its tag is what isStartingPoint compares against,
         * and null means no drawing is in progress.
         */
        public ShapeDrawable currentShape = null;
        public int fillColor = DEFAULT_COLOR;
        public int strokeColor = DEFAULT_COLOR;
        /**
         * When set, setLineColor replaces its stroke paint.
         */
        public ShapeLines lines;

        public LineDrawing(@NonNull Context context) {
            // Default width is 3 dp converted to pixels.
            this.lineWidth = dpToPx(context, 3);
        }

        public boolean isLineDrawing() {
            return drawing;
        }

        public void setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
        }

        @VisibleForTesting
        public List<PointF> getLinePointList() {
            return points;
        }

        public void lineStart(@NonNull Context context, @NonNull final ShapeCircle shapeCircle) {
            Timber.i("Start drawing shape at point %s", shapeCircle.getTag().toString());

            // The circle's tag must be its PointF position; a null tag throws
            // IllegalStateException.
            PointF p = (PointF) shapeCircle.getTag();
            if (p == null) {
                throw new IllegalStateException("Tag, ktery musi obsahovat polohu, je null");
            }
            drawing = true;
            // The flag is set and every piece shape goes through ShapeResetConsumer before the new
            // point list starts.
            BlockEditorViewModel.this.shapes.forEach(new ShapeResetConsumer());
            points.clear();
            points.add(p);
            linePath = new Path();
            linePath.moveTo(p.x, p.y);
            // The editor size is needed to place the marker in pixels.
            Preconditions.checkState(editorHeight > 0 && editorWidth > 0, "Editor size is not set");
            int smallerDimension = Math.min(editorHeight, editorWidth);
            ShapeDrawable shape = (ShapeDrawable) ShapeDrawable.builder()
                    .drawable(context, R.drawable.pencil_circle)
                    .center((int) (p.x * smallerDimension), (int) (p.y * smallerDimension))
                    .paintFill(PaintParameters.builder()
                            .style(Paint.Style.FILL)
                            .color(fillColor)
                            .build())
                    .paintStroke(PaintParameters.builder()
                            .style(Paint.Style.STROKE)
                            .color(GRID_LINE_COLOR)
                            .build())
                    .shadow(true)
                    .tag(shapeCircle.getTag())
                    .build();
            currentShape = shape;
            // A 300 ms animation from 0 to 1 driven by DrawingAnimationUpdater.
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(300);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new DrawingAnimationUpdater(this));
            shape.addAnimator(valueAnimator);
            // The marker goes into the drawing layer and is published together with the grid and
            // pieces.
            drawingShapes.add(shape);
            publishShapes();
        }

        public final void removeDrawingShape() {
            // With no marker, only the points are cleared.
            if (currentShape == null) {
                points.clear();
                currentShape = null;
                return;
            }
            // The drawing layer is reduced to the marker alone. The marker stays in the list and
            // fades from 1 to 0 over 300 ms; DrawableHidingAnimatorListener hides it when the fade
            // ends.
            List<Shape> list = drawingShapes;
            list.clear();
            list.add(currentShape);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new ShapeFadeUpdater(currentShape, 0));
            valueAnimator.addListener(new DrawableHidingAnimatorListener(currentShape));
            currentShape.addAnimator(valueAnimator);
            // Clearing the points and the marker means a second call takes the early branch.
            points.clear();
            currentShape = null;
        }

        public final void cancelDrawing() {
            Timber.i("Cancel drawing shape");
            // The flag is cleared before removal so that shape clicks are accepted again.
            drawing = false;
            removeDrawingShape();
            BlockEditorViewModel.this.publishShapes();
        }

        public boolean isStartingPoint(@NonNull ShapeCircle shape) {
            PointF p = (PointF) shape.getTag();
            // Returns true only when a drawing is in progress and the clicked circle's position
            // equals the marker's start position.
            if (currentShape != null) {
                PointF start = (PointF) currentShape.getTag();
                if (p != null && start != null) {
                    return p.equals(start);
                }
            }
            return false;
        }

        public void finishDrawing(@NonNull Context context, @NonNull final ShapeCircle shape, int color) {
            Timber.d("lineDrawingEnd: %s color %d", shape.getTag().toString(), color);
            // The flag is cleared first, so every early return below also ends drawing mode.
            drawing = false;
            // A polygon needs at least three points; with two, the drawing is cancelled without a
            // message.
            if (points.size() < 3) {
                Timber.w("Musí být minimálně tři body, počet je %d", points.size());
                cancelDrawing();
                return;
            }
            PointF p = (PointF) shape.getTag();
            Preconditions.checkNotNull(p);
            Timber.i("Finish drawing shape to point %s", shape.getTag().toString());
            linePath.close();

            Timber.v("upravaPolygonu: %d vrcholu", points.size());
            SimplePolygon2D polygon2D = QxTransformations.listPointFtoSimplePolygon2D(points);
            Timber.v("upravaPolygonu: polygon %d vrcholu %d hran",
                    polygon2D.vertices().size(), polygon2D.edges().size());
            int before_v = polygon2D.vertices().size();
            int before_e = polygon2D.edges().size();

            // The tolerance .0050 is in the same unit-square coordinates as the points.
            polygon2D = GeomUtils.simplify(polygon2D, .0050);
            if (before_v > polygon2D.vertices().size()) {
                Timber.v("upravaPolygonu: vrcholy %d->%d hrany %d->%d ",
                        before_v, polygon2D.vertices().size(),
                        before_e, polygon2D.edges().size());
            }
            // A polygon whose vertex order makes it unbounded is replaced by its complement, so
            // the later checks work on a bounded polygon.
            if (!polygon2D.isBounded()) {
                Timber.v("upravaPolygonu: polygon is not bounded");
                polygon2D = polygon2D.complement();
            }

            // The area is in unit-square units. In a 1000-pixel editor, 0.0001 is 100 square
            // pixels, for example a 10 by 10 pixel square. Below that the drawing is cancelled
            // without a message.
            if (polygon2D.area() < 0.0001) {
                Timber.w("Polygon area is too small: %f", polygon2D.area());
                cancelDrawing();
                return;
            }

            // The self-intersection and degeneracy checks run in this order; each posts its own
            // message before cancelling.
            if (QxUtilities.isPolygonSelfIntersecting(polygon2D)) {
                Timber.w("Polygon is self intersecting");
                messageData.postValue(context.getString(R.string.block_editor_self_intersecting_polygon));
                cancelDrawing();
                return;
            }

            if (QxUtilities.isPolygonDegenerated(polygon2D)) {
                Timber.w("Polygon is degenerated");
                messageData.postValue(context.getString(R.string.block_editor_degenerated_polygon));
                cancelDrawing();
                return;
            }

            // transform writes into scaledPath, so linePath stays in unit coordinates.
            int smallerDimension = Math.min(editorHeight, editorWidth);
            Path path = linePath;
            int strokeWidth = dpToPx(context, GRID_LINE_WIDTH_DP);
            // The temporary shape's texture follows currentColor, while the piece below uses the
            // color argument.
            Bitmap bitmap = getFabricBitmap(currentColor);
            ShapePath.Builder mb = ShapePath.builder();
            Path scaledPath = new Path();
            Matrix matrix = new Matrix();
            matrix.setScale(smallerDimension, smallerDimension);
            path.transform(matrix, scaledPath);
            ShapePath shapePath = (ShapePath) mb
                    .path(scaledPath)
                    .paintFill(PaintParameters.builder()
                            .style(Paint.Style.FILL_AND_STROKE)
                            .color(currentColor)
                            .bitmap(bitmap)
                            .build())
                    .paintStroke(PaintParameters.builder()
                            .style(Paint.Style.STROKE)
                            .color(GRID_LINE_COLOR)
                            .strokeWidth(strokeWidth)
                            .build())
                    .build();
            // Added under the view model's monitor, the same lock that publishShapes and
            // onShapeClick use.
            synchronized (BlockEditorViewModel.this) {
                shapes.add(shapePath);
            }

            Bitmap cacheBitmap = null;
            // The piece's bitmap comes from the fabricId field, not from the color mapping, and is
            // null when fabricId is 0 or not cached.
            if (fabricId != 0) {
                cacheBitmap = fabricBitmapCache.get(fabricId);
                if (cacheBitmap == null) {
                    Timber.w("Bitmap cache for fabric %d is null", fabricId);
                }
            }

            synchronized (BlockEditorViewModel.this) {
                // The new order is the highest existing order plus one. For example, orders 1, 3
                // and 2 give 4, and an empty list gives 0 + 1 = 1.
                int poradi = editorPieces == null ? 0
                        : editorPieces.stream().mapToInt(new PieceOrderMapper()).max().orElse(0);
                poradi++;
                analytics.logCreatePatch(color, polygon2D.vertexNumber());
                EditorPiece piece = EditorPiece.builder()
                        .polygon(polygon2D)
                        .color(color)
                        .bitmap(cacheBitmap)
                        .order(poradi)
                        .group(0)
                        .build();

                // The piece starts ungrouped (group 0). The list itself is posted to
                // pieceListData, so observers receive the same list instance that is later
                // changed.
                editorPieces.add(piece);
                // the drawn shape is replaced by one of the piece, so selecting it selects the piece
                shapes.remove(shapePath);
                shapes.addAll(buildShapes(context, List.of(piece)));
                pieceListData.postValue(editorPieces);
            }

            // odstranit prubezny tvar
            removeDrawingShape();
            // The marker is removed and the result published before the progress total is
            // recomputed.
            publishShapes();
            updateProgress();
        }

        public boolean setLineColor(int color) {
            // Both colors are stored for later markers. The return value is true when a current
            // marker or lines existed and were repainted.
            boolean changed = false;
            strokeColor = color;
            fillColor = color;
            if (currentShape != null) {
                currentShape.setPaintFill(PaintParameters.builder()
                        .color(fillColor)
                        .build());
                changed = true;
            }
            if (lines != null) {
                lines.setPaintStroke(PaintParameters.builder()
                        .color(strokeColor)
                        .build());
                changed = true;
            }
            return changed;
        }

    }
}
