/*
 * Click listener for one stash cell. At click time it finds the adapter its holder is bound to and
 * passes the fabric's id to that adapter's click listener.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricItem;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;

/**
 * Tap on a fabric of the stash grid: hands its id to the adapter's click listener.
 */
public final class FabricClickListener2 implements View.OnClickListener {
    public final FabricStashFragment2.FabricStashRecyclerViewAdapter.ViewHolder holder;
    public final FabricItem fabric;

    public FabricClickListener2(FabricStashFragment2.FabricStashRecyclerViewAdapter.ViewHolder holder, FabricItem fabric) {
        this.holder = holder;
        this.fabric = fabric;
    }

    @Override
    public void onClick(View view) {
        FabricStashFragment2.FabricStashRecyclerViewAdapter adapter =
                (FabricStashFragment2.FabricStashRecyclerViewAdapter) holder.getBindingAdapter();
        // getBindingAdapter is null once the holder is no longer bound to an adapter, and the tap
        // is then dropped.
        if (adapter != null) {
            adapter.clickListener.onClickFabric(fabric.getIdFabric());
        }
    }
}
