/*
 * Continues an email-link sign-in task. It first clears the stored email-link data. If sign-in
 * succeeded, it links the held email credential to the signed-in user and merges the profile from
 * the IdpResponse; otherwise the task is returned unchanged.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.remote.ProfileMerger;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.util.data.TaskFailureLogger;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

public final class LinkCredentialContinuation implements Continuation<AuthResult, Task<AuthResult>> {
    public final EmailLinkSignInHandler handler;
    public final EmailLinkPersistenceManager persistence;
    public final AuthCredential credential;
    public final IdpResponse response;

    public LinkCredentialContinuation(EmailLinkSignInHandler handler, EmailLinkPersistenceManager persistence, AuthCredential credential, IdpResponse response) {
        this.handler = handler;
        this.persistence = persistence;
        this.credential = credential;
        this.response = response;
    }

    @Override
    public Task<AuthResult> then(@NonNull Task<AuthResult> task) {
        // Clean up
        Application application = handler.getApplication();
        // Clearing runs before the success check, so the stored data is removed whether sign-in
        // succeeded or not.
        persistence.clearAllData(application);

        if (task.isSuccessful()) {
            AuthCredential emailAuthCredential = credential;
            // Account successfully linked or signed in
            AuthResult result = task.getResult();
            // ProfileMerger runs on the link task. A failure in either step is logged by
            // TaskFailureLogger and still fails the returned task.
            return result.getUser().linkWithCredential(emailAuthCredential).continueWithTask(new ProfileMerger(response)).addOnFailureListener(new TaskFailureLogger("EmailLinkSignInHandler", "linkWithCredential+merge failed."));
        }

        // Returning the unsuccessful task as it is passes its failure or cancellation on.
        return task;
    }
}
