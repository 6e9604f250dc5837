/*
 * Runs once the save limit allows saving a quilt. It clears the piece selection and prepares the
 * quilt-name dialog view, prefilled with the current name when one exists. It then hands that view
 * to the async-task holder to show after a short delay.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.limits.LimitResult;
import cz.belremex.quiltcat.app.limits.OnCheckLimitCompleteListener;

import timber.log.Timber;

public final class QuiltSaveDialogListener extends OnCheckLimitCompleteListener {
	public final QuiltDesignerFragment.AsyncTasks holder;

	public QuiltSaveDialogListener(QuiltDesignerFragment.AsyncTasks h) {
		holder = h;
	}

	/**
	 * limit dovoluje ulozit quilt - zobrazi dialog pro zadani jmena
	 */
	@Override
	public void onSuccess(@NonNull LimitResult result) {
		Timber.d("provedFyzickySaveQuilt");
		QuiltDesignerFragment fragment = holder.fragment;
		fragment.viewModel.Edit.unselectSelected();
		View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_quilt_name, null);
		if (fragment.quiltName != null) {
			TextView nameView = (TextView) view.findViewById(R.id.auto_complete_text_view_quilt_name);
			// Throws NullPointerException if the layout lacks the name field, so a layout change
			// fails here rather than leaving the name blank.
			Preconditions.checkNotNull(nameView);
			nameView.setText(fragment.quiltName);
		}
		fragment.viewModel.Edit.unselectSelected();
		// A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
		// that has one, such as the main thread; the dialog appears 350 ms later.
		new Handler().postDelayed(() -> holder.showSaveQuiltDialog(view), 350L);
	}
}
