/*
 * Binds the select_color_bottom_sheet_listitem layout, a LinearLayout with one child view,
 * viewColor. inflate creates the views from the layout, and bind fetches that child, throwing if
 * it is absent.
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

import cz.belremex.quiltcat.R;

public final class SelectColorBottomSheetListitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed as a plain View, so bind accepts a view of any class that carries the
   * view_color ID.
   */
  @NonNull
  public final View viewColor;

  public SelectColorBottomSheetListitemBinding(@NonNull LinearLayout rootView,
      @NonNull View viewColor) {
    this.rootView = rootView;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectColorBottomSheetListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectColorBottomSheetListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params during inflation. attachToParent true adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_color_bottom_sheet_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectColorBottomSheetListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // With one required child, only a missing view_color or a root that is not a LinearLayout
      // can keep this from returning.
      return new SelectColorBottomSheetListitemBinding((LinearLayout) rootView, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
