/*
 * Hilt base fragment for FabricStashFragment2. On attach it builds a component context wrapper
 * once and injects the fragment once. After that, getContext returns the wrapper, and every layout
 * inflater is cloned with it. The component manager is created on first use and serves both
 * generatedComponent and inject.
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
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link FabricStashFragment2}.
 */
public abstract class BaseFragment2 extends FragmentScreen implements GeneratedComponentManagerHolder {
    /**
     * Lazily created component manager for this fragment.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Used only while fragmentComponentManager is first being created.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Cached component context for this fragment, returned from {@link #getContext()}.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Set along with the wrapper; until the first attach it stays false, so getContext returns
     * null.
     */
    public boolean contextFixDisabled;
    /**
     * Never cleared, so attaching again does not repeat injection.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(final Context context) {
        // Runs first, so super.getContext already returns the host when the wrapper is made.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking, which relies on the field being volatile so that a fully built
        // manager is seen by other threads.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    // createComponentManager runs at most once per instance, here.
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    @CallSuper
    @MainThread
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity; a retained fragment would keep a
        // wrapper bound to a destroyed activity.
        Preconditions.checkState(
                componentContextWrapper == null
                        || (FragmentComponentManager.findActivity(componentContextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads call inject, and the injected flag keeps injection to a single
        // run.
        inject();
    }

    /**
     * getContext reaches this only with a host context present or the wrapper already built, so
     * super.getContext is never null when the wrapper is first created.
     */
    public final void initContextWrapper() {
        // The wrapper and the fix flag are set once and then reused for the fragment's lifetime.
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Can be overridden; componentManager calls it at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Builds the component manager on the first call.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the context fix is disabled; then the cached
        // wrapper is still returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt view models and hands the rest to the wrapped default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * This is valid only when this instance is a FabricStashFragment2; the cast is not checked.
     */
    public void inject() {
        if (!injected) {
            // Set before the injector call, so a nested call returns without injecting again.
            injected = true;
            ((FabricStashFragment2_GeneratedInjector) generatedComponent())
                    .injectFabricStashFragment2(UnsafeCasts.<FabricStashFragment2>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // Taken from super first, so the clone keeps that inflater's setup and changes only its
        // context.
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component context, so views inflated through it resolve
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
