/*
 * Fragment base class that gives Hilt its context wrapper, component manager and view model
 * factory. On either onAttach call, the fragment first creates the context wrapper and then
 * injects itself through the generated component, which is created lazily. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the plain one. Injection happens at
 * most once per instance, guarded by the injected flag.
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
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragmentBase extends FragmentScreen implements GeneratedComponentManagerHolder
{
    /**
     * The field is volatile so the double-checked creation in componentManager publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock;
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public boolean injected;

    public InjectableFragmentBase()
    {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager()
    {
        FragmentComponentManager cachedInstance;

        if (this.componentManagerCache == null) {
            final Object componentLock;
            componentLock = this.componentLock;
            synchronized (componentLock) {
                // A second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = this.createComponentManager();
                }
            }
        }
         cachedInstance = this.componentManagerCache;
        return cachedInstance;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = this.contextWrapper;
        // A fragment reattached to a different activity fails here, because the wrapper from the
        // first attach belongs to the old activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        this.ensureContextWrapper();
        inject();
    }

    /**
     * Creates the wrapper only once; later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        Context ctx;
        // When the base context is null, null is returned unless the context fix is disabled; in
        // that case the wrapper from an earlier attach is still returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            ctx = null;
        } else {
            this.ensureContextWrapper();
            ctx = this.contextWrapper;
        }
        return ctx;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag is set before the injector runs, so a second onAttach does not inject the
     * fields again.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PatternCutFragment_GeneratedInjector) this.generatedComponent()).injectPatternCutFragment(
                    (PatternCutFragment) UnsafeCasts.<InjectableFragmentBase>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with a wrapped context so that views inflated by this fragment
        // can reach the fragment's component.
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(
                FragmentComponentManager.createContextWrapper(original, this));
    }
}
