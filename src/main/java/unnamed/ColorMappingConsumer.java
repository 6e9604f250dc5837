/*
 * Used as a Consumer over the stored mappings. Each entry's hex colour is converted to a colour
 * int and mapped to its fabric id in the editor view model's map.
 */
package unnamed;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.utility.ColorUtility;

import java.util.function.Consumer;

import timber.log.Timber;

/**
 * Puts one stored colour-to-fabric mapping into the editor's map.
 */
public final class ColorMappingConsumer implements Consumer<PatternColorToFabricTable> {
    public final BlockEditorViewModel viewModel;

    public ColorMappingConsumer(BlockEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(PatternColorToFabricTable mapping) {
        try {
            viewModel.fabricIdByColor.put(ColorUtility.colorHexToColorInt(mapping.getHexColor()), mapping.getIdFabric());
        } catch (QuiltcatException e) {
            Timber.e(e, "initColorMapping: %s", mapping);
        }
    }
}
