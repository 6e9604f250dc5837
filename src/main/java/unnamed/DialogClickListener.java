/*
 * Click handler shared by two screens, with the type code choosing the branch. Code 0 returns a
 * DialogSash result built from 0 and dismisses the dialog. Any other code pops the back stack of
 * the confirmation-code fragment's activity.
 */
package unnamed;

import android.view.View;

import com.firebase.ui.auth.ui.phone.SubmitConfirmationCodeFragment;

import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogSash;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DialogSash dialogSash = (DialogSash) this.target;
                DialogSash.Return result = new DialogSash.Return(0);
                // The result is delivered before dismiss, while the dialog still exists.
                dialogSash.returnValue(result);
                dialogSash.dismiss();
                return;
            default:
                SubmitConfirmationCodeFragment submitConfirmationCodeFragment =
                        (SubmitConfirmationCodeFragment) this.target;
                submitConfirmationCodeFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
        }
    }
}
