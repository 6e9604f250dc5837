/*
 * Hilt-style base for FabricDetailTabOneFragment: it wraps the fragment's Context so lookups reach
 * the fragment's component, creates the component manager lazily and injects the fragment once.
 * Attaching calls ensureContextWrapper and then inject, which reaches the injector through
 * generatedComponent and componentManager. getContext and onGetLayoutInflater both hand out
 * wrapped contexts, and the view model factory is routed through Hilt's default factories.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase3 extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call and then kept; the activity check in
     * onAttach(Activity) compares against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so that the unlocked null check in componentManager sees a fully published
     * instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read from the base context when the wrapper is created; when true, getContext no longer
     * returns null for a detached fragment.
     */
    public boolean disableGetContextFix;
    /**
     * Set before injecting, so a repeated call from the other onAttach overload or a later attach
     * does not inject again.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, so
        // concurrent first calls create one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity; a different
        // activity means the fragment was retained across hosts, and checkState rejects that with
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null, as a plain Fragment would, unless the fix flag is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the cast; the cast needs this instance to be a
            // FabricDetailTabOneFragment, or it fails at runtime.
            injected = true;
            ((FabricDetailTabOneFragment_GeneratedInjector) generatedComponent())
                    .injectFabricDetailTabOneFragment((FabricDetailTabOneFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapped context, so views inflated by this fragment also
        // resolve through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
