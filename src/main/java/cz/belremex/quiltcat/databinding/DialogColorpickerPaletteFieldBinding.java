/*
 * Binds the dialog_colorpicker_palette_field layout, whose only bound view is its LinearLayout
 * root. inflate builds the tree and passes the root to bind, which does no child lookups at all.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

public final class DialogColorpickerPaletteFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The root is the only view held, so the binding exposes nothing beyond getRoot.
   */
  public DialogColorpickerPaletteFieldBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorpickerPaletteFieldBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorpickerPaletteFieldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back; the addView below needs parent to
    // be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_colorpicker_palette_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerPaletteFieldBinding bind(@NonNull final View rootView) {
    // With no children to look up, this explicit check is the only failure path besides the cast,
    // and it names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DialogColorpickerPaletteFieldBinding((LinearLayout) rootView);
  }
}
