/*
 * Failure handler for sign-in tasks, shared by two view models, with the type code choosing the
 * branch. Code 0 serves email/password sign-in. There, a user-collision error either merges an
 * email credential, when an anonymous account can be upgraded, or looks up the top provider for
 * the email; any other error becomes a failure result. Any other code serves a generic
 * identity-provider flow. There, a non-collision error becomes a failure result, and a collision
 * fetches the sorted providers for the colliding email, then passes them to
 * LinkProviderSuccessListener.
 */
package unnamed;

import android.util.Log;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.remote.GenericIdpSignInHandler;
import com.firebase.ui.auth.util.data.AuthOperationManager;
import com.firebase.ui.auth.util.data.ProviderUtils;
import com.firebase.ui.auth.viewmodel.OperableViewModel;
import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;

public final class AuthFailureListener implements OnFailureListener {
    /**
     * Holds the email for code 0 and the FlowParameters for other codes.
     */
    public final Object data;
    /**
     * Holds the password for code 0 and the OAuthProvider for other codes.
     */
    public final Object extra;
    /**
     * Holds the AuthOperationManager for code 0 and the FirebaseAuth for other codes.
     */
    public final Object manager;
    public final int type;
    public final OperableViewModel viewModel;

    public AuthFailureListener(OperableViewModel operableViewModel, Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.viewModel = operableViewModel;
        this.manager = obj;
        this.data = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 0:
                EmailProviderResponseHandler emailProviderResponseHandler = (EmailProviderResponseHandler) this.viewModel;
                Object password = this.extra;
                Object operationManager = this.manager;
                Object email = this.data;
                if (exc instanceof FirebaseAuthUserCollisionException) {
                    // Without an anonymous upgrade, the provider that owns the email is looked up;
                    // a lookup failure is routed to OwnerCallbackBridge.
                    if (!((AuthOperationManager) operationManager).canUpgradeAnonymous(emailProviderResponseHandler.getAuth(), emailProviderResponseHandler.getArguments())) {
                        Log.w("EmailProviderResponseHa", "Got a collision error during a non-upgrade flow", exc);
                        ProviderUtils.fetchTopProvider(emailProviderResponseHandler.getAuth(), emailProviderResponseHandler.getArguments(), (String) email).addOnSuccessListener(emailProviderResponseHandler.new a((String) email)).addOnFailureListener(new OwnerCallbackBridge(emailProviderResponseHandler));
                        return;
                    }
                    // With an upgrade possible, the credential is rebuilt from the stored email
                    // and password and goes to the merge-failure path instead of a plain failure
                    // result.
                    emailProviderResponseHandler.handleMergeFailure(EmailAuthProvider.getCredential((String) email, (String) password));
                    return;
                }
                emailProviderResponseHandler.setResult(Resource.forFailure(exc));
                return;
            default:
                GenericIdpSignInHandler genericIdpSignInHandler = (GenericIdpSignInHandler) this.viewModel;
                Object provider = this.extra;
                Object auth = this.manager;
                Object flowParameters = this.data;
                if (!(exc instanceof FirebaseAuthUserCollisionException)) {
                    genericIdpSignInHandler.setResult(Resource.forFailure(exc));
                    return;
                }
                FirebaseAuthUserCollisionException firebaseAuthUserCollisionException = (FirebaseAuthUserCollisionException) exc;
                // The exception's email and updated credential are forwarded with the provider to
                // the success listener; this chain adds no failure listener.
                ProviderUtils.fetchSortedProviders((FirebaseAuth) auth, (FlowParameters) flowParameters, firebaseAuthUserCollisionException.getEmail()).addOnSuccessListener(new LinkProviderSuccessListener(genericIdpSignInHandler, (OAuthProvider) provider, firebaseAuthUserCollisionException.getUpdatedCredential(), firebaseAuthUserCollisionException.getEmail()));
                return;
        }
    }
}
