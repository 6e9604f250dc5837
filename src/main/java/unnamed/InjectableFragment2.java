/*
 * Hilt base for the patterns fragment. It lazily creates a component manager, wraps the fragment's
 * context for getContext and layout inflation, and injects the fragment's fields on attach. Both
 * onAttach overloads run ensureContextWrapper before inject. View models default to Hilt's
 * fragment factory layered over the superclass factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.ui.base.FragmentScreen;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link PatternsFragment}: wraps the fragment's context and injects the
 * fragment's dependencies when it is attached.
 */
public abstract class InjectableFragment2 extends FragmentScreen implements GeneratedComponentManagerHolder {
	public ContextWrapper contextWrapper;
	public boolean contextFixDisabled;

	public volatile FragmentComponentManager generatedComponentManager;
	public final Object lock = new Object();
	public boolean injected = false;

	@Override
	public final FragmentComponentManager componentManager() {
		// Uses double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the second check under the lock stops two threads from creating separate
		// managers.
		if (generatedComponentManager == null) {
			synchronized (lock) {
				if (generatedComponentManager == null) {
					generatedComponentManager = createComponentManager();
				}
			}
		}
		return generatedComponentManager;
	}

	/**
	 * Creates a new instance of the manager implementing dagger.hilt.internal.GeneratedComponentManager.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// The wrapper is created only once, so reattaching to a different activity would keep a
		// stale wrapper; this check fails fast instead.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		ensureContextWrapper();
		inject();
	}

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// contextFixDisabled stays false until the first wrap, so a fragment that was never
		// attached returns null here rather than creating a wrapper.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned around a Hilt wrapper, so the views it inflates get that wrapper
		// as their context.
		return layoutInflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		// The flag is set before injecting, so later calls from either onAttach overload inject
		// nothing.
		if (!injected) {
			injected = true;
			PatternsFragment_GeneratedInjector injector = (PatternsFragment_GeneratedInjector) generatedComponent();
			injector.injectPatternsFragment(UnsafeCasts.<PatternsFragment>unsafeCast(this));
		}
	}
}
