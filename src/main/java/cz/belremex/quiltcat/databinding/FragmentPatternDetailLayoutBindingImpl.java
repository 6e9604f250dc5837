/*
 * Binds the pattern detail layout to a UiDetail and a click handler, two-way for the name and the
 * favorite flag. Setters and onFieldChange set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and touches only the views whose
 * bits are set. The edit text and toggle push user edits back into the pattern through inverse
 * listeners attached on the full rebind. The image, the edit button and the floating button all
 * reach the handler's onImageClick through one reused listener object.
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

public class FragmentPatternDetailLayoutBindingImpl extends FragmentPatternDetailLayoutBinding  {

    /**
     * Views that have an id but no binding expression, mapped to their slot in the 13-entry
     * bindings array so the constructor can pick them up; here these are the four label text views
     * at slots 9 to 12.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.textView_label_nazev, 9);
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.textView_label_number_of_pieces, 10);
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.label_number_of_patches, 11);
        sViewsWithIds.put(cz.belremex.quiltcat.R.id.label_number_of_colors, 12);
    }
    // views
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    // variables
    @Nullable
    public OnClickListenerImpl clickListener;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener editNameListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text changes: copies its text into pattern.name, or drops the edit
        // while no pattern is set.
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
        // Runs when the toggle changes: copies its checked state into pattern.favorite, skipped
        // while mPattern is null.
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
    // dirty flags: 0x1 pattern, 0x2 handler, 0x4 pattern.name, 0x8 pattern.favorite, 0x10 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Starts with mDirtyFlags at -1, every bit set. The private constructor's invalidateAll
     * replaces that with only the full-rebind bit 0x10, which every mask in executeBindings
     * includes.
     */
    public FragmentPatternDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 13 slots: tagged views at their binding index, and
        // views listed in sViewsWithIds at the mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentPatternDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 holds a floating button that goes into the local fab field instead, so the base
        // class gets null for fabDetail; the 1 is the single observed object, the pattern.
        super(bindingComponent, root, 1, (EditText) bindings[2], null, (ImageButton) bindings[7],
                (ImageView) bindings[1], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[10],
                (ToggleButton) bindings[6]);
        // Views found through their binding tags have those tags cleared once they are mapped.
        editTextName.setTag(null);
        imageButtonEdit.setTag(null);
        imageViewDetail.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        fab = (FloatingActionButton) bindings[8];
        fab.setTag(null);
        textNumberOfColors.setTag(null);
        textNumberOfPatches.setTag(null);
        textNumberOfPieces.setTag(null);
        toogleButtonFavorite.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets only the full-rebind bit and schedules the first executeBindings, which fills every
        // view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change flagged while the views update
        // then sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PatternDetailFragment.EventHandler handler = mHandler;
        UiDetail pattern = mPattern;
        // 0x12 means the handler changed or a full rebind is due.
        long handlerDirty = dirtyFlags & 0x12L;
        OnClickListenerImpl handlerClickListener = null;
        String name = null;
        int numberOfColors = 0;
        int numberOfPatches = 0;
        int numberOfPieces = 0;
        boolean favorite = false;

        // One OnClickListenerImpl is created on first need and re-pointed at each new handler.
        // With a null handler the local stays null, and the views' click listeners are cleared
        // below.
        if (handlerDirty != 0L && handler != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            handlerClickListener = clickListener.setValue(handler);
        }
        // 0x1d covers every flag except the handler. With a null pattern the defaults remain (null
        // name, zero counts, unchecked) and are still written, so clearing the pattern blanks the
        // views. Example: flags 0x4 (name only) match 0x15, so the name is re-read, but not 0x11
        // or 0x19, so counts and toggle stay untouched.
        if ((dirtyFlags & 0x1dL) != 0L && pattern != null) {
            if ((dirtyFlags & 0x15L) != 0L) {
                name = pattern.getName();
            }
            // The counts have no flag of their own, so they refresh only when the pattern object
            // is replaced, when all its properties are reported, or on a full rebind.
            if ((dirtyFlags & 0x11L) != 0L) {
                numberOfColors = pattern.getNumberOfColors();
                numberOfPatches = pattern.getNumberOfPatches();
                numberOfPieces = pattern.getNumberOfPieces();
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                favorite = pattern.isFavorite();
            }
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(editTextName, name);
        }
        // The text watcher and toggle listener are attached only on a full rebind, not on each
        // update.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(editTextName, null, null, null, editNameListener);
            CompoundButtonBindingAdapter.setListeners(toogleButtonFavorite, null, favoriteListener);
        }
        // Runs even when handler is null, so the three views lose their listener in that case.
        if (handlerDirty != 0L) {
            imageButtonEdit.setOnClickListener(handlerClickListener);
            imageViewDetail.setOnClickListener(handlerClickListener);
            fab.setOnClickListener(handlerClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            BindingAdapters.setText(textNumberOfColors, Integer.valueOf(numberOfColors));
            BindingAdapters.setText(textNumberOfPatches, Integer.valueOf(numberOfPatches));
            BindingAdapters.setText(textNumberOfPieces, Integer.valueOf(numberOfPieces));
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(toogleButtonFavorite, favorite);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x10 alone already triggers every update in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object: the pattern registered in setPattern.
        if (localFieldId != 0) {
            return false;
        }
        UiDetail pattern = (UiDetail) object;
        // Field id 0 reports every property and maps to the pattern bit; 7 sets the name bit and 2
        // the favorite bit, as the flag table says. Any other property is ignored and reported
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 2) {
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
        // Tells observers of this binding that variable 4, the handler, changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPattern(@Nullable UiDetail pattern) {
        // Moves the change subscription in slot 0 from the previous pattern to this one, so that
        // its property changes reach onFieldChange; a null pattern only drops the old
        // subscription.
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
        // The ids match the notifyPropertyChanged calls: 4 for the handler and 9 for the pattern.
        // Any other id returns false.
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
     * Forwards a click on any bound view to the handler's onImageClick, passing the clicked view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public PatternDetailFragment.EventHandler value;

        @Override
        public void onClick(View view) {
            value.onImageClick(view);
        }

        /**
         * Returns itself only when a handler is set, so a null handler yields a null listener for
         * the views.
         */
        public OnClickListenerImpl setValue(PatternDetailFragment.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
