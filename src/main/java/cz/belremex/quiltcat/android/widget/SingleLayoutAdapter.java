/*
 * Adapter base where every list position uses the one layout passed to the constructor, while
 * subclasses still supply each position's bound object.
 */
package cz.belremex.quiltcat.android.widget;

import androidx.annotation.LayoutRes;

/**
 * A [MyBaseAdapterWithViewHolder] for one layout of the whole list.
 */
public abstract class SingleLayoutAdapter
        extends MyBaseAdapterWithViewHolder<ViewHolderBinding> {

    @LayoutRes
    public final int layoutId;

    public SingleLayoutAdapter(@LayoutRes final int layoutId) {
        super();
        this.layoutId = layoutId;
    }

    @LayoutRes
    @Override
    public int getLayoutIdForPosition(final int position) {
        // Same id for each position, so only one view type exists.
        return layoutId;
    }

}
