/*
 * Base for API calls whose outcome goes to a TaskCompletionSource. Subclasses put the actual call
 * in doExecute. zaf runs it and turns each kind of failure into a task exception, and zad and zae
 * fail the task directly.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zac;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A {@link zac} that reports its outcome through a {@link TaskCompletionSource}.
 */

public abstract class CompletionSourceApiCall extends zac {
	protected final TaskCompletionSource completionSource;

	public CompletionSourceApiCall(int type, TaskCompletionSource completionSource) {
		super(type);
		this.completionSource = completionSource;
	}

	/**
	 * The implementation of the API method to be executed.
	 */
	public abstract void doExecute(zabq client) throws RemoteException;

	/**
	 * Empty here; subclasses may override it because it is not final.
	 */
	@Override
	public void zag(@NonNull zaad tracker, boolean flag) {
	}

	@Override
	public final void zad(@NonNull Status status) {
		// The status is wrapped in an ApiException. trySetException leaves a task that is already
		// complete unchanged, so later failures are ignored.
		completionSource.trySetException(new ApiException(status));
	}

	@Override
	public final void zae(@NonNull Exception exc) {
		completionSource.trySetException(exc);
	}

	@Override
	public final void zaf(zabq client) throws DeadObjectException {
		// A DeadObjectException fails the task and is then rethrown to the caller. Any other
		// RemoteException or RuntimeException only fails the task and is not propagated.
		try {
			doExecute(client);
		} catch (DeadObjectException e) {
			zad(zai.a(e));
			throw e;
		} catch (RemoteException e) {
			zad(zai.a(e));
		} catch (RuntimeException e) {
			completionSource.trySetException(e);
		}
	}
}
