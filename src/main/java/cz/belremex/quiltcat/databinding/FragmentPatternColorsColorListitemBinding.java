/*
 * Binds one list row, a LinearLayout root holding a ShapeableImageView for a fabric.
 * inflate(inflater) passes no parent, so the row gets no parent-specific layout parameters. The
 * three-argument form takes a parent for those parameters and attaches the row only when asked.
 * bind throws when the image view is missing.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cz.belremex.quiltcat.R;

public final class FragmentPatternColorsColorListitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewFabric;

  public FragmentPatternColorsColorListitemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageViewFabric) {
    this.rootView = rootView;
    this.imageViewFabric = imageViewFabric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatternColorsColorListitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatternColorsColorListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the row's layout parameters, while the view is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pattern_colors_color_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatternColorsColorListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a missing image is the only case that reaches the
      // exception.
      id = R.id.image_view_fabric;
      ShapeableImageView imageViewFabric = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFabric == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new FragmentPatternColorsColorListitemBinding((LinearLayout) rootView,
          imageViewFabric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name such as
    // "cz.belremex.quiltcat:id/image_view_fabric" for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
