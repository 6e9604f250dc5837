package unnamed;

import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;
import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.google.android.gms.tasks.OnFailureListener;

import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog;

/**
 * The type of owner depends on the callback used. onFailure needs an EmailProviderResponseHandler
 * and onGridSelected a SelectGridBottomSheetDialog. The wrong one throws ClassCastException.
 */
public final class OwnerCallbackBridge implements OnFailureListener, SelectGridBottomSheetDialog.OnGridSelectedListener {
    public final Object owner;

    public OwnerCallbackBridge(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        SignInViewModelBase viewModel = (EmailProviderResponseHandler) this.owner;
        // Throws NullPointerException early if owner is null.
        viewModel.getClass();
        viewModel.setResult(Resource.forFailure(e));
    }

    @Override
    public void onGridSelected(String grid) {
        SelectGridBottomSheetDialog dialog = (SelectGridBottomSheetDialog) this.owner;
        SelectGridBottomSheetDialog.OnGridSelectedListener listener = dialog.gridSelectedListener;
        if (listener != null) {
            listener.onGridSelected(grid);
        }
        // The dialog is dismissed after the listener runs, and also when no listener is set.
        dialog.dismiss();
    }
}
