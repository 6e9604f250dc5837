package cz.belremex.quiltcat.ui.pattern_info.colors;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.FabricBitmapCache;
import cz.belremex.quiltcat.domain.math.utils.UtilityJsonPattern;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorToFabricRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorVariationRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.usecase.bitmap.QxBitmapBuilder;
import cz.belremex.quiltcat.domain.usecase.bitmap.QxBitmapPart;
import cz.belremex.quiltcat.ui.base.BaseSavedStateViewModel;
import cz.belremex.quiltcat.utility.ColorUtility;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import dagger.hilt.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.FirebaseAndPatternRunnable;

/**
 * Holds one pattern's color-to-fabric mapping, renders the preview and stores it as a color
 * variation. Setup comes from the "bundle" entry of the saved state. colorVariantId equal to NO_ID
 * means a new variant that has not been saved.
 */
public class PatternColorsViewModel extends BaseSavedStateViewModel {
    public static final int NO_ID = 0;
    @Inject
    public PatternRepository patternRepository;
    @Inject
    public PatternColorVariationRepository patternColorVariationRepository;
    @Inject
    public PatternColorToFabricRepository patternColorToFabricRepository;
    @Inject
    public FabricExtendedRepository fabricExtendedRepository;
    public long colorVariantId;
    public int borderWidth;
    /**
     * Stays null until the worker started in onCreated finishes. pattern.get() then needs a
     * present value.
     */
    public Optional<JsonPattern> pattern;
    public int width;
    public String patternId;
    /**
     * Maps a pattern hex color to a fabric id. It is written by mapColorToFabricAsync and read by
     * the save threads.
     */
    public Map<String, Long> colorFabricMap = new HashMap<>();
    public int borderColor;
    /**
     * A fabric bitmap cache
     */
    public final FabricBitmapCache fabricBitmapCache;
    public final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<PatternColor>> colorsLiveData = new MutableLiveData<>();

    @AssistedInject
    public PatternColorsViewModel(@Assisted @NonNull Application application, @Assisted SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);

