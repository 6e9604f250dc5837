/*
 * Binds a fabric's name and favorite state from the shared view model onto an EditText and a
 * ToggleButton. Setting the model, a new LiveData emission or a FabricUI property change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock. It re-reads model.fabric and its value, moves the observers onto them, and writes only
 * the views whose mask overlaps the taken bits. invalidateAll sets a bit that lies in every mask,
 * so the first pass writes both views.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import cz.belremex.quiltcat.R;

public class FragmentFabricDetailTabOneBindingImpl extends FragmentFabricDetailTabOneBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the basic-colors LinearLayout in slot 3 of the four-slot array that the private
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_basic_colors, 3);
    }

    public FragmentFabricDetailTabOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 3: the root at 0, the toggle at 1, the EditText at 2 and
        // the colors layout at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentFabricDetailTabOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the FabricUI value and slot 1 its
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.editTextFabricName.setTag(null);
        this.favoriteToggle.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are written even before a model is set; with no model
        // the text is null and the toggle unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 falls inside both 0x1f and 0x17, so both views are
                // rewritten.
                mDirtyFlags = 0x10L;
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
        // 6 is the id of the model variable; any other id returns false so the caller knows this
        // layout lacks it.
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
            // 0x4 lies in both view masks, so a new model refreshes name and favorite state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; an unknown slot or property returns false and leaves
        // the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFabricValue((cz.belremex.quiltcat.ui.fabric_detail.FabricUI) object, fieldId);
            case 1 :
                return onChangeModelFabric((androidx.lifecycle.LiveData<cz.belremex.quiltcat.ui.fabric_detail.FabricUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFabricValue(cz.belremex.quiltcat.ui.fabric_detail.FabricUI ModelFabric, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFabric(androidx.lifecycle.LiveData<cz.belremex.quiltcat.ui.fabric_detail.FabricUI> ModelFabric, int fieldId) {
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
        // The bits are taken and cleared in one locked step, so a change flagged during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel.LiveDataProvider model = mModel;
        java.lang.String modelFabricName = null;
        boolean modelFabricIsFavorite = false;
        androidx.lifecycle.LiveData<cz.belremex.quiltcat.ui.fabric_detail.FabricUI> modelFabric = null;
        cz.belremex.quiltcat.ui.fabric_detail.FabricUI modelFabricValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (model != null) {
                    // read model.fabric
                    modelFabric = model.getFabric();
                }
                // Points slot 1 at the current LiveData, so after a model swap its emissions reach
                // onChangeModelFabric.
                updateLiveDataRegistration(1, modelFabric);


                if (modelFabric != null) {
                    // read model.fabric.getValue()
                    modelFabricValue = modelFabric.getValue();
                }
                // Watches the current FabricUI itself, so its property notifications reach
                // onChangeModelFabricValue.
                updateRegistration(0, modelFabricValue);

                // Reads isFavorite only when some bit other than the name bit is set, because only
                // then is the toggle written.
                if ((dirtyFlags & 0x17L) != 0) {
                    if (modelFabricValue != null) {
                        // read model.fabric.value.isFavorite
                        modelFabricIsFavorite = modelFabricValue.isFavorite();
                    }
                }

                if (modelFabricValue != null) {
                    // read model.fabric.value.name
                    modelFabricName = modelFabricValue.getName();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // If the model, its LiveData or the value is null, the name stays null and the
            // EditText is set to null.
            this.editTextFabricName.setText(modelFabricName);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.favoriteToggle, modelFabricIsFavorite);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.fabric.value
        flag 1 (0x2L): model.fabric
        flag 2 (0x4L): model
        flag 3 (0x8L): model.fabric.value.name
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
