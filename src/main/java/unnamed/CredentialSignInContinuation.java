/*
 * Continues a credential lookup task by turning the retrieved credential into a sign-in task. A
 * credential without a password gets a silent sign-in: the stored sign-in options are rebuilt with
 * the credential id as account name, and the result is chained through a SharedCallback bound to
 * the AuthUI. Otherwise the id and password are passed to signInWithEmailAndPassword on the
 * AuthUI's b member.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class CredentialSignInContinuation implements Continuation {
    public final AuthUI authUI;
    public final Context context;
    public final GoogleSignInOptions signInOptions;

    public CredentialSignInContinuation(AuthUI authUI2, Context context2, GoogleSignInOptions googleSignInOptions) {
        this.authUI = authUI2;
        this.context = context2;
        this.signInOptions = googleSignInOptions;
    }

    @Override
    public final Object then(Task task) {
        AuthUI authUI = this.authUI;
        // getResult throws if the lookup task failed, so that failure becomes the failure of the
        // continuation's task.
        Credential credential = ((CredentialRequestResponse) task.getResult()).getCredential();
        String id = credential.getId();
        String password = credential.getPassword();
        Task signInTask;
        // TextUtils.isEmpty treats both null and "" as empty, so a credential with no stored
        // password takes the silent-sign-in branch.
        if (TextUtils.isEmpty(password)) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(this.signInOptions).setAccountName(id).build();
            signInTask = GoogleSignIn.getClient(this.context, options).silentSignIn().continueWithTask(new SharedCallback(authUI));
        } else {
            signInTask = authUI.b.signInWithEmailAndPassword(id, password);
        }
        return signInTask;
    }
}
