/*
 * When the task finishes, removes its key from the owner's pendingRequests under the owner's lock
 * and returns the task itself, so the chained result is that same task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RemoveKeyContinuation implements Continuation {
    public final TaskRegistry owner;
    public final String key;

    public RemoveKeyContinuation(TaskRegistry owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object then(Task task) {
        TaskRegistry owner = this.owner;
        String key = this.key;
        synchronized (owner) {
            owner.pendingRequests.remove(key);
            return task;
        }
    }
}
