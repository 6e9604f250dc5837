/*
 * Wires the floating action button's click to the onFabClick method of the current event handlers.
 * No observable slots are used, so only setEventHandlers and invalidateAll dirty the binding.
 * executeBindings takes and clears the bits under the lock. It then installs a single reused
 * OnClickListenerImpl pointed at the current handlers, or clears the listener when there are none.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;

public class FragmentFabricStash2LayoutBindingImpl extends FragmentFabricStash2LayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 2 to 5; slot 0 is the CoordinatorLayout root and slot 1 the floating
        // action button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_view_fabric_stash, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.recycler_view_fabrics, 4);
        sViewsWithIds.put(R.id.text_view_empty_list_message, 5);
    }
    /**
     * The floating action button from slot 1; the base class does not expose it, and it is the
     * only view with a binding here.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView1;
    /**
     * Created the first time handlers are non-null and reused on later passes, with only its
     * target changed.
     */
    public OnClickListenerImpl mEventHandlersOnFabClickAndroidViewViewOnClickListener;

    public FragmentFabricStash2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, button and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentFabricStash2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the first pass sets the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the eventHandlers variable id; any other id returns false.
        if (1 == variableId) {
            setEventHandlers((cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2.MyEventHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandlers(@Nullable cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2.MyEventHandlers EventHandlers) {
        this.mEventHandlers = EventHandlers;
        synchronized(this) {
            // 0x1 is inside 0x3, so new handlers cause the listener to be reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2.MyEventHandlers eventHandlers = mEventHandlers;
        android.view.View.OnClickListener eventHandlersOnFabClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // When the handlers are null the listener stays null.
            if (eventHandlers != null) {
                // read eventHandlers::onFabClick
                eventHandlersOnFabClickAndroidViewViewOnClickListener = (((mEventHandlersOnFabClickAndroidViewViewOnClickListener == null) ? (mEventHandlersOnFabClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlersOnFabClickAndroidViewViewOnClickListener).setValue(eventHandlers));
            }
            // Runs on every pass that has a bit set, so clearing the handlers also removes the
            // click listener from the button.
            this.mboundView1.setOnClickListener(eventHandlersOnFabClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the stored handlers; setValue returns null for null handlers, so the
     * caller then gets no listener to install.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public FabricStashFragment2.MyEventHandlers value;
        public OnClickListenerImpl setValue(FabricStashFragment2.MyEventHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because executeBindings only calls setValue with non-null
            // handlers before installing this listener.
            this.value.onFabClick(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandlers
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
