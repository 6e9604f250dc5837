/*
 * Saves the block editor's pieces as a pattern. It turns the pieces into patches to get counts and
 * a hash, builds a JsonPattern with one JsonPatch per piece, and then either inserts a new
 * PatternTable or updates the existing one. It then replaces the pattern's colour-to-fabric
 * mapping, queues a worker to render the pattern image, invalidates the cached image and posts the
 * finish callback through runOnUiThread. All of this reads and changes state held on the
 * BlockEditorViewModel.
 */
package unnamed;

import android.app.Activity;

import androidx.work.WorkManager;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonColor;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.workers.CreatePatternImageWorker;
import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;
import cz.belremex.quiltcat.ui.patterneditor2.QxTransformations;
import cz.belremex.quiltcat.ui.patterneditor2.QxUtilities;
import cz.belremex.quiltcat.utility.ColorUtility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

/**
 * Task to save block to database
 */
public final class SaveBlockRunnable implements Runnable {
    /**
     * Supplies the BlockEditorViewModel whose fields are read and updated.
     */
    public final BlockEditorViewModel.ActionHandler actionHandler;
    public final Activity activity;
    /**
     * Optional; when null, no completion callback runs.
     */
    public final Runnable onFinished;

    public SaveBlockRunnable(final BlockEditorViewModel.ActionHandler actionHandler, final Activity activity, final Runnable onFinished) {
        this.actionHandler = actionHandler;
        this.activity = activity;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {
        BlockEditorViewModel model = actionHandler.viewModel;
        Timber.d("saveBlockAsync");
        // gridId and editorPieces must be set; if either is null, NullPointerException is thrown
        // before anything is saved.
        Preconditions.checkNotNull(model.gridId);
        Preconditions.checkNotNull(model.editorPieces);
        // An empty piece list only logs a warning: nothing is saved, no worker is queued and
        // onFinished is not called.
        if (model.editorPieces.isEmpty()) {
            Timber.w("saveBlockAsync: editorPieceList is empty");
        } else {
            // Both editor dimensions must be positive, otherwise IllegalStateException is thrown.
            Preconditions.checkState(model.editorWidth > 0 && model.editorHeight > 0, "Editor size is not set");
            ArrayList<Patch> patches = new ArrayList<>();
            for (EditorPiece piece : model.editorPieces) {
                // A piece that fails to convert is reported to Crashlytics and left out of the
                // patches, so the counts and hash skip it; the later loop still gives it a
                // JsonPatch.
                try {
                    patches.add(Patch.builder().polygon(piece.getUnifiedPolygon())
                            .color(QxTransformations.toFillColor(piece.getColor())).group(piece.getGroup()).build());
                } catch (QuiltcatException e) {
                    QxFirebaseCrashlytics.recordException(e, piece.toString());
                }
            }
            Timber.d(patches.toString());
            JsonPattern.Builder2 builder = JsonPattern.builder();
            PatternTable patternTable = model.patternTable;
            // An existing pattern keeps its id and name, while a new one gets a freshly created id
            // and an empty name.
            if (patternTable != null) {
                builder.idPattern(patternTable.getIdPattern()).name(model.patternTable.getName());
            } else {
                builder.idPattern(QxUtilities.createIdPattern()).name("");
            }
            // The counts and the hash are computed from the converted patches, not from the raw
            // pieces.
            int numberOfPatches = QxUtilities.getNumberOfPatches(patches);
            int numberOfColors = QxUtilities.getNumberOfColors(patches);
            int numberOfGroups = QxUtilities.getNumberOfGroups(patches);
            Timber.d("saveBlockAsync: numberOfPatches %d", numberOfPatches);
            Timber.d("saveBlockAsync: numberOfColors %d", numberOfColors);
            Timber.d("saveBlockAsync: numberOfGroups %d", numberOfGroups);
            JsonPattern.Builder2 patternBuilder = builder.idGrid(model.gridId).hash(QxUtilities.createPatternHash(patches))
                    .numberOfPatches(numberOfPatches).numberOfColors(numberOfColors).numberOfGroups(numberOfGroups);
            ArrayList<JsonPatch> jsonPatches = new ArrayList<>();
            // One JsonPatch per editor piece, holding its polygon coordinates, hex colour, draw
            // order and group.
            for (EditorPiece piece : model.editorPieces) {
                JsonPatch patch = new JsonPatch();
                patch.setCoordinates(QxTransformations.listSimplePolygon2DtoJsonCoordinates(piece.getUnifiedPolygon()));
                String colorHex = ColorUtility.colorIntToColorHex(piece.getColor());
                patch.setColor(new JsonColor(colorHex));
                patch.setOrder(piece.getOrder());
                patch.setGroup(piece.getGroup());
                jsonPatches.add(patch);
            }
            patternBuilder.patches(jsonPatches);
            JsonPattern pattern = builder.build();
            PatternTable currentTable = model.patternTable;
            String idPattern;
            // With no table yet, a new row is inserted with product id 0 and marked valid, and a
            // creation event is logged.
            if (currentTable == null) {
                PatternTable newTable = PatternTable.builder().jsonPattern(pattern).idProdukt(0).valid(true).build();
                model.patternRepository.insert(newTable);
                idPattern = newTable.getIdPattern();
                model.analytics.logCreatePattern(pattern.getIdGrid(), pattern.getNumberOfColors(), pattern.getPatches().size());
            } else {
                // For an existing row, the name, counts, JSON, hash, change date and change flag
                // are copied onto the cached table before it is updated.
                Preconditions.checkNotNull(currentTable);
                int patternColors = pattern.getNumberOfColors();
                int patternPatches = pattern.getNumberOfPatches();
                int pieces = pattern.getPatches().size();
                model.patternTable.setName(pattern.getName());
                model.patternTable.setPieces(pieces);
                model.patternTable.setColors(patternColors);
                model.patternTable.setPatches(patternPatches);
                model.patternTable.setJson(pattern.toJson(false));
                model.patternTable.setHash(pattern.getHash());
                model.patternTable.setDatumZmeny(new Date());
                model.patternTable.setChange(true);
                // Exactly one updated row is expected; any other count throws and skips the
                // mapping, image and callback steps.
                if (model.patternRepository.update(model.patternTable) != 1) {
                    throw new IllegalStateException("Update pattern failed");
                }
                Timber.d("saveBlockAsync: update block %s", model.patternTable.getIdPattern());
                idPattern = model.patternTable.getIdPattern();
                model.analytics.logUpdatePattern(pattern.getIdGrid(), pattern.getNumberOfColors(), pattern.getPatches().size());
            }
            PatternColorVariationTable colorVariation = model.colorVariationTable;
            HashMap colorMapping = model.fabricIdByColor;
            // Any failure while saving the colour mapping is logged and swallowed, so the image
            // work and the callback still run.
            try {
                Timber.d("saveColorMapping: %s", idPattern);
                // An empty mapping deletes the existing colour variation, if there is one;
                // otherwise nothing is written.
                if (colorMapping.isEmpty()) {
                    Timber.w("saveColorMapping: mapping is empty");
                    if (colorVariation != null) {
                        model.colorVariationRepository.delete(colorVariation);
                        Timber.d("saveColorMapping: delete variant %s", colorVariation.getIdPatternColorVariation());
                    }
                } else {
                    long variationId;
                    if (colorVariation != null) {
                        // Replace the existing mapping of the variant
                        Long idPatternColorVariation = colorVariation.getIdPatternColorVariation();
                        // Unboxing: a null id throws NullPointerException here, which the outer
                        // handler logs.
                        variationId = idPatternColorVariation;
                        Timber.d("saveColorMapping: delete mapping %s", idPatternColorVariation);
                        // The number of mapping rows is logged before and after the delete to show
                        // that it happened.
                        Timber.d("saveColorMapping: pred smazanim %d",
                                model.colorVariationRepository.getMapping(idPatternColorVariation).size());
                        Timber.d("saveColorMapping: delete mapping %s", idPatternColorVariation);
                        model.colorVariationRepository.deleteMapping(variationId);
                        Timber.d("saveColorMapping: po smazani %d",
                                model.colorVariationRepository.getMapping(idPatternColorVariation).size());
                    } else {
                        // With no variation yet, one is inserted for the saved pattern id, and the
                        // generated id is set on the new object.
                        PatternColorVariationTable newVariation = PatternColorVariationTable.builder().idPattern(idPattern)
                                .build();
                        Long insertedId = model.colorVariationRepository.insert(newVariation);
                        variationId = insertedId;
                        newVariation.setIdPatternColorVariation(insertedId);
                        Timber.d("saveColorMapping: create variant %s", insertedId);
                    }
                    // Each entry becomes one row: its colour int key is converted to hex and its
                    // value is the fabric id. A failing entry is logged, and the remaining entries
                    // are still inserted.
                    Iterator iterator = colorMapping.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        try {
                            PatternColorToFabricTable mapping = PatternColorToFabricTable.builder()
                                    .idPatternColorVariation(variationId).idFabric((Long) entry.getValue())
                                    .hexColor(ColorUtility.colorIntToColorHex((Integer) entry.getKey())).build();
                            Timber.d("saveColorMapping: insert mapping %s", mapping);
                            model.colorVariationRepository.insert(mapping);
                        } catch (Exception e) {
                            Timber.e(e, "saveColorMapping: %s", entry);
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "saveColorMapping");
            }
            Activity activity = this.activity;
            // The image worker is queued by pattern id for both new and updated patterns.
            WorkManager.getInstance(activity).enqueue(CreatePatternImageWorker.createOneTimeWorkRequest(idPattern));
            model.patternRepository.invalidatePicasso(idPattern);
            Runnable onFinished = this.onFinished;
            // onFinished runs on the UI thread, after every saving step has finished.
            if (onFinished != null) {
                activity.runOnUiThread(onFinished);
            }
        }
    }
}
