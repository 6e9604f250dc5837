/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (not served by any
 * registry). Written for this project from what the app's generated *BindingImpl classes call:
 * it finds the tagged views of a processed layout, keeps the binding's observed values (Observable,
 * LiveData) under weak listeners, and runs executeBindings when a rebind is requested.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.BindingListener;
import unnamed.BindingListenerCreator;

/**
 * Keeps a layout's views in step with observed values: generated bindings register each Observable
 * or LiveData through updateRegistration, a change reaches handleFieldChange, and requestRebind
 * posts runPendingRebind, which calls executePendingBindings and so executeBindings. Unlike the
 * library, this stub has no rebind callbacks and never forwards a rebind to a containing binding.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view -> its binding (the runtime keeps no view tag of its own). */
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    /** Listeners whose binding was collected turn up here and are detached. */
    private static final ReferenceQueue<ViewDataBinding> REFERENCE_QUEUE = new ReferenceQueue<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final BindingListenerCreator CREATE_PROPERTY_LISTENER =
            (binding, localFieldId, queue) -> new PropertySource(binding, localFieldId, queue).listener;

    private static final BindingListenerCreator CREATE_LIVE_DATA_LISTENER =
            (binding, localFieldId, queue) -> new LiveDataSource(binding, localFieldId, queue).listener;

    /**
     * Set on a binding built by an IncludedLayouts entry of another binding; not used by this app's
     * layouts (every sIncludes is null) but kept for the mapBindings signature.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final BindingListener[] mLocalFieldObservers;
    private final Runnable mRebindRunnable = this::runPendingRebind;

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    @Nullable
    private LifecycleOwner mLifecycleOwner;
    @Nullable
    private StartedObserver mStartedObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // A component that is not a DataBindingComponent fails here with a ClassCastException,
        // whereas the library checks it and throws IllegalArgumentException instead.
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new BindingListener[localFieldCount];
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            BINDINGS.put(view, this);
        }
    }

    @Nullable
    static ViewDataBinding getBinding(@Nullable View root) {
        if (root == null) {
            return null;
        }
        synchronized (BINDINGS) {
            return BINDINGS.get(root);
        }
    }

    // ---------------------------------------------------------------- rebinding

    /**
     * Schedules executePendingBindings on the main thread. With a lifecycle owner the pass waits
     * until the owner is started.
     */
    protected void requestRebind() {
        if (!ownerStarted()) {
            return; // StartedObserver runs the pending bindings on ON_START
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The rebind is sent as a plain main-thread Handler post, so it runs as soon as the main
        // looper reaches it. The library on current Android schedules it as a Choreographer frame
        // callback instead, which runs at the next frame.
        MAIN.post(mRebindRunnable);
    }

    private boolean ownerStarted() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void runPendingRebind() {
        synchronized (this) {
            mPendingRebind = false;
        }
        processReferenceQueue();
        // The library's pass also waits until the root view is attached to a window. This stub
        // checks only that the lifecycle owner is started, so a detached root is bound at once.
        if (ownerStarted()) {
            executePendingBindings();
        }
    }

    /**
     * Applies all pending changes to the views now (on the calling thread, which must be the main
     * thread).
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartedObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartedObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        mStartedObserver = null;
        if (lifecycleOwner != null) {
            mStartedObserver = new StartedObserver(this);
            lifecycleOwner.getLifecycle().addObserver(mStartedObserver);
        }
        for (BindingListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    // ---------------------------------------------------------------- observed values

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, CREATE_PROPERTY_LISTENER);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, CREATE_LIVE_DATA_LISTENER);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    /**
     * Points local field localFieldId at observable. Returns true when the target changed.
     */
    protected boolean updateRegistration(int localFieldId, @Nullable Object observable,
            BindingListenerCreator listenerCreator) {
        BindingListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            return listener != null && listener.unregister();
        }
        if (listener == null) {
            processReferenceQueue();
            listener = listenerCreator.createListener(this, localFieldId, REFERENCE_QUEUE);
            mLocalFieldObservers[localFieldId] = listener;
            listener.setLifecycleOwner(mLifecycleOwner);
        } else if (listener.getTarget() == observable) {
            return false;
        }
        listener.setTarget(observable);
        return true;
    }

    /**
     * Called by a BindingListener when its observed value changes.
     */
    public void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // LiveData hands its current value to a new observer at once; executeBindings has
            // just read that value itself.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private static void processReferenceQueue() {
        Reference<? extends ViewDataBinding> ref;
        while ((ref = REFERENCE_QUEUE.poll()) != null) {
            if (ref instanceof BindingListener) {
                ((BindingListener) ref).unregister();
            }
        }
    }

    // ---------------------------------------------------------------- helpers for Impl classes

    protected static int safeUnbox(@Nullable Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static boolean safeUnbox(@Nullable Boolean boxed) {
        return boxed != null && boxed;
    }

    @NonNull
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId, (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the views of a processed layout into an array of numBindings slots: the root
     * (tag "layout/..._0") at 0, a view tagged "binding_N" at N, and views whose id is in
     * viewsWithIds at the slot given there. Included data-binding layouts listed in includes are
     * bound and stored at their slots.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return; // a view bound by a binding of its own
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        int includeParent = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            int underscore = tagString.lastIndexOf('_');
            index = underscore > 0 ? parseIndex(tagString, underscore + 1) : -1;
            if (index < 0) {
                index = 0;
            }
            includeParent = index;
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tagString, BINDING_TAG_PREFIX.length());
            includeParent = index;
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includeParent >= 0 && includes != null && bindInclude(bindingComponent, child,
                    bindings, includes, includeParent)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        Object tag = child.getTag();
        if (layouts == null || !(tag instanceof String)) {
            return false;
        }
        String childTag = (String) tag;
        int slash = childTag.indexOf('/');
        int underscore = childTag.lastIndexOf('_');
        if (!childTag.startsWith("layout") || slash < 0 || underscore <= slash) {
            return false;
        }
        String name = childTag.substring(slash + 1, underscore);
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layouts[k].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(child, includes.layoutIds[parentIndex][k],
                        bindingComponent);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- listeners

    /** Runs the bindings held back while the lifecycle owner was not started. */
    private static class StartedObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartedObserver(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding b = binding.get();
            if (b != null && event == Lifecycle.Event.ON_START) {
                b.executePendingBindings();
            }
        }
    }

    /** Observable values: a property change callback. */
    private static class PropertySource extends Observable.OnPropertyChangedCallback
            implements BindingListener.Source {
        final BindingListener listener;

        PropertySource(ViewDataBinding binding, int localFieldId,
                ReferenceQueue<ViewDataBinding> queue) {
            listener = new BindingListener(binding, localFieldId, this, queue);
        }

        @Override
        public void addListener(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(this);
        }

        @Override
        public void removeListener(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(this);
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == listener.getTarget()) {
                listener.onChange(propertyId);
            }
        }
    }

    /** LiveData values: observed only while a lifecycle owner is set, under that owner. */
    private static class LiveDataSource implements Observer<Object>, BindingListener.Source {
        final BindingListener listener;
        @Nullable
        private WeakReference<LifecycleOwner> owner;

        LiveDataSource(ViewDataBinding binding, int localFieldId,
                ReferenceQueue<ViewDataBinding> queue) {
            listener = new BindingListener(binding, localFieldId, this, queue);
        }

        @Nullable
        private LifecycleOwner owner() {
            return owner == null ? null : owner.get();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void addListener(Object target) {
            LifecycleOwner lifecycleOwner = owner();
            if (lifecycleOwner != null) {
                ((LiveData<Object>) target).observe(lifecycleOwner, this);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void removeListener(Object target) {
            ((LiveData<Object>) target).removeObserver(this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            Object target = listener.getTarget();
            if (target != null) {
                ((LiveData<Object>) target).removeObserver(this);
            }
            owner = lifecycleOwner == null ? null : new WeakReference<>(lifecycleOwner);
            if (target != null && lifecycleOwner != null) {
                ((LiveData<Object>) target).observe(lifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            listener.onChange(0);
        }
    }
}
