/*
 * Binds the same pattern-cut layout to a PatternCutViewModel, with the same view mapping and
 * update logic as FragmentPatternCutLayoutBindingImpl. The constructor collects the views into an
 * 11-slot array, passes them to the base class and calls invalidateAll. setModel and setVariable
 * store a model, set a dirty bit and request a rebind. executeBindings then takes the bits under
 * the lock and sets switchHst's start drawable to hst or hst_free according to
 * halfSquareTriangleFeatureEnabled(). All methods coordinate only through mDirtyFlags, read and
 * written inside synchronized(this).
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;

public class FragmentPatternCutLayoutBindingLandImpl extends FragmentPatternCutLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views looked up by id with their slot numbers. Slot 0 (the root LinearLayout)
        // and slot 1 (switchHst) are found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout_info, 2);
        sViewsWithIds.put(R.id.image_view_cut, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.text_view_title_finished_size, 5);
        sViewsWithIds.put(R.id.text_view_size_finished, 6);
        sViewsWithIds.put(R.id.text_view_title_number, 7);
        sViewsWithIds.put(R.id.text_view_number_of_patterns, 8);
        sViewsWithIds.put(R.id.text_view_color_image, 9);
        sViewsWithIds.put(R.id.recycler_view_seznam_kusu, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPatternCutLayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots because the highest slot used is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPatternCutLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the tags from the two views mapped by tag, once mapBindings has used them.
        this.switchHst.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass apply a drawable even with mModel
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any earlier bits and stands for "rebind all", which the 0x3 test in
                // executeBindings treats like a model change.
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
        // Only id 6 maps to this layout's model; for other ids the method returns false and
        // changes nothing.
        if (6 == variableId) {
            setModel((cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 0x1 so the next executeBindings recomputes the drawable, then notifies
            // listeners and requests the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing inside the model is observed, so this always returns
        // false. Changing the model's state needs setModel or invalidateAll to show up.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so a bit set by a concurrent
            // setModel survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelHalfSquareTriangleFeatureEnabled = false;
        cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel model = mModel;
        android.graphics.drawable.Drawable androidxAppcompatContentResResDrawableHstFree = null;

        // Entered when bit 0x1 or 0x2 is set. For example, right after construction dirtyFlags is
        // 0x2, and 0x2 & 0x3 is 2, so the drawable is computed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a model the flag stays false and hst_free is chosen.
                if (model != null) {
                    // read model.halfSquareTriangleFeatureEnabled()
                    modelHalfSquareTriangleFeatureEnabled = model.halfSquareTriangleFeatureEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHalfSquareTriangleFeatureEnabled) {
                        // These branch bits are only recorded in the local copy and have no later
                        // effect.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(switchHst.getContext(), modelHalfSquareTriangleFeatureEnabled ? R.drawable.hst : R.drawable.hst_free)
                androidxAppcompatContentResResDrawableHstFree = androidx.appcompat.content.res.AppCompatResources.getDrawable(switchHst.getContext(), modelHalfSquareTriangleFeatureEnabled ? R.drawable.hst : R.drawable.hst_free);
        }
        // Same mask as above, so the drawable is written exactly when it was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.switchHst, androidxAppcompatContentResResDrawableHstFree);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.halfSquareTriangleFeatureEnabled() ? R.drawable.hst : R.drawable.hst_free
        flag 3 (0x8L): model.halfSquareTriangleFeatureEnabled() ? R.drawable.hst : R.drawable.hst_free
    flag mapping end*/
}
