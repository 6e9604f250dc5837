/*
 * Observer that copies each emitted count into the stash fragment's fabricCount field.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;

/**
 * Keeps the stash's count of fabrics that count against the free limit.
 */
public final class FabricCountObserver2 implements Observer<Integer> {
    public final FabricStashFragment2 fragment;

    public FabricCountObserver2(FabricStashFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        // A null emission is stored as zero, so unboxing cannot throw.
        fragment.fabricCount = count == null ? 0 : count;
    }
}
