package cz.belremex.quiltcat.android.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An [RecyclerView.Adapter] implementation to be used together with [ViewHolderBinding] or other
 * adapter's implementation with custom [ViewHolderBinding].
 *
 * @param <T> The type of the ViewHolder.
 */
public abstract class MyBaseAdapterWithViewHolder<T extends ViewHolderBinding>
        extends RecyclerView.Adapter<T> {

    public ViewHolderBinding createViewHolder(ViewDataBinding binding) {
        return new ViewHolderBinding(binding);
    }

    /**
     * Returns the layout id as the view type, so onCreateViewHolder receives it as layoutId and
     * can inflate it directly. Final, so subclasses pick layouts only through
     * getLayoutIdForPosition.
     */
    @Override
    public final int getItemViewType(final int position) {
        return getLayoutIdForPosition(position);
    }

    @Override
    public final void onBindViewHolder(final T holder, final int position) {
        // Final: subclasses supply data only through getObjForPosition, and the holder's bind
        // applies it.
        holder.bind(getObjForPosition(position));
    }

    // The view type is the layout resource id (see getItemViewType).
    @NonNull
    @Override
    public T onCreateViewHolder(final ViewGroup parent, @LayoutRes final int layoutId) {
        // The cast is unchecked, so an override of createViewHolder must return a T. The view is
        // inflated unattached because RecyclerView adds item views itself.
        return (T) createViewHolder(DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), layoutId, parent, false));
    }

    /**
     * @return The layout resource for the given position in the data set.
     */
    @LayoutRes
    public abstract int getLayoutIdForPosition(int position);

    /**
     * @return The object to bind to the ViewHolder binding.
     */
    public abstract Object getObjForPosition(int position);

}
