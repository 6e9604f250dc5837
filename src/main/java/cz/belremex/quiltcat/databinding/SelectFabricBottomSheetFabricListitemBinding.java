/*
 * Holds the single ImageView of the select_fabric_bottom_sheet_fabric_listitem layout, which the
 * code treats as a list row. inflate builds the row and passes its root to bind. bind requires
 * image_view among the root's descendants and a LinearLayout as the root.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class SelectFabricBottomSheetFabricListitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  public SelectFabricBottomSheetFabricListitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFabricBottomSheetFabricListitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFabricBottomSheetFabricListitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row's own root. When attaching is requested,
    // the row is added to the parent afterwards.
    View root = inflater.inflate(R.layout.select_fabric_bottom_sheet_fabric_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFabricBottomSheetFabricListitemBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either reaches the constructor or breaks out with id set to image_view for
    // the error message.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the row root is not a LinearLayout.
      return new SelectFabricBottomSheetFabricListitemBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
