/*
 * One observer shared by two fragments, with mode choosing which one it serves. Mode 0 expects a
 * BlockEditorFragment and a SelectionMode value, and updates the selection-mode icon and label,
 * clearing the selection where needed. Any other mode expects a SelectColorBottomSheetDialog and a
 * list of colors, and installs a new horizontal color list. The fragment and value types must
 * match the mode, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.SelectionMode;
import cz.belremex.quiltcat.ui.patterneditor2.select_color.SelectColorBottomSheetDialog;
import cz.belremex.quiltcat.ui.patterneditor2.select_color.SelectedColorForwarder;

import java.util.List;

public final class FragmentValueObserver implements Observer {
    /**
     * 0 selects the selection-mode handler; every other value selects the color-list handler.
     */
    public final int mode;
    public final Fragment fragment;

    public FragmentValueObserver(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                SelectionMode selectionMode = (SelectionMode) o;
                BlockEditorFragment editorFragment = (BlockEditorFragment) fragment;
                switch (selectionMode) {
                    // SINGLE and NONE clear the current selection; MULTIPLE leaves it intact.
                    case SINGLE:
                        editorFragment.binding.iconSelectionMode.setImageResource(R.drawable.selection_single);
                        editorFragment.binding.textSelectionMode.setText(R.string.menu_item_single_selection);
                        editorFragment.viewModel.action.clearSelection();
                        break;
                    case MULTIPLE:
                        editorFragment.binding.iconSelectionMode.setImageResource(R.drawable.selection_multiple);
                        editorFragment.binding.textSelectionMode.setText(R.string.menu_item_mutliple_selection);
                        break;
                    case NONE:
                        editorFragment.viewModel.action.clearSelection();
                        editorFragment.binding.iconSelectionMode.setImageResource(R.drawable.selection_off);
                        editorFragment.binding.textSelectionMode.setText(R.string.menu_item_no_selection);
                        break;
                    // Reached for enum constants not listed above, so a new SelectionMode value
                    // needs its own case here.
                    default:
                        throw new IllegalStateException("Unexpected value: " + selectionMode);
                }
                break;
            default:
                SelectColorBottomSheetDialog dialog = (SelectColorBottomSheetDialog) fragment;
                List colors = (List) o;
                // Each emitted list builds a fresh adapter, which is given a
                // SelectedColorForwarder bound to the dialog.
                SelectColorBottomSheetDialog.ColorAdapter adapter = new SelectColorBottomSheetDialog.ColorAdapter(colors, new SelectedColorForwarder(dialog));
                dialog.binding.recyclerView.setAdapter(adapter);
                // requireContext throws if the dialog is not attached; the horizontal,
                // non-reversed layout manager is replaced on every change.
                LinearLayoutManager layoutManager = new LinearLayoutManager(dialog.requireContext(), LinearLayoutManager.HORIZONTAL, false);
                dialog.binding.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
