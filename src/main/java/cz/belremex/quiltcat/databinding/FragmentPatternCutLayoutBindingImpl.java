/*
 * Fills the pattern-cut layout from a PatternCutViewModel and keeps the switchHst switch in step
 * with it. The constructor maps the inflated hierarchy into an 11-slot array, hands the views to
 * the base class and calls invalidateAll. Later, setModel or setVariable store a model and set a
 * dirty bit, and requestRebind leads to executeBindings. That method clears the bits under the
 * lock and picks the switch's start drawable from model.halfSquareTriangleFeatureEnabled().
 * mDirtyFlags is the state all these methods share, and it is guarded by synchronized(this).
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;

public class FragmentPatternCutLayoutBindingImpl extends FragmentPatternCutLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots. Slots 0 (the root LinearLayout) and 1 (switchHst)
        // are not listed, because mapBindings finds them by their tags.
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

    public FragmentPatternCutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one slot for each index 0 to 10 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPatternCutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags on the two tag-found views now that mapping is done.
        this.mboundView0.setTag(null);
        this.switchHst.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the switch drawable even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone means rebind everything, which the 0x3 mask
                // in executeBindings accepts.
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
        // Variable id 6 is the only one this layout uses; any other id stores nothing and returns
        // false.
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
            // Bit 0x1 records the model change. notifyPropertyChanged then informs listeners, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so changes inside the model
        // never arrive here. In this class the view updates only after setModel or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under one lock means a setModel that races with this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelHalfSquareTriangleFeatureEnabled = false;
        cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel model = mModel;
        android.graphics.drawable.Drawable androidxAppcompatContentResResDrawableHstFree = null;

        // Runs when the model changed (0x1) or all was invalidated (0x2). For example, after
        // setModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the flag false, so the switch gets hst_free.
                if (model != null) {
                    // read model.halfSquareTriangleFeatureEnabled()
                    modelHalfSquareTriangleFeatureEnabled = model.halfSquareTriangleFeatureEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHalfSquareTriangleFeatureEnabled) {
                        // Bits 0x8 and 0x4 record which drawable branch was taken; nothing below
                        // reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(switchHst.getContext(), modelHalfSquareTriangleFeatureEnabled ? R.drawable.hst : R.drawable.hst_free)
                androidxAppcompatContentResResDrawableHstFree = androidx.appcompat.content.res.AppCompatResources.getDrawable(switchHst.getContext(), modelHalfSquareTriangleFeatureEnabled ? R.drawable.hst : R.drawable.hst_free);
        }
        // Applies the drawable just loaded; with no bit of 0x3 set, the switch keeps its current
        // drawable.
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
