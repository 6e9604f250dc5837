/*
 * Handles clicks for two targets, chosen by kind. Kind 0 makes a DialogPlacement return 1, while
 * any other kind resends the phone verification code from a SubmitConfirmationCodeFragment and
 * restarts its resend countdown.
 */
package unnamed;

import android.view.View;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.ui.phone.SubmitConfirmationCodeFragment;

import java.util.concurrent.TimeUnit;

import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogPlacement;

public final class DialogOrResendClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogOrResendClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DialogPlacement placement = (DialogPlacement) target;
                placement.returnValue(1);
                break;
            // Every kind other than 0 falls here, so target must then be a
            // SubmitConfirmationCodeFragment or the cast throws ClassCastException.
            default:
                SubmitConfirmationCodeFragment fragment = (SubmitConfirmationCodeFragment) target;
                // Resend code
                fragment.d.verifyPhoneNumber(fragment.requireActivity(), fragment.e, true);
                // Disable button
                fragment.h.setVisibility(View.GONE);
                fragment.i.setVisibility(View.VISIBLE);
                // Update countdown text
                fragment.i.setText(String.format(fragment.getString(R.string.fui_resend_code_in), 60L));
                // The 60 in the text above and the 60 here (60 s = 60000 ms) must be kept equal.
                fragment.k = TimeUnit.SECONDS.toMillis(60L);
                fragment.b.postDelayed(fragment.c, 500L);
                break;
        }
    }
}
