/*
 * Focus listener whose kind selects the handler for its untyped host. Only kind 1 acts, and only
 * when focus is lost.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment;

/**
 * Focus change of a text field. Kind 1: leaving the fabric's name field stores the new name.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final Object host;
    public final int kind;

    public EditTextFocusListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus and every other kind are ignored. For kind 1 the host must be the
        // first-tab fragment and the view an EditText, or a cast fails.
        if (kind == 1 && !hasFocus) {
            FabricDetailTabOneFragment fragment = (FabricDetailTabOneFragment) host;
            // The whole current text is stored on every loss of focus, even when it is unchanged.
            fragment.sharedViewModel.setName(((EditText) view).getText().toString());
        }
    }
}
