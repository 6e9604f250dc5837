/*
 * Wraps the select_palette_bottom_sheet_color layout, whose root view is its only bound view. bind
 * does no child lookups, so any root view type is accepted, and bind fails only when given null.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

public final class SelectPaletteBottomSheetColorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final View colorView;

  public SelectPaletteBottomSheetColorBinding(@NonNull View rootView, @NonNull View colorView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaletteBottomSheetColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaletteBottomSheetColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_palette_bottom_sheet_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaletteBottomSheetColorBinding bind(@NonNull View rootView) {
    // This is an explicit null check in place of the id lookups the other bindings use. A null
    // root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectPaletteBottomSheetColorBinding(rootView, rootView);
  }
}
