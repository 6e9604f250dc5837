/*
 * Wraps the grid list layout, a ConstraintLayout holding one RecyclerView, in a typed binding.
 * inflate produces R.layout.grid_list_fragment and passes it to bind. bind looks the RecyclerView
 * up by id and throws a NullPointerException naming the id when it is absent.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class GridListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewGrids;

  public GridListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewGrids) {
    this.rootView = rootView;
    this.recycleViewGrids = recycleViewGrids;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root in both cases; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recycle_view_grids;
      RecyclerView recycleViewGrids = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewGrids == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout.
      return new GridListFragmentBinding((ConstraintLayout) rootView, recycleViewGrids);
    }
    // Reached only through the break, so id still holds R.id.recycle_view_grids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
