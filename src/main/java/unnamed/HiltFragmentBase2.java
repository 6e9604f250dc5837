/*
 * Connects a fragment to Hilt injection. On attach it wraps the host context in a component-aware
 * ContextWrapper and then injects the fragment once through the generated AboutFragment injector.
 * The component manager is created lazily with double-checked locking. getContext hands out the
 * wrapper instead of the raw context, inflaters are cloned onto a wrapped context, and the default
 * ViewModel factory is routed through Hilt's fragment factory.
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

import cz.belremex.quiltcat.ui.about.AboutFragment;
import cz.belremex.quiltcat.ui.about.AboutFragment_GeneratedInjector;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.ui.base.BaseViewModelOld;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase2<T extends BaseViewModelOld> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and reused afterwards; getContext returns it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read when the wrapper is built; when true, getContext still returns the wrapper after the
     * fragment's own context has become null.
     */
    public boolean contextFixDisabled;
    /**
     * volatile, so the unlocked null check in componentManager sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Keeps inject to a single run, even though onAttach can run more than once.
     */
    public boolean injected = false;

    // Default constructor for use with default Fragment instantiation.
    public HiltFragmentBase2() {
        super();
    }

    public HiltFragmentBase2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach is allowed only to the same activity the existing wrapper was built for;
        // otherwise Preconditions throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper, so the context captured then is kept from that
        // point on.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Creates the component manager for this fragment
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Get the ComponentManager
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops a racing thread from creating a second one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new Hilt context, so views inflated for this fragment
        // resolve against the fragment's component.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports null as usual; with it disabled, the
        // wrapper is returned anyway.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a repeat onAttach leaves existing injections
        // untouched.
        if (!injected) {
            injected = true;
            ((AboutFragment_GeneratedInjector) generatedComponent())
                    .injectAboutFragment(UnsafeCasts.<AboutFragment>unsafeCast(this));
        }
    }
}
