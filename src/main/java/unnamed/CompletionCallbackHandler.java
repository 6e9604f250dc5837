package unnamed;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;
import com.firebase.ui.auth.viewmodel.idp.LinkingSocialProviderResponseHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBase;

/**
 * Handles either the completion of a social provider linking task
 * or the result of the block placement dialog.
 */
public final class CompletionCallbackHandler implements OnCompleteListener, DialogBase.OnDialogEndListener {
    /**
     * For auth completion, target must be a LinkingSocialProviderResponseHandler and extra an
     * IdpResponse. For the dialog, they must be MenuBarDialogs and MenuBarItem. A wrong pairing
     * throws ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public CompletionCallbackHandler(final Object source, final Object extra) {
        this.target = source;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task taskAuth) {
        SignInViewModelBase handler = (LinkingSocialProviderResponseHandler) target;
        // On success the auth result is passed on together with the provider response. On failure
        // a failure resource carrying the task's exception is posted.
        if (taskAuth.isSuccessful()) {
            AuthResult result = (AuthResult) taskAuth.getResult();
            handler.handleSuccess((IdpResponse) extra, result);
        } else {
            handler.setResult(Resource.forFailure(taskAuth.getException()));
        }
    }

    @Override
    public void onDialogEnd(Object result) {
        final Integer value = (Integer) result;
        final QuiltDesignerFragment.MenuBarDialogs target = (QuiltDesignerFragment.MenuBarDialogs) this.target;
        // A null result leaves the block placement unchanged, but the menu dialog is still closed.
        if (value != null) {
            target.this$0.viewModel.Edit.setBlockPlacement(value);
        }
        ((MenuBarItem) extra).closeDialog();
    }

}
