/*
 * When a transition starts, the window's decor view background is cleared by applying a CLEAR
 * blend-mode color filter to its drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import java.lang.ref.WeakReference;

public final class WindowTransitionListener extends SimpleTransitionListener {
	public final Window window;

	public WindowTransitionListener(Window window) {
		this.window = window;
	}

	@Override public final void onTransitionStart(Transition transition) {
		WeakReference<View> viewRef = MaterialContainerTransformSharedElementCallback.f;
		Drawable drawable = window.getDecorView().getBackground();
		// A window without a background is left alone. mutate comes first so the filter changes
		// this drawable instance rather than state shared with other drawables from the same
		// resource.
		if (drawable != null) {
			drawable.mutate().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0,
					BlendModeCompat.CLEAR));
		}
	}
}
