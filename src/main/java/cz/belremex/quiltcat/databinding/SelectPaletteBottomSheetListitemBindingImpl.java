/*
 * Implements the palette list row binding by keeping a bit mask of which inputs changed and
 * applying only those changes in executeBindings. setPalette sets bit 0x1, setFree sets bit 0x2,
 * and invalidateAll sets bit 0x4. Each of these then requests a rebind. executeBindings takes the
 * mask under the lock, clears it, and then writes the palette name to the text view or the free
 * flag to the premium icon's visibility, depending on which bits were set. mDirtyFlags is shared
 * between the setters and executeBindings, and all access to it is synchronized on this.
 */
package cz.belremex.quiltcat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;

public class SelectPaletteBottomSheetListitemBindingImpl extends SelectPaletteBottomSheetListitemBinding {

    /**
     * mapBindings uses this to locate views by id. recyclerView_colors goes into slot 3 of the
     * bindings array, and slots 0 to 2 hold the card, the image and the text.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_colors, 3);
    }
    /**
     * It starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public SelectPaletteBottomSheetListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the row's views into a four-slot array before the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SelectPaletteBottomSheetListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is card 0, image 1, recycler 3 and text 2. This matches the parent
        // constructor's parameter order, not the numeric order of the slots.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The views' tags are cleared after mapping, and setRootTag attaches this binding to the
        // root so the static bind can find it later.
        this.cardViewPalette.setTag(null);
        this.imageViewPremium.setTag(null);
        this.textViewPaletteName.setTag(null);
        setRootTag(root);
        // Marks every bound view as needing an update, so the first executeBindings writes both
        // the name and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards any earlier bits. 0x4 is included in both the 0x5 and 0x6
                // tests in executeBindings, so it triggers both updates.
                mDirtyFlags = 0x4L;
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
        // Routes variable id 8 to setPalette and id 3 to setFree. Any other id returns false and
        // changes nothing.
        if (8 == variableId) {
            setPalette((cz.belremex.quiltcat.data.database.entity.PaletteTable) variable);
        }
        else if (3 == variableId) {
            // Unboxing throws NullPointerException if the value passed is null.
            setFree((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPalette(@Nullable cz.belremex.quiltcat.data.database.entity.PaletteTable Palette) {
        this.mPalette = Palette;
        synchronized(this) {
            // Sets only the palette bit, so the next pass updates the name text and leaves the
            // visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setFree(boolean Free) {
        this.mFree = Free;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // pass sets fresh bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.belremex.quiltcat.data.database.entity.PaletteTable palette = mPalette;
        java.lang.String palettePalNazev = null;
        boolean free = mFree;
        int freeViewGONEViewVISIBLE = 0;

        // 0x5 is the palette bit or the full invalidation. Example: after only setFree, the mask
        // is 0x2, and 0x2 & 0x5 is 0, so the name is not read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (palette != null) {
                    palettePalNazev = palette.getName();
                }
        }
        // read if (free) { return View.GONE; } else { return View.VISIBLE; }
        freeViewGONEViewVISIBLE = ((free) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(free) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // 0x6 is the free bit or the full invalidation. With a mask of 0x2 and free true, the icon
        // becomes GONE; with free false it becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageViewPremium.setVisibility(freeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null palette leaves palettePalNazev null, and the text view receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaletteName, palettePalNazev);
        }
    }
}
