/*
 * Binds a UiPurchase to a layout with a LinearLayout root and one TextView that shows the
 * purchase's name. setItem stores the item, marks bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the object's lock, then writes the
 * name. The constructor invalidates, so the first pass writes the text even when no item is set.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShopKoupenyProduktBindingImpl extends FragmentShopKoupenyProduktBinding {

    @NonNull
    public final android.widget.TextView mboundView1;

    /**
     * Any nonzero value means a pass is pending; the constructor's invalidateAll overwrites this
     * all-ones start value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentShopKoupenyProduktBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentShopKoupenyProduktBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 maps to the item; any other id changes nothing and returns false.
        if (5 == variableId) {
            setItem((cz.belremex.quiltcat.ui.shop.UiPurchase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cz.belremex.quiltcat.ui.shop.UiPurchase Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the superclass, this reports no change every time.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.belremex.quiltcat.ui.shop.UiPurchase item = mItem;
        java.lang.String ItemName = null;

        // Mask 0x3 accepts either bit: 0x1 & 0x3 = 1 after setItem, 0x2 & 0x3 = 2 after
        // invalidateAll; a null item leaves ItemName null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    ItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemName);
        }
    }

}
