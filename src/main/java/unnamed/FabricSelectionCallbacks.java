/*
 * Wraps a single target object and serves two callback interfaces, casting the target to whichever
 * type each callback needs. So an instance only works for callbacks matching the type of its
 * target.
 */
package unnamed;

import android.widget.Toast;

import androidx.core.app.SharedElementCallback;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

import timber.log.Timber;

public final class FabricSelectionCallbacks implements SharedElementCallback.OnSharedElementsReadyListener,
        SelectFabricBottomSheetDialog.OnSelectedFabricListener {
    public FabricSelectionCallbacks(Object $target) {
        target = $target;
    }
    public final Object target;
    @Override
    public void onFabricSelected(Long fabricId) {
        // A target that is not a MenuBarDialogs throws ClassCastException here.
        QuiltDesignerFragment.MenuBarDialogs dialogs = (QuiltDesignerFragment.MenuBarDialogs) target;
        // A null id means nothing was chosen, and the callback then does nothing.
        if (fabricId != null) {
            Timber.d("Vybrana latka %d", fabricId);
            QuiltDesignerFragment fragment = dialogs.fragment;
            fragment.viewModel.Edit.setSelectedPiecesToFabric(fabricId);
            // Duration 0 is Toast.LENGTH_SHORT; the toast is followed by an analytics event.
            Toast.makeText(fragment.requireContext(), R.string.fabric_selected, 0).show();
            fragment.analytics.logSelectFabric();
        }
    }
    @Override
    public void onSharedElementsReady() {
        ((android.app.SharedElementCallback.OnSharedElementsReadyListener) target).onSharedElementsReady();
    }
}
