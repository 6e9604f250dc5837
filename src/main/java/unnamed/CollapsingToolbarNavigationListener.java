/*
 * Reacts to navigation destination changes by handing them to its base class, and overrides a and
 * b to set the toolbar's navigation icon and the collapsing layout's title. The layout and toolbar
 * are reached only through weak references, so the listener does not keep them alive. Once either
 * one has been collected, the next destination change unregisters the listener.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.transition.TransitionManager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.ref.WeakReference;

/**
 * Keeps a {@link CollapsingToolbarLayout} and its {@link Toolbar} in sync with a {@link NavController}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CollapsingToolbarNavigationListener extends androidx.navigation.ui.a {
	/**
	 * Weak references let the views be garbage collected while the listener stays registered with
	 * the controller.
	 */
	public final WeakReference<CollapsingToolbarLayout> layoutRef;
	public final WeakReference<Toolbar> toolbarRef;

	public CollapsingToolbarNavigationListener(
			@NonNull CollapsingToolbarLayout layout,
			@NonNull Toolbar toolbar,
			@NonNull AppBarConfiguration configuration) {

		super(layout.getContext(), configuration);
		layoutRef = new WeakReference<>(layout);
		toolbarRef = new WeakReference<>(toolbar);
	}

	@Override public final void onDestinationChanged(
			@NonNull NavController controller,
			@NonNull NavDestination destination,
			@Nullable Bundle args) {

		CollapsingToolbarLayout layout = layoutRef.get();
		Toolbar toolbar = toolbarRef.get();
		// Both views must still exist. Otherwise the listener removes itself and skips the base
		// handling, so it stops firing for views that are gone.
		if (layout == null || toolbar == null) {
			controller.removeOnDestinationChangedListener(this);
			return;
		}
		super.onDestinationChanged(controller, destination, args);
	}

	/**
	 * Sets the navigation icon and its content description from a string resource. A null drawable
	 * clears the icon. Nothing happens if the toolbar has been collected.
	 */
	@Override public final void a(DrawerArrowDrawable d, @StringRes int n) {
		Toolbar toolbar = toolbarRef.get();
		if (toolbar != null) {
			// A transition on the toolbar is begun only when an existing icon is being cleared,
			// not when an icon is set or replaced.
			boolean animate = d == null && toolbar.getNavigationIcon() != null;
			toolbar.setNavigationIcon(d);
			toolbar.setNavigationContentDescription(n);
			if (animate) TransitionManager.beginDelayedTransition(toolbar);
		}
	}

	/**
	 * Does nothing once the layout has been collected.
	 */
	@Override public final void b(StringBuffer title) {
		CollapsingToolbarLayout layout = layoutRef.get();
		if (layout != null) layout.setTitle(title);
	}
}
