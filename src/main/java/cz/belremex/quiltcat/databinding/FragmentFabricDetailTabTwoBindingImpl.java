/*
 * Shows the fabric width together with its unit in one TextView, read from the shared model's
 * LiveData of FabricUI. The toggle group, its buttons, the sliders and the other text views are
 * only mapped as references; no value is bound to them here. setModel sets bit 0x4, a LiveData
 * emission 0x2, a whole-object FabricUI change 0x1 and invalidateAll 0x8. executeBindings takes
 * and clears the bits under the lock, re-reads model.fabric and its value, moves the observers,
 * and passes width and unit to BindingAdapters.setText.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;

public class FragmentFabricDetailTabTwoBindingImpl extends FragmentFabricDetailTabTwoBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight ids fill slots 2 to 9; slot 0 is the root LinearLayout and slot 1 the fabric-width
        // TextView, the one view with a bound value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggle_group, 2);
        sViewsWithIds.put(R.id.button_centimeter, 3);
        sViewsWithIds.put(R.id.button_inch, 4);
        sViewsWithIds.put(R.id.text_view_real_width, 5);
        sViewsWithIds.put(R.id.slider_real_width, 6);
        sViewsWithIds.put(R.id.text_view_real_height, 7);
        sViewsWithIds.put(R.id.slider_real_height, 8);
        sViewsWithIds.put(R.id.slider_fabric_width, 9);
    }

    public FragmentFabricDetailTabTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the bound width text view and the eight views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentFabricDetailTabTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example
        // sliderFabricWidth is slot 9 but the third view argument.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.slider.Slider) bindings[9]
            , (com.google.android.material.slider.Slider) bindings[8]
            , (com.google.android.material.slider.Slider) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Only the root and the width text view are reset, since only they are not looked up
        // through sViewsWithIds.
        this.textViewFabricWidth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the 0xf mask, so the first pass writes the width text.
                mDirtyFlags = 0x8L;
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
        // 6 is the model variable id; any other id returns false.
        if (6 == variableId) {
            setModel((cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel.LiveDataProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel.LiveDataProvider Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is inside 0xf, so a new model rewrites the width text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFabricValue((cz.belremex.quiltcat.ui.fabric_detail.FabricUI) object, fieldId);
            case 1 :
                return onChangeModelFabric((androidx.lifecycle.LiveData<cz.belremex.quiltcat.ui.fabric_detail.FabricUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFabricValue(cz.belremex.quiltcat.ui.fabric_detail.FabricUI ModelFabric, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the value dirty; a notification for a
        // single property returns false and triggers no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFabric(androidx.lifecycle.LiveData<cz.belremex.quiltcat.ui.fabric_detail.FabricUI> ModelFabric, int fieldId) {
        // A new LiveData emission sets 0x2 so the new FabricUI is read and observed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so changes flagged during the pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel.LiveDataProvider model = mModel;
        java.lang.Double modelFabricFabricWidth = null;
        java.lang.String modelFabricUnit = null;
        androidx.lifecycle.LiveData<cz.belremex.quiltcat.ui.fabric_detail.FabricUI> modelFabric = null;
        cz.belremex.quiltcat.ui.fabric_detail.FabricUI modelFabricValue = null;

        // 0xf covers all four bits, so any change re-reads the whole model, LiveData and value
        // chain.
        if ((dirtyFlags & 0xfL) != 0) {



                if (model != null) {
                    // read model.fabric
                    modelFabric = model.getFabric();
                }
                // Points slot 1 at the current LiveData so later emissions reach
                // onChangeModelFabric.
                updateLiveDataRegistration(1, modelFabric);


                if (modelFabric != null) {
                    // read model.fabric.getValue()
                    modelFabricValue = modelFabric.getValue();
                }
                // Watches the current FabricUI so whole-object notifications reach
                // onChangeModelFabricValue.
                updateRegistration(0, modelFabricValue);


                // Width is a boxed Double; when the value is null both width and unit stay null.
                if (modelFabricValue != null) {
                    // read model.fabric.value.fabricWidth
                    modelFabricFabricWidth = modelFabricValue.getFabricWidth();
                    // read model.fabric.value.unit
                    modelFabricUnit = modelFabricValue.getUnit();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Width and unit go to the adapter together, so a change to either rewrites the text;
            // either may be null.
            cz.belremex.quiltcat.android.BindingAdapters.setText(this.textViewFabricWidth, modelFabricFabricWidth, modelFabricUnit);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.fabric.value
        flag 1 (0x2L): model.fabric
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
