/*
 * Handles clicks in the block editor's popup menu. Each of the three recognised items logs an
 * analytics click and sets the editor view model's selection mode to multiple, single or none. It
 * also switches whether every shape reacts to clicks, and it acts only through the fragment given
 * at construction.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.SelectionMode;

public final class BlockEditorMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BlockEditorFragment fragment;

    public BlockEditorMenuListener(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem actualMenuItem) {
        BlockEditorFragment editor = fragment;
        boolean retValue = true;
        int itemId = actualMenuItem.getItemId();
        if (itemId == R.id.menu_item_multiple_selection) {
            editor.analytics.logClickButton(editor.getFragment(), "multiple_selection");
            editor.viewModel.action.setSelectionMode(SelectionMode.MULTIPLE);
            editor.presenter.setEveryShapeClickable(true);
        } else if (itemId == R.id.menu_item_single_selection) {
            editor.analytics.logClickButton(editor.getFragment(), "single_selection");
            editor.viewModel.action.setSelectionMode(SelectionMode.SINGLE);
            editor.presenter.setEveryShapeClickable(true);
        } else if (itemId == R.id.menu_item_no_selection) {
            editor.analytics.logClickButton(editor.getFragment(), "no_selection");
            editor.viewModel.action.setSelectionMode(SelectionMode.NONE);
            // Only the no-selection item turns shape clicks off; both selection modes turn them
            // back on.
            editor.presenter.setEveryShapeClickable(false);
        } else {
            // Returning false for any other item id tells the PopupMenu that this listener did not
            // consume the click.
            retValue = false;
        }
        return retValue;
    }
}
