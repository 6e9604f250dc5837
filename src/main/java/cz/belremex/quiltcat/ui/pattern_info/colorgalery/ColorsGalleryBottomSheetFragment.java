/*
 * Bottom sheet that reuses the fabric picker dialog. It turns the picked fabric into a fragment
 * result for whichever fragment opened it.
 */
package cz.belremex.quiltcat.ui.pattern_info.colorgalery;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;
import cz.belremex.quiltcat.utility.ColorUtility;

/**
 * Sheet of the stash's primary colours and their fabrics for one colour of a pattern variant. The
 * choice goes back as the fragment result "onColorSelected": "selectedItem" is the fabric id, or
 * {@link ColorUtility#noColorId} for no fabric, and "position" the pattern colour from the
 * arguments.
 */
public class ColorsGalleryBottomSheetFragment extends SelectFabricBottomSheetDialog implements SelectFabricBottomSheetDialog.OnSelectedFabricListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers itself, so every pick made in the base dialog reaches onFabricSelected.
        setOnFabricSelectedListener(this);
    }

    @Override
    public void onFabricSelected(@Nullable Long idFabric) {
        Bundle result = new Bundle();
        // A null id becomes noColorId; any other Long is narrowed to an int by intValue.
        result.putInt("selectedItem", idFabric == null ? ColorUtility.noColorId : idFabric.intValue());
        // requireArguments throws when the sheet was shown without arguments; a missing "position"
        // key reads as 0.
        result.putInt("position", requireArguments().getInt("position"));
        // Sent through the parent fragment manager, so the receiver must listen there under
        // "onColorSelected".
        getParentFragmentManager().setFragmentResult("onColorSelected", result);
    }
}
