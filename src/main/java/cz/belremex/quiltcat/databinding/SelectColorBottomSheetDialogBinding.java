/*
 * Binds the select_color_bottom_sheet_dialog layout, whose ConstraintLayout root also serves as
 * the bottomSheet field, together with a RecyclerView and a TextView. inflate turns the layout
 * into views and bind reads the two children by ID. In bindings made by bind, rootView and
 * bottomSheet are the same object.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class SelectColorBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, set from the cast of the root.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView5;

  public SelectColorBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectColorBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectColorBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_color_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectColorBottomSheetDialogBinding bind(@NonNull View rootView) {
    // No ID is assigned before the cast, so a wrong root type surfaces as ClassCastException,
    // while id only covers the two child lookups.
    int id;
    missingId: {
      // The root layout itself is the bottom sheet.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // recyclerView is checked before textView5, so it is reported first when both are missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new SelectColorBottomSheetDialogBinding((ConstraintLayout) rootView, bottomSheet,
          recyclerView, textView5);
    }
    // getResourceName builds the message text, and throws Resources.NotFoundException itself if id
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
