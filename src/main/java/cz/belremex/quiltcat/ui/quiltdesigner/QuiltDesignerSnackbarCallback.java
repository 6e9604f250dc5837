/*
 * Deletes the designer's current quilt and opens the quilt gallery once the Snackbar goes away,
 * unless the owner has an undo pending; any exception from deleting or navigating is sent to
 * Crashlytics instead of being thrown.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

/**
 * Po zavreni snackbaru bez vraceni smaze quilt a prejde do galerie.
 */
public final class QuiltDesignerSnackbarCallback extends Snackbar.Callback {
    /**
     * The menu provider whose undoPending flag decides whether deletion happens, and whose
     * fragment supplies the view model and the view for navigation.
     */
    public final QuiltDesignerFragment.QuiltDesignerMenuProvider owner;

    public QuiltDesignerSnackbarCallback(QuiltDesignerFragment.QuiltDesignerMenuProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed(Snackbar transientBottomBar, int event) {
        // The dismiss event code is ignored, so undoPending must already be true when the bar
        // closes for an undo to stop the deletion.
        if (!owner.undoPending) {
            try {
                //Preklop obrazovku a smaz aktualni quilt
                QuiltDesignerViewModel.Edit edit = owner.fragment.viewModel.Edit;
                edit.deleteQuilt();
                // deleteQuilt only starts a background thread, so navigation begins without
                // waiting for the delete; requireView throws if the fragment has no view, and the
                // catch below records that.
                NavController navController = Navigation.findNavController(owner.fragment.requireView());
                navController.navigate(R.id.quiltgalleryFragment);

            } catch (Exception ex) {
                QxFirebaseCrashlytics.recordException(ex);
            }
        }
    }
}
