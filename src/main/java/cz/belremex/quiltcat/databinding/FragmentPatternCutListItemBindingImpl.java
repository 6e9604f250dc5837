/*
 * Copies one PieceUI into a list row: two text lines, a bitmap, and a showPart flag that both
 * checks the toggle button and is stored as the image view's tag. The constructor maps the row's
 * views into an 8-slot array, passes them to the base class and calls invalidateAll. setItem or
 * setVariable store a new item and set a dirty bit, and the rebind that follows runs
 * executeBindings, which reads the item once and writes every bound view. mDirtyFlags, guarded by
 * synchronized(this), ties these calls together.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;

public class FragmentPatternCutListItemBindingImpl extends FragmentPatternCutListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5 to 7 are looked up by id. Slots 0 to 4 are the root and the four views
        // written in executeBindings, and mapBindings finds those by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_size, 5);
        sViewsWithIds.put(R.id.text_view_template, 6);
        sViewsWithIds.put(R.id.text_view_cutting, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPatternCutListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPatternCutListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ToggleButton) bindings[4]
            );
        // Clears the lookup tag; executeBindings later reuses this view's tag to hold showPart.
        this.imageViewPiece.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFirstLine.setTag(null);
        this.textViewSecondLine.setTag(null);
        this.toggleButtonShow.setTag(null);
        setRootTag(root);
        // Forces a first pass so a row with no item still has its texts, image and toggle set.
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
        // Only variable id 5 is accepted and routed to setItem; any other id returns false without
        // effect.
        if (5 == variableId) {
            setItem((cz.belremex.quiltcat.ui.pattern_info.cutting.PieceUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cz.belremex.quiltcat.ui.pattern_info.cutting.PieceUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 flags the new item so the 0x3 test in executeBindings fires;
            // notifyPropertyChanged and requestRebind follow.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so editing a PieceUI after setItem does not refresh
        // the row until setItem or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a bit set by a concurrent setItem for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFirstLine = null;
        java.lang.String itemSecondLine = null;
        boolean itemShowPart = false;
        android.graphics.Bitmap itemImage = null;
        cz.belremex.quiltcat.ui.pattern_info.cutting.PieceUI item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays at its default: null texts, null image,
                // showPart false, so the toggle ends up unchecked.
                if (item != null) {
                    // read item.firstLine
                    itemFirstLine = item.getFirstLine();
                    // read item.secondLine
                    itemSecondLine = item.getSecondLine();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.showPart
                    itemShowPart = item.isShowPart();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, an item with showPart true sets the image view's tag to Boolean true
            // and checks toggleButtonShow.
            cz.belremex.quiltcat.android.BindingAdapters.setImage(this.imageViewPiece, itemImage);
            this.imageViewPiece.setTag(itemShowPart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFirstLine, itemFirstLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSecondLine, itemSecondLine);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleButtonShow, itemShowPart);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
