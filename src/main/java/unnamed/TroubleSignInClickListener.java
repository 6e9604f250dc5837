/*
 * Click handler that reports trouble signing in for a fixed email. The address captured at
 * construction is passed to onTroubleSigningIn on the fragment's f member.
 */
package unnamed;

import android.view.View;

import com.firebase.ui.auth.ui.email.EmailLinkFragment;

public final class TroubleSignInClickListener implements View.OnClickListener {
    public final String email;
    public final EmailLinkFragment fragment;

    public TroubleSignInClickListener(EmailLinkFragment emailLinkFragment, String str) {
        this.fragment = emailLinkFragment;
        this.email = str;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.f.onTroubleSigningIn(this.email);
    }
}
