package cz.belremex.quiltcat.android.widget;

import androidx.annotation.LayoutRes;

/**
 * A [MyBaseAdapterWithViewHolder] for one layout of the whole list.
 *
 * @param <T> The type of the ViewHolder.
 */
public abstract class SingleLayoutAdapterWithViewHolder<T extends ViewHolderBinding>
        extends MyBaseAdapterWithViewHolder<T> {

    @LayoutRes
    public final int layoutId;

    public SingleLayoutAdapterWithViewHolder(@LayoutRes final int layoutId) {
        super();
        this.layoutId = layoutId;
    }

    @LayoutRes
    @Override
    public int getLayoutIdForPosition(final int position) {
        // The same id for every position means one view type, so any holder can be recycled for
        // any row.
        return layoutId;
    }

}
