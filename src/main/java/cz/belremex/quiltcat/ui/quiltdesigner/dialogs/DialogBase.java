/*
 * Base for dialogs drawn as views inside a FrameLayout rather than as windows. show inflates the
 * subclass view via createDialog, then calls initListeners, adds the view at full width anchored
 * to the bottom, and animates it in. Subclasses report a result of type T through returnValue to
 * the end listener. returnValue does not close the dialog, so the listener must call dismiss, and
 * isShown stays true until it does.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;

import org.jetbrains.annotations.Nullable;

public abstract class DialogBase<T> {
	/**
	 * the frame that represents area where we want draw dialog.
	 * When set indicated the dialog has been already initiated
	 */
	public FrameLayout target;
	public View       dialogView;

	public interface OnDialogEndListener<T> {
		@UiThread
		void onDialogEnd(@Nullable T returnValue);
	}

	@Nullable
	public OnDialogEndListener<T> endListener = null;

	public void setOnDialogEndListener(@Nullable OnDialogEndListener<T> endListener) {
		this.endListener = endListener;
	}

	/**
	 * With no listener set, the value is dropped and only logged.
	 */
	public void returnValue(@Nullable T returnValue) {
		if (this.endListener != null) {
			endListener.onDialogEnd(returnValue);
		} else {
			Log.i("DialogBase", "neni nastaven onDialogEndListener, takze nevracim hodnotu");
		}
	}

	/**
	 * returns view that will be used as new dialog
	 */
	@CheckResult
	public abstract View createDialog(@NonNull final Context context);

	/**
	 * inicializuje onClick na buttonech
	 */
	public abstract void initListeners();

	/**
	 * @return true if dialog is visible
	 */
	public boolean isShown() {
		return dialogView != null;
	}

	/**
	 * vyklada dialog
	 */
	public void show(@NonNull final Context context, @NonNull FrameLayout target) {
		Preconditions.checkNotNull(context);
		Preconditions.checkNotNull(target);

		this.target = target;
		FrameLayout.LayoutParams layoutParams =
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		layoutParams.gravity = Gravity.BOTTOM;

		dialogView = createDialog(context);
		// Must follow createDialog because subclasses look up their buttons in the view, or use
		// fields, that createDialog has just filled.
		initListeners();

		target.addView(dialogView, layoutParams);
		// Brought to front so it draws over earlier children, including another dialog already
		// shown in the same frame.
		dialogView.bringToFront();

		target.invalidate();
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.vysunout_nahoru);
		dialogView.startAnimation(anim);
	}

	public void dismiss() {
		// target doubles as the shown flag here: a second dismiss finds it null and only logs an
		// error instead of throwing.
		if (this.target != null) {
			Preconditions.checkNotNull(target);
			Preconditions.checkNotNull(dialogView, "opakovany dismiss");
			target.removeView(dialogView);
			dialogView = null;
			this.target = null;
		} else {
			Log.e("DialogBase", "dismiss: opakovany dismiss");
		}
	}

	/**
	 * @return null nebo ramec, do ktereho je dialog vlozen
	 */
	public FrameLayout getTarget() {
		return target;
	}
}
