/*
 * Per-entry callback for a colour-to-fabric map; each call inserts one row that links the fixed
 * colour variant to a hex colour and a fabric id.
 */
package unnamed;

import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel;

import java.util.function.BiConsumer;

/**
 * Stores one colour-to-fabric entry of the view model's map as a row of the given variant.
 */
public final class PatternColorVariationUpdater implements BiConsumer<String, Long> {
    public final PatternColorsViewModel model;
    public final long colorVariantId;

    public PatternColorVariationUpdater(PatternColorsViewModel model, long colorVariantId) {
        this.model = model;
        this.colorVariantId = colorVariantId;
    }

    @Override
    public void accept(String hexColor, Long idFabric) {
        // For variant 5, the entry ("#112233", 12) becomes the row (5, "#112233", 12).
        model.patternColorToFabricRepository.insert(new PatternColorToFabricTable(colorVariantId, hexColor, idFabric));
    }
}
