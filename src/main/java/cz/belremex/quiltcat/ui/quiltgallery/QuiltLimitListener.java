/*
 * Receives the outcome of the quilt limit check started by QuiltGalleryFragment. On failure it
 * shows a snackbar with a subscribe action; on success it opens the quilt designer. Both paths
 * first ask the task whether its fragment is still valid, and both record any exception instead of
 * letting it escape.
 */
package cz.belremex.quiltcat.ui.quiltgallery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.limits.LimitResult;
import cz.belremex.quiltcat.app.limits.OnCheckLimitCompleteListener;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import unnamed.SubscribeClickListener;

public final class QuiltLimitListener extends OnCheckLimitCompleteListener
{
    /**
     * The listener reaches the fragment only through the task and never holds the fragment itself.
     */
    public final QuiltGalleryFragment.LimitCheckTask task;

    public QuiltLimitListener(final @NonNull QuiltGalleryFragment.LimitCheckTask task) {
        super();
        this.task = task;
    }

    @Override public final void onFailure(@NonNull final Activity activity, @NonNull final LimitResult result) {
        if (task.isValidFragment()) {
            try {
                // Snackbar.make throws if it finds no suitable parent view, for example when the
                // view is null; the catch below records that.
                QuiltGalleryFragment fragment = task.getFragment();
                // Show Snackbar
                Snackbar.make(fragment.getView(), R.string.only_subscriber_can_add_more, Snackbar.LENGTH_LONG)
                        .setAction(R.string.subscribe, new SubscribeClickListener(this))
                        .show();
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
        }
    }

    @Override public final void onSuccess(@NonNull final LimitResult result) {
        if (!task.isValidFragment()) {
            return;
        }

        try {
            Bundle bundle = new Bundle();

            View fragmentView = task.getFragment().requireView();
            NavController navController = Navigation.findNavController(fragmentView);
            Preconditions.checkNotNull(navController);
            // The bundle is empty, so the designer receives no QUILTID here, unlike when an
            // existing quilt is tapped.
            navController.navigate(R.id.action_quiltgalleryFragment_to_quiltDesignerFragment, bundle);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }
}
