/*
 * Bridges a module install reply to a Task. zad hands the status and response to TaskUtil, which
 * sets the response as the result when the status is successful and an ApiException otherwise.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleInstallCallback extends zaa {
	public final TaskCompletionSource completionSource;

	public ModuleInstallCallback(TaskCompletionSource completionSource) {
		this.completionSource = completionSource;
	}

	@Override public final void zad(Status status, @Nullable ModuleInstallResponse response) {
		TaskUtil.trySetResultOrApiException(status, response, completionSource);
	}
}
