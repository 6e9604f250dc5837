/*
 * A runnable whose kind picks one of two actions on the target: focusing a View, or calling b on a
 * confirmation code fragment.
 */
package unnamed;

import android.view.View;

import com.firebase.ui.auth.ui.phone.SubmitConfirmationCodeFragment;

public final class FocusOrRetryRunnable implements Runnable {
    public FocusOrRetryRunnable(Object $target, int $kind) {
        kind = $kind;
        target = $target;
    }
    public final int kind;
    public final Object target;
    
        @Override
    public final void run() {
        // Kind 0 needs a View target; any other kind needs a SubmitConfirmationCodeFragment, or
        // the cast throws ClassCastException.
        switch (kind) {
            case 0 :
                ((View) target).requestFocus();
                break;
            default :
                ((SubmitConfirmationCodeFragment) target).b();
                return;
        }
    }
}
