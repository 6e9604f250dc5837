/*
 * Runs after a preceding task and deletes each given credential through the Play services
 * credentials client. It returns a task that completes once every deletion has finished. When Play
 * services is unavailable it deletes nothing and returns an already completed task with a null
 * result.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.util.GoogleApiUtils;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Continuation} that waits for the preceding task and then deletes the given
 * {@link Credential}s.
 */
public final class CredentialDeleteContinuation implements Continuation {
    public final Context context;
    public final List credentials;

    public CredentialDeleteContinuation(Context context, List credentials) {
        this.context = context;
        this.credentials = credentials;
    }

    @Override
    public final Object then(Task signOutTask) {
        String tag = AuthUI.TAG;
        // getResult rethrows the preceding task's failure, so if that task failed, execution stops
        // here and no credentials are deleted.
        signOutTask.getResult();
        Context context = this.context;
        Task result;
        if (!GoogleApiUtils.isPlayServicesAvailable(context)) {
            Log.w("AuthUI", "Google Play services not available during delete");
            result = Tasks.forResult(null);
        } else {
            CredentialsClient credentialsClient = GoogleApiUtils.getCredentialsClient(context);
            ArrayList deleteTasks = new ArrayList<>();
            for (Credential credential : (List<Credential>) credentials) {
                deleteTasks.add(credentialsClient.delete(credential));
            }
            // whenAll completes once all deletions finish; with an empty credential list it
            // completes at once.
            result = Tasks.whenAll(deleteTasks).continueWith(new DeleteResultContinuation());
        }
        return result;
    }
}
