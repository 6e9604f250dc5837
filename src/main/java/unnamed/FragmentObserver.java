/*
 * Observer that pushes an observed list into one of two screens, chosen by kind. It shows the list
 * view when there are items and an empty-state message when there are none.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.base.FragmentScreen;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment;

import java.util.List;

public final class FragmentObserver implements Observer {

	public final int kind;
	public final FragmentScreen screen;

	public FragmentObserver(FragmentScreen screen, int kind) {
		this.kind = kind;
		this.screen = screen;
	}

	@SuppressWarnings("unchecked") @Override
	public final void onChanged(Object o) {
		// Kind 0 expects a ColorsGalleryFragment and any other kind a FabricStashFragment2; a
		// mismatch throws ClassCastException.
		switch (kind) {
			case 0: {
				ColorsGalleryFragment fragment = (ColorsGalleryFragment) screen;
				// The adapter's list is replaced in place and then fully refreshed. An empty list
				// hides the recycler and shows the empty text.
				fragment.adapter.items.clear();
				fragment.adapter.items.addAll((List) o);
				fragment.adapter.notifyDataSetChanged();
				fragment.binding.recyclerViewColors.setVisibility(!((List) o).isEmpty() ? View.VISIBLE : View.GONE);
				fragment.binding.textViewEmpty.setVisibility(((List) o).isEmpty() ? View.VISIBLE : View.GONE);
				break;
			}
			default: {
				FabricStashFragment2 fragment = (FabricStashFragment2) screen;
				// For an empty list the adapter is not rebound, so it keeps its previous items
				// while hidden.
				if (((List) o).isEmpty()) {
					fragment.binding.textViewEmptyListMessage.setVisibility(View.VISIBLE);
					fragment.binding.recyclerViewFabrics.setVisibility(View.GONE);
				} else {
					fragment.binding.textViewEmptyListMessage.setVisibility(View.GONE);
					fragment.binding.recyclerViewFabrics.setVisibility(View.VISIBLE);
					fragment.adapter.bind((List) o);
				}
			}
		}
	}
}
