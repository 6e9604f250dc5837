/*
 * Receives a successful task result that is a list of provider ids and chooses how the generic
 * identity-provider sign-in handler continues. The result is either a failure, a hand-off of the
 * stored credential to the merge-failure path, or a recoverable collision error that carries the
 * provider id, email and credential.
 */
package unnamed;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.FirebaseUiUserCollisionException;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.remote.GenericIdpSignInHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.OAuthProvider;

import java.util.List;

public final class LinkProviderSuccessListener implements OnSuccessListener {
  public final GenericIdpSignInHandler handler;
  public final OAuthProvider provider;
  public final AuthCredential credential;
  public final String email;

  public LinkProviderSuccessListener(
      GenericIdpSignInHandler handler, OAuthProvider provider, AuthCredential credential, String email) {
    this.handler = handler;
    this.provider = provider;
    this.credential = credential;
    this.email = email;
  }

  @Override
  public final void onSuccess(Object obj) {
    List list = (List) obj;
    // An empty list ends the flow with a FirebaseUiException with code 3.
    if (list.isEmpty()) {
      handler.setResult(Resource.forFailure(new FirebaseUiException(3,
              "Unable to complete the linkingflow - the user is using unsupported providers.")));
    } else if (list.contains(provider.getProviderId())) {
      handler.handleMergeFailure(credential);
    } else {
      // Otherwise the collision exception with code 13 carries the provider id, email and
      // credential, so whoever receives the failure has what it needs to recover.
      handler.setResult(Resource.forFailure(
              new FirebaseUiUserCollisionException(13, "Recoverable error.",
                  provider.getProviderId(), email, credential)));
    }
  }
}
