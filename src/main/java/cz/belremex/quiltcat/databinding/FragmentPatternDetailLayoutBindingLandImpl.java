/*
 * Binds the landscape pattern detail layout to a UiDetail and a click handler, two-way for the
 * name and the favorite flag. Setters and onFieldChange set bits in mDirtyFlags and request a
 * rebind. executeBindings then copies and clears the bits under the lock and updates only the
 * views whose bits are set. Edits in the text field and toggle flow back into the pattern through
 * listeners attached on the full rebind. The bit numbers for name and favorite are the reverse of
 * the other variant, so every mask that tests them is swapped to match.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.android.BindingAdapters;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.pattern_info.detail.UiDetail;

public class FragmentPatternDetailLayoutBindingLandImpl extends FragmentPatternDetailLayoutBinding  {

    /**
     * Here the image view is listed among the id-only views, at slot 8 beside the four labels. It
     * carries no binding expression and, unlike the other variant, gets no click listener.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.imageView_Detail, 8);
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.textView_label_nazev, 9);
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.textView_label_number_of_pieces, 10);
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.label_number_of_patches, 11);
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.label_number_of_colors, 12);
    }
    // variables
    @Nullable
    public OnClickListenerImpl clickListener;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener editNameListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change and copies the text into pattern.name; it does nothing while no
        // pattern is set.
        @Override
        public void onChange() {
            // Inverse of pattern.name
            java.lang.String pattern$Name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextName);
            cz.belremex.quiltcat.ui.pattern_info.detail.UiDetail pattern = mPattern;
            boolean patternNameJavaLangObjectNull = false;
            patternNameJavaLangObjectNull = (pattern != null);
            if (patternNameJavaLangObjectNull) {
                pattern.setName(((java.lang.String) (pattern$Name)));
            }
        }
    };
    public final androidx.databinding.InverseBindingListener favoriteListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the toggle is flipped and copies its checked state into pattern.favorite, if a
        // pattern is set.
        @Override
        public void onChange() {
            // Inverse of pattern.favorite
            boolean pattern$Favorite = toogleButtonFavorite.isChecked();
            cz.belremex.quiltcat.ui.pattern_info.detail.UiDetail pattern = mPattern;
            boolean patternFavoriteJavaLangObjectNull = false;
            patternFavoriteJavaLangObjectNull = (pattern != null);
            if (patternFavoriteJavaLangObjectNull) {
                pattern.setFavorite(((boolean) (pattern$Favorite)));
            }
        }
    };
    // dirty flags: 0x1 pattern, 0x2 handler, 0x4 pattern.favorite, 0x8 pattern.name, 0x10 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1; invalidateAll in the private constructor narrows it to the
     * full-rebind bit 0x10, which every mask below contains.
     */
    public FragmentPatternDetailLayoutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 13 slots from the view tree: tagged views at their binding index, and id-only
        // views at the slot sViewsWithIds gives them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentPatternDetailLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The floating button at slot 7 goes to the base fabDetail field here, and the toggle sits
        // at slot 1.
        super(bindingComponent, root, 1, (EditText) bindings[3], (FloatingActionButton) bindings[7],
                (ImageButton) bindings[2], (ImageView) bindings[8], (TextView) bindings[12], (TextView) bindings[11],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[9],
                (TextView) bindings[10], (ToggleButton) bindings[1]);
        editTextName.setTag(null);
        fabDetail.setTag(null);
        imageButtonEdit.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        textNumberOfColors.setTag(null);
        textNumberOfPatches.setTag(null);
        textNumberOfPieces.setTag(null);
        toogleButtonFavorite.setTag(null);
        // Lets a later bind on this root view find this binding.
        setRootTag(root);
        // Schedules the first full pass, which sets every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags together means a bit set during the update survives for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PatternDetailFragment.EventHandler handler = mHandler;
        UiDetail pattern = mPattern;
        // Handler bit 0x2 or full-rebind bit 0x10.
        long handlerDirty = dirtyFlags & 0x12L;
        OnClickListenerImpl handlerClickListener = null;
        String name = null;
        int numberOfColors = 0;
        int numberOfPatches = 0;
        int numberOfPieces = 0;
        boolean favorite = false;

        // Reuses one listener object across handler changes; a null handler leaves
        // handlerClickListener null, and that null is then set on the views.
        if (handlerDirty != 0L && handler != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            handlerClickListener = clickListener.setValue(handler);
        }
        // 0x1d is every bit but the handler. Example: a favorite change sets 0x4 here, so 0x15
        // matches and isFavorite is read, while the name (0x19) and counts (0x11) are skipped.
        // With a null pattern the defaults null, 0 and false are written wherever the flags match.
        if ((dirtyFlags & 0x1dL) != 0L && pattern != null) {
            if ((dirtyFlags & 0x19L) != 0L) {
                name = pattern.getName();
            }
            // Counts are read only on a pattern replacement, an all-properties change, or a full
            // rebind.
            if ((dirtyFlags & 0x11L) != 0L) {
                numberOfColors = pattern.getNumberOfColors();
                numberOfPatches = pattern.getNumberOfPatches();
                numberOfPieces = pattern.getNumberOfPieces();
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                favorite = pattern.isFavorite();
            }
        }
        // The name uses 0x19 here because its own flag is 0x8 in this variant.
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(editTextName, name);
        }
        // Listeners are installed only on the full rebind, so updates do not stack extra watchers.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(editTextName, null, null, null, editNameListener);
            CompoundButtonBindingAdapter.setListeners(toogleButtonFavorite, null, favoriteListener);
        }
        // Only the floating button and the edit button share the handler listener; the image view
        // does not.
        if (handlerDirty != 0L) {
            fabDetail.setOnClickListener(handlerClickListener);
            imageButtonEdit.setOnClickListener(handlerClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            BindingAdapters.setText(textNumberOfColors, Integer.valueOf(numberOfColors));
            BindingAdapters.setText(textNumberOfPatches, Integer.valueOf(numberOfPatches));
            BindingAdapters.setText(textNumberOfPieces, Integer.valueOf(numberOfPieces));
        }
        // Favorite uses 0x15 because its flag here is 0x4.
        if ((dirtyFlags & 0x15L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(toogleButtonFavorite, favorite);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the starting -1.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment suffices because 0x10 alone drives every update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the pattern registered in setPattern, is observed.
        if (localFieldId != 0) {
            return false;
        }
        UiDetail pattern = (UiDetail) object;
        // Field id 0 means all properties and sets the pattern bit. Here 2 sets 0x4 (favorite) and
        // 7 sets 0x8 (name), matching this variant's flag table. Other properties are ignored and
        // reported false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable PatternDetailFragment.EventHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable 4 as changed to observers of this binding, then schedules a pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPattern(@Nullable UiDetail pattern) {
        // Re-targets the slot 0 subscription to the new pattern so its changes reach
        // onFieldChange; null only drops the old one.
        updateRegistration(0, pattern);
        this.mPattern = pattern;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 routes to setHandler and 9 to setPattern, as in notifyPropertyChanged; other ids are
        // rejected with false.
        if (variableId == 4) {
            setHandler((PatternDetailFragment.EventHandler) variable);
        } else if (variableId == 9) {
            setPattern((UiDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sends a click on either bound view to the handler's onImageClick with that view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public PatternDetailFragment.EventHandler value;

        @Override
        public void onClick(View view) {
            value.onImageClick(view);
        }

        /**
         * Hands back itself only for a non-null handler, so clearing the handler also clears the
         * views' listener.
         */
        public OnClickListenerImpl setValue(PatternDetailFragment.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
