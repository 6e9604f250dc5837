/*
 * Shows at most one bottom-anchored panel view at a time inside a given FrameLayout and tracks it
 * in openedDialog. openDialog adds and animates the view but throws while another one is tracked,
 * so callers close the current one first, for example with closeOpenedDialog().openDialog(context,
 * view).
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;

public class Dialogs {
    public final FrameLayout container;
    public View openedDialog = null;

    public Dialogs(@NonNull FrameLayout container2) {
        this.container = container2;
    }

    public synchronized void closeDialog(@NonNull View dialog) {
        dialog.getId();
        if (dialog == this.openedDialog) {
            this.openedDialog = null;
        }
        // The view is removed even when it is not the tracked one, so this also clears untracked
        // panels.
        this.container.removeView(dialog);
    }

    @NonNull
    public Dialogs closeOpenedDialog() {
        if (this.openedDialog != null) {
            closeDialog(this.openedDialog);
            this.openedDialog = null;
        }
        return this;
    }

    @Nullable
    public View getOpenedDialog() {
        return this.openedDialog;
    }

    public void openDialog(Context context, @NonNull View dialog) {
        if (this.openedDialog != null) {
            throw new IllegalStateException("je otevreny dialog");
        }
        this.openedDialog = dialog;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; gravity 80 is Gravity.BOTTOM,
        // which pins the panel to the bottom edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = 80;
        this.container.addView(dialog, params);
        dialog.bringToFront();
        this.container.invalidate();
        dialog.startAnimation(AnimationUtils.loadAnimation(context, R.anim.vysunout_nahoru));
    }
}
