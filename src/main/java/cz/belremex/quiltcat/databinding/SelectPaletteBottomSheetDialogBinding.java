/*
 * Holds the views of the select_palette_bottom_sheet_dialog layout: a ConstraintLayout root, a
 * RecyclerView and a title TextView. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds recyclerView and then textViewNadpis among the root's descendants. It throws a
 * NullPointerException naming the first id it cannot find, so the layout must keep both ids for
 * bind to succeed.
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

public final class SelectPaletteBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the root view itself, because bind passes the cast root for both rootView and
   * bottomSheet.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewNadpis;

  public SelectPaletteBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewNadpis) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.recyclerView = recyclerView;
    this.textViewNadpis = textViewNadpis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaletteBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaletteBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root and not the parent. Attaching happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.select_palette_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaletteBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout causes a ClassCastException here, before any id
      // lookup.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // The two lookups run in order. id is overwritten before each, so the error path always
      // reports the lookup that failed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewNadpis;
      TextView textViewNadpis = ViewBindings.findChildViewById(rootView, id);
      if (textViewNadpis == null) {
        break missingId;
      }

      return new SelectPaletteBottomSheetDialogBinding((ConstraintLayout) rootView, bottomSheet,
          recyclerView, textViewNadpis);
    }
    // The numeric id is turned into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
