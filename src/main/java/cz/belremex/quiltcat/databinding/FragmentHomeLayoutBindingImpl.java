/*
 * Concrete binding for the home layout. It places the inflated views into the base-class fields
 * and wires the three actions of HomeFragment.ClickHandler onto pairs of views. Setting the
 * handler marks a dirty bit and schedules a rebind. executeBindings then reads and clears the
 * dirty flags under the object's lock. When bit 0x2 or 0x4 is set, it builds or reuses one
 * listener per action and assigns that listener to the image view and text view for the action.
 * With a null handler, all six views get a null listener. The model variable is only stored.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;

public class FragmentHomeLayoutBindingImpl extends FragmentHomeLayoutBinding  {

    /**
     * Maps resource ids of views without click bindings to their slots in the array from
     * mapBindings; these are slots 7 to 10, while slots 0 to 6 hold the root and the six clickable
     * views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.text_view_verze, 9);
        sViewsWithIds.put(R.id.ad_view_home, 10);
    }
    /**
     * These listener objects are created lazily on the first bind with a non-null handler and
     * reused afterwards, with only their handler value replaced.
     */
    public OnClickListenerImpl quiltsClickListener;
    public OnClickListenerImpl1 patternsClickListener;
    public OnClickListenerImpl2 fabricsClickListener;

    public FragmentHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, one for each index the private constructor
        // reads, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which matches onFieldChange
        // always returning false; slot 10 is the ad view, 1 to 3 are images, 4 to 6 are clickable
        // text views and 7 to 9 are the remaining text views.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // The clickable views and the root have their tags reset to null after lookup, and
        // setRootTag then tags the root with this binding.
        this.imageView4.setTag(null);
        this.imageViewFabrics.setTag(null);
        this.imageViewQuilt.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textViewFabrics.setTag(null);
        this.textViewPatterns.setTag(null);
        this.textViewQuilts.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with bit 0x4, so listeners are applied even if
        // setHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for "rebind everything" and bit 0x2 for "handler changed". Plain
                // assignment is enough because the 0x6 mask in executeBindings reacts to 0x4
                // alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the handler, matching notifyPropertyChanged(4), and id 6 is the model. Any other
        // id returns false so the caller knows the variable is not in this layout. A value of the
        // wrong type throws ClassCastException on the cast.
        if (4 == variableId) {
            setHandler((cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler) variable);
        }
        else if (6 == variableId) {
            setModel((cz.belremex.quiltcat.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler Handler) {
        // The field is written before the dirty bit is set, so the pass that consumes the bit
        // reads the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Registered property callbacks hear about id 4. requestRebind schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable cz.belremex.quiltcat.ui.home.HomeViewModel Model) {
        // Only the field changes. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads the model.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setHandler call during this pass
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler handler = mHandler;
        android.view.View.OnClickListener handlerOnQuiltsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnFabricsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnPatternsAndroidViewViewOnClickListener = null;

        // 0x6 is handler bit 0x2 combined with invalidate bit 0x4. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4 is nonzero, so listeners are
        // rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a non-null handler, each setValue returns its own listener. Each action's
                // listener is shared by its image view and its text view.
                if (handler != null) {
                    // read handler::onQuiltsClick
                    handlerOnQuiltsAndroidViewViewOnClickListener = (((quiltsClickListener == null) ? (quiltsClickListener = new OnClickListenerImpl()) : quiltsClickListener).setValue(handler));
                    // read handler::onPatternsClick
                    handlerOnPatternsAndroidViewViewOnClickListener = (((patternsClickListener == null) ? (patternsClickListener = new OnClickListenerImpl1()) : patternsClickListener).setValue(handler));
                    // read handler::onFabricsClick
                    handlerOnFabricsAndroidViewViewOnClickListener = (((fabricsClickListener == null) ? (fabricsClickListener = new OnClickListenerImpl2()) : fabricsClickListener).setValue(handler));
                }
        }
        // This block runs for a null handler too, leaving the three local listeners null and
        // clearing click listeners on all six views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView4.setOnClickListener(handlerOnPatternsAndroidViewViewOnClickListener);
            this.imageViewFabrics.setOnClickListener(handlerOnFabricsAndroidViewViewOnClickListener);
            this.imageViewQuilt.setOnClickListener(handlerOnQuiltsAndroidViewViewOnClickListener);
            this.textViewFabrics.setOnClickListener(handlerOnFabricsAndroidViewViewOnClickListener);
            this.textViewPatterns.setOnClickListener(handlerOnPatternsAndroidViewViewOnClickListener);
            this.textViewQuilts.setOnClickListener(handlerOnQuiltsAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that onClick forwards to. setValue returns null for a null handler, so a view
         * only ever holds this listener while value is non-null.
         */
        public cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler value;
        public OnClickListenerImpl setValue(cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQuiltsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the quilts listener, but onClick calls onPatternsClick.
         */
        public cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler value;
        public OnClickListenerImpl1 setValue(cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPatternsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the quilts listener, but onClick calls onFabricsClick.
         */
        public cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler value;
        public OnClickListenerImpl2 setValue(cz.belremex.quiltcat.ui.home.HomeFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFabricsClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
