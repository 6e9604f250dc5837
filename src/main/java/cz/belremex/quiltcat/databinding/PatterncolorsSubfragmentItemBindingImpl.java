/*
 * Binds the item layout of the colors subfragment: mapBindings fills a five-slot array, with slot
 * 0 holding the root ConstraintLayout and slots 1 to 4 holding the image views listed in the
 * static table. The constructor passes those views to the superclass and calls invalidateAll. A
 * long of dirty bits, guarded by synchronized(this), records pending work: invalidateAll sets it
 * to 0x2, hasPendingBindings reports any nonzero value, and executeBindings resets it to 0 without
 * touching a view.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;

public class PatterncolorsSubfragmentItemBindingImpl extends PatterncolorsSubfragmentItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewColor, 1);
        sViewsWithIds.put(R.id.imageButtonAddPhoto, 2);
        sViewsWithIds.put(R.id.imageViewPhoto, 3);
        sViewsWithIds.put(R.id.imageButtonDeletePhoto, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PatterncolorsSubfragmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PatterncolorsSubfragmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable local fields, which matches
        // onFieldChange returning false; the views follow the superclass's parameter order: add
        // and delete buttons first, then the color and photo images.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that mapBindings read, and then
        // setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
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
        // Only variable id 1 is accepted; any other id returns false and leaves mItem unchanged.
        if (1 == variableId) {
            setItem((cz.belremex.quiltcat.ui.patterndetail.colors.ColorsSubfragment.ItemObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cz.belremex.quiltcat.ui.patterndetail.colors.ColorsSubfragment.ItemObject Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
