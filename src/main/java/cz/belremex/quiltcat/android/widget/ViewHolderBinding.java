/*
 * A RecyclerView holder that keeps the binding of its row. The adapter creates the holder from a
 * binding and calls bind for each row object.
 */
package cz.belremex.quiltcat.android.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.BR;

/**
 * A RecyclerView holder of one data-bound row; {@link #bind(Object)} hands the row object to the
 * layout's "item" variable.
 */
public class ViewHolderBinding extends RecyclerView.ViewHolder {

    @NonNull
    public final ViewDataBinding binding;

    public ViewHolderBinding(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(@Nullable Object obj) {
        // The layout must declare a variable named item; otherwise setVariable returns false, and
        // nothing is bound.
        binding.setVariable(BR.item, obj);
        // Applies the binding at once instead of on the next frame, so a reused row does not
        // briefly show the previous row's data.
        binding.executePendingBindings();
    }
}