        // Fields are injected inside the constructor, so they are set before any other method of
        // this object runs.
        DaggerInjector.get(application).inject(this);
        fabricBitmapCache = FabricBitmapCache.getInstance(application);
    }

    /**
     * Render the pattern bitmap and post it to the bitmapLiveData
     */
    public final void renderPatternBitmap(@NonNull JsonPattern pattern, int width, Map<String, Long> colorFabricMap) {
        // Builds one part per patch. A patch whose color cannot be parsed is reported and left out
        // of the image.
        List<QxBitmapPart> parts = new ArrayList<>();
        for (JsonPatch patch : pattern.getPatches()) {
            final String hexColor;
            final int colorAsInt;
            try {
                hexColor = patch.getHexColor();
                colorAsInt = ColorUtility.colorHexToColorInt(hexColor);
            } catch (QuiltcatException e) {
                QxFirebaseCrashlytics.recordException(e, patch.toString());
                continue;
            }

            // Load the assigned Bitmap, if available from a cache
            Long fabricId = colorFabricMap.get(hexColor);
            // Null when the color has no mapping or the cache has no bitmap for that fabric.
            final Bitmap fabricBitmap = (fabricId == null) ? null : fabricBitmapCache.get(fabricId);

            QxBitmapPart part = QxBitmapPart.builder().color(colorAsInt)
                    .bitmap(fabricBitmap)
                    .polygon(UtilityJsonPattern.createSimplePolygon2DFromPatch(patch))
                    .isBorder(true)
                    .borderWidth(borderWidth)
                    .borderColor(borderColor)
                    .build();
            parts.add(part);
        }
        // Square output that uses width for both sides. For example, width 1200 gives 1200 x 1200.
        QxBitmapBuilder builder = new QxBitmapBuilder().height(width).width(width).parts(parts);
        // postValue allows calls from worker threads. Only the latest value posted before the main
        // thread delivers is seen.
        bitmapLiveData.postValue(builder.createBitmap());
    }

    /**
     * Get the colors used in the pattern and post them as PatternColor objects to the
     * colorsLiveData. For a stored variant, the mapped fabrics are loaded from the database.
     *
     * @param pattern pattern to get the colors from
     */
    public final void loadPatternColors(JsonPattern pattern) {
        final List<String> hexColors = UtilityJsonPattern.getHexColors(pattern);

        // colorVariantId == 0 -> new color variant, no colors to load
        if (colorVariantId == PatternColorsViewModel.NO_ID) {
            List<PatternColor> items = new ArrayList<>();
            for (String hexColor : hexColors) {
                items.add(new PatternColor(hexColor, null, null));
            }
            colorsLiveData.postValue(items);
        } else {
            //pattern colors in variant -> load them from database
            colorFabricMap.putAll(patternColorToFabricRepository.getMapFabrics(colorVariantId));
            for (Long fabricId : colorFabricMap.values()) {
                try {
                    fabricBitmapCache.put(fabricId);
                } catch (IllegalStateException e) {
                    // A deleted fabric or a missing image file: buildColorList leaves that colour out.
                    QxFirebaseCrashlytics.recordException(e);
                }
            }
            buildColorList(hexColors, colorFabricMap);
        }
    }

    /**
     * Delete the given color variation in the database on a new thread
     *
     * @param colorVariantId color variation id to delete
     */
    public void deleteVariant(Long colorVariantId) {
        Timber.d("deleteVariant %s", this.colorVariantId);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                patternColorVariationRepository.delete(colorVariantId);
            }
        });
        t.start();
    }

    /**
     * Build a list of PatternColor objects from the list of colors and map of fabrics and post it to
     * the colorsLiveData
     *
     * @param hexColors list of colors
     */
    public final void buildColorList(@NonNull List<String> hexColors, @NonNull Map<String, Long> colorFabricMap) {
        // Throws NullPointerException on a null map.
        Preconditions.checkNotNull(colorFabricMap);
        ArrayList<PatternColor> pcList = new ArrayList<>();
        for (String hexColor : hexColors) {
            PatternColor pc;
            final Long fabricId = colorFabricMap.get(hexColor);

            if (fabricId == null) {
                // No mapped fabric found, nothing to do
                pc = new PatternColor(hexColor, null, null);
            } else {
                // Find the fabric id
                final Optional<FabricExtendedTable> fabric = fabricExtendedRepository.get(fabricId);
                if (!fabric.isPresent()) {
                    // No fabric found
                    Timber.e("Fabric not found: %s", fabricId);
                    // A color whose fabric no longer exists is dropped, so the list can be shorter
                    // than hexColors. Positions in the fragment refer to this shortened list.
                    continue;
                }
                pc = new PatternColor(hexColor, fabric.get().getIdFabric(), fabric.get().getPreviewImagePath());
            }
            pcList.add(pc);
        }
        colorsLiveData.postValue(pcList);
    }

    /**
     * Returns a new wrapper on every call. The bitmap and color LiveData inside are always the
     * same instances.
     */
    public LiveDataProvider liveData() {
        return new LiveDataProvider();
    }

    /**
     * Map a color to a fabric and update the bitmapLiveData
     *
     * @param hexColor color of the pattern
     * @param fabricId fabric to map, or null to remove the mapping
     */
    @AnyThread
    public void mapColorToFabric(String hexColor, Long fabricId) {
        // Returns at once. The map, preview and color list update later on a worker thread.
        runOnWorkerThread(() -> mapColorToFabricAsync(hexColor, fabricId));
    }

    /**
     * Map a color to a fabric and update the bitmapLiveData. Run synchronously on worker thread
     *
     * @param hexColor color of the pattern
     * @param fabricId fabric to map, or null to remove the mapping
     */
    @WorkerThread
    public void mapColorToFabricAsync(String hexColor, Long fabricId) {
        Timber.d("mapColorToFabricAsync: %s, %s", hexColor, fabricId);
        final FabricBitmapCache fabricBitmapCache = this.fabricBitmapCache;

        if (fabricId != null) {
            //  Add a new color to fabricId mapping -> put the fabric bitmap into the cache and the id into the map
            colorFabricMap.put(hexColor, fabricId);
            fabricBitmapCache.put(fabricId);
        } else {
            // Remove the color to fabricId mapping -> remove the fabric bitmap from the cache and the id from the map
            Long oldFabricId = colorFabricMap.get(hexColor);
            // Removing a color that has no mapping leaves the map unchanged.
            colorFabricMap.remove(hexColor);
            if (oldFabricId != null) fabricBitmapCache.remove(oldFabricId);
        }

        // Requires the pattern to have loaded, or get() throws.
        renderPatternBitmap(pattern.get(), width, colorFabricMap);

        List<String> colors = new ArrayList<>();
        Set<String> colorsSet = new HashSet<>();
        // Collects distinct colors in order of first appearance. A patch with an unreadable color
        // is reported and skipped.
        for (JsonPatch patch : pattern.get().getPatches()) {
            try {
                String color = patch.getHexColor();
                if (colorsSet.add(color)) {
                    colors.add(color);
                }
            } catch (QuiltcatException e) {
                QxFirebaseCrashlytics.recordException(e, patch.toString());
            }
        }
        buildColorList(colors, colorFabricMap);
    }

    @Override
    public void onCreated(@NonNull SavedStateHandle savedStateHandle) {
        Bundle bundle = savedStateHandle.get("bundle");
        if (bundle == null) {
            Timber.e("Bundle is null");
            return;
        }
        //Args
        colorVariantId = bundle.getLong(PatternColorsViewModel.Params.ID_VARIATION);
        patternId = bundle.getString(PatternColorsViewModel.Params.ID_PATTERN);
        // At least one of the variation id and the pattern id must be given.
        if (colorVariantId == PatternColorsViewModel.NO_ID && patternId == null) {
            throw new IllegalArgumentException("idVariation and idPattern is null");
        }
        // Missing keys fall back to width 0, border width 2 and a gray border.
        width = bundle.getInt(PatternColorsViewModel.Params.PARAM_WIDTH, 0);
        borderWidth = bundle.getInt(PatternColorsViewModel.Params.BORDER_WIDTH, 2);
        borderColor = bundle.getInt(PatternColorsViewModel.Params.BORDER_COLOR, Color.GRAY);
        Timber.d("%s: %s", PatternColorsViewModel.Params.ID_PATTERN, patternId);

        // Loading runs off the main thread, and results reach the view only through postValue.
        runOnWorkerThread(() -> {
            // Given only the variation, the pattern is the one the variation belongs to.
            if (patternId == null) {
                patternId = patternColorVariationRepository.get(colorVariantId).map(PatternColorVariationTable::getIdPattern).orElse(null);
            }
            pattern = patternRepository.getJsonPattern(patternId);
            if (pattern.isEmpty()) {
                Timber.e("Pattern %s is null", patternId);
            } else {
                // Load the JsonPattern and render the bitmap
                loadPatternColors(pattern.get());
                renderPatternBitmap(pattern.get(), width, colorFabricMap);
            }
        });
    }

    /**
     * Save the color variation to the database on a new thread
     */
    public void saveVariant() {
        Thread t = new Thread(new FirebaseAndPatternRunnable(this, 1));
        t.start();
    }


    /**
     * A color used in the pattern and its mapped fabric if available
     */
    public static class PatternColor {
        public final String colorHex;
        public final Long fabricId;
        public final String previewImagePath;

        public PatternColor(final @NonNull String colorHex, Long fabricId, String previewImagePath) {
            this.colorHex = colorHex;
            this.fabricId = fabricId;
            this.previewImagePath = previewImagePath;
        }

        public String getColorHex() {
            return colorHex;
        }

        public String getPreviewImagePath() {
            return previewImagePath;
        }

        public boolean isFabric() {
            return fabricId != null;
        }
    }

    /**
     * Keys of the parameter bundle
     */
    public static final class Params {
        public static final String PARAM_WIDTH = "width";
        public static final String ID_VARIATION = "idColorVariant";
        public static final String ID_PATTERN = "idPattern";
        public static final String BORDER_WIDTH = "borderWidth";
        public static final String BORDER_COLOR = "borderColor";
    }

    /**
     * Provider of LiveData for the View
     */
    public class LiveDataProvider {

        public LiveData<Bitmap> getBitmap() {
            return bitmapLiveData;
        }

        public LiveData<List<PatternColor>> colors() {
            return colorsLiveData;
        }

        public LiveData<List<Integer>> fabricColors() {
            return fabricExtendedRepository.getDistintcPrimaryColors();
        }
    }
}
