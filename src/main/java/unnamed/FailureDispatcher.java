/*
 * One failure listener serves three kinds of receiver, chosen by the type code given at
 * construction. Type 0 treats the target as a token completion listener. Type 1 and any other
 * value treat it as a sign-in handler that publishes a failure Resource. The target must match the
 * type, or the cast throws ClassCastException when a failure arrives.
 */
package unnamed;

import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.remote.GenericIdpAnonymousUpgradeLinkingHandler;
import com.firebase.ui.auth.viewmodel.OperableViewModel;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

public final class FailureDispatcher implements OnFailureListener {
    public final int type;
    public final Object target;

    public FailureDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 0:
                TokenProvider.GetTokenCompletionListener getTokenCompletionListener = (TokenProvider.GetTokenCompletionListener) this.target;
                // An unavailable API or no signed-in user is reported to the token listener as
                // success with a null token instead of an error. Any other exception is passed on
                // as its message only.
                if ((exc instanceof FirebaseApiNotAvailableException) || (exc instanceof FirebaseNoSignedInUserException)) {
                    getTokenCompletionListener.onSuccess((String) null);
                    return;
                } else {
                    getTokenCompletionListener.onError(exc.getMessage());
                    return;
                }
            case 1:
                SignInViewModelBase signInHandler = (EmailLinkSignInHandler) this.target;
                signInHandler.setResult(Resource.forFailure(exc));
                return;
            // Every type other than 0 or 1, for example 2, lands here.
            default:
                OperableViewModel linkingHandler = (GenericIdpAnonymousUpgradeLinkingHandler) this.target;
                linkingHandler.setResult(Resource.forFailure(exc));
                return;
        }
    }
}
