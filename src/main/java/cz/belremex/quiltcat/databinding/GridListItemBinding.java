/*
 * Binds the grid list item, whose root view is itself the SquareImageView, so no child lookup is
 * needed. inflate produces R.layout.grid_list_item, and bind wraps the given view.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.SquareImageView;

public final class GridListItemBinding implements ViewBinding {
  @NonNull
  public final SquareImageView rootView;

  @NonNull
  public final SquareImageView imageViewGrid;

  /**
   * When built by bind, both arguments are the same view object.
   */
  public GridListItemBinding(@NonNull SquareImageView rootView, @NonNull SquareImageView imageViewGrid) {
    this.rootView = rootView;
    this.imageViewGrid = imageViewGrid;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridListItemBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, with the parameter name as the message; no id lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a SquareImageView.
    SquareImageView imageViewGrid = (SquareImageView) rootView;

    return new GridListItemBinding((SquareImageView) rootView, imageViewGrid);
  }
}
