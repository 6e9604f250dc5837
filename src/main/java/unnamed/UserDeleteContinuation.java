package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

/**
 * Deletes the user once the previous task has finished. If that task failed, getResult() rethrows
 * its failure and the user is not deleted.
 */
public final class UserDeleteContinuation implements Continuation {
    public final FirebaseUser user;

    public UserDeleteContinuation(FirebaseUser user) {
        this.user = user;
    }

    @Override
    public final Object then(final Task task) {
        // A failed previous task throws here, so the delete below never starts.
        task.getResult();
        // The delete Task itself is returned, so the caller chains on its completion rather than
        // on this step.
        final Object res = user.delete();
        return res;
    }
}
