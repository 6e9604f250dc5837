/*
 * Click listener whose kind selects what a tap does to its untyped target. Only kind 2 is handled:
 * it casts the target to DialogFragment and dismisses it.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Kind 2: a tap closes the dialog (target).
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogDismissClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((DialogFragment) target).dismiss();
                return;
            default:
                // Any other kind throws only when a tap arrives, not when the listener is built.
                throw new IllegalStateException("DialogDismissClickListener kind " + kind);
        }
    }
}
