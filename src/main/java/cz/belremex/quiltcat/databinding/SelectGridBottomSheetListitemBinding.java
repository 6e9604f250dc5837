/*
 * Binds the select_grid_bottom_sheet_listitem layout, a LinearLayout row with an ImageView and a
 * TextView. inflate creates the row without attaching it unless asked, then calls bind. bind
 * resolves image_view first and text_view_nazev second. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class SelectGridBottomSheetListitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewNazev;

  /**
   * The parameter order is imageView, rootView, textViewNazev, unlike the field order. Calls that
   * pass arguments by position must follow this signature.
   */
  public SelectGridBottomSheetListitemBinding(@NonNull ImageView imageView,
      @NonNull LinearLayout rootView, @NonNull TextView textViewNazev) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewNazev = textViewNazev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGridBottomSheetListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGridBottomSheetListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind gets the row itself. attachToParent then adds it
    // to parent manually.
    View root = inflater.inflate(R.layout.select_grid_bottom_sheet_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGridBottomSheetListitemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block, leaving id at the value that
    // failed.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_nazev;
      TextView textViewNazev = ViewBindings.findChildViewById(rootView, id);
      if (textViewNazev == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new SelectGridBottomSheetListitemBinding(imageView, (LinearLayout) rootView,
          textViewNazev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
