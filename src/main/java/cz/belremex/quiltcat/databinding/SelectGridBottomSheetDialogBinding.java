/*
 * Wraps the select_grid_bottom_sheet_dialog layout, whose root is a ConstraintLayout holding a
 * RecyclerView and a TextView. The inflate overloads create the layout and hand its root to bind.
 * bind resolves recyclerView and then textView5 by id. If either is missing, bind throws a
 * NullPointerException with the missing resource name, so a layout edit that drops or renames one
 * of these ids fails here at bind time.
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

public final class SelectGridBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This refers to the same view as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView5;

  public SelectGridBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static SelectGridBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGridBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_grid_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGridBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root of the layout is changed from a
      // ConstraintLayout.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // The lookups run in order, and id keeps the last id tried. If recyclerView is absent, the
      // error names recyclerView, and textView5 is never looked up.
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

      return new SelectGridBottomSheetDialogBinding((ConstraintLayout) rootView, bottomSheet,
          recyclerView, textView5);
    }
    // getResourceName gives package:id/entry, which is then appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
