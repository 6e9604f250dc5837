/*
 * Handles clicks chosen by kind: 0 opens a width dialog for a sash, and any other value toggles
 * password masking on a text field. For a sash, it reads unit-dependent minimum and maximum widths
 * from integer resources, creates a DialogWidth bounded by them, attaches a SashDialogEndListener
 * and shows the dialog. For the password toggle, it flips the transformation method, restores the
 * caret and calls refreshState().
 */
package unnamed;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogSash;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogWidth;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.MinimumMaximum;

public final class SashOrPasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SashOrPasswordClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    DialogSash sash = (DialogSash) this.target;
                    Context context = sash.context;
                    String key = sash.key;
                    // Both limits are looked up with the same key as the dialog, choosing between
                    // the cm and inch resources so they share one unit.
                    int minimumWidth = Unit.getIntegerByUnit(context, key, R.integer.minimal_sashing_width_cm,
                            R.integer.minimal_sashing_width_inch);
                    int maximumWidth = Unit.getIntegerByUnit(sash.context, key, R.integer.maximal_sashing_width_cm,
                            R.integer.maximal_sashing_width_inch);
                    DialogWidth width = new DialogWidth(sash.width, key, new MinimumMaximum(minimumWidth, maximumWidth));
                    width.createDialog(sash.context);
                    width.setOnDialogEndListener(new SashDialogEndListener(sash, width));
                    width.show(sash.context, sash.getTarget());
                    return;
                }
            default:
                {
                    PasswordToggleHelper helper = (PasswordToggleHelper) this.target;
                    TextView textView = helper.textView;
                    // A helper with no text view ignores the click.
                    if (textView != null) {
                        // The caret end is saved before the transformation changes and set again
                        // afterwards; -1, meaning no selection, is not restored.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView currentView = helper.textView;
                        // Masked text becomes plain, and anything else, including no
                        // transformation, becomes masked.
                        if (currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            helper.textView.setTransformationMethod(null);
                        } else {
                            helper.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            helper.textView.setSelection(selectionEnd);
                        }
                        helper.refreshState();
                    }
                    return;
                }
        }
    }
}
