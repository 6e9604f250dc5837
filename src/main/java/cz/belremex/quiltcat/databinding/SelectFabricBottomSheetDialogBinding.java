/*
 * Holds typed references to the views of the select_fabric_bottom_sheet_dialog layout, so callers
 * can skip repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id and then constructs the holder. The layout root must be a
 * LinearLayout because bind casts it. If any of the four child ids cannot be found, bind throws a
 * NullPointerException that names the first missing id.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class SelectFabricBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root view for both arguments.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout linearLayoutTabsColor;

  @NonNull
  public final RecyclerView recyclerViewFabricColors;

  @NonNull
  public final RecyclerView recyclerViewFabrics;

  @NonNull
  public final TextView textViewAllFabric;

  public SelectFabricBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout linearLayoutTabsColor,
      @NonNull RecyclerView recyclerViewFabricColors, @NonNull RecyclerView recyclerViewFabrics,
      @NonNull TextView textViewAllFabric) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.linearLayoutTabsColor = linearLayoutTabsColor;
    this.recyclerViewFabricColors = recyclerViewFabricColors;
    this.recyclerViewFabrics = recyclerViewFabrics;
    this.textViewAllFabric = textViewAllFabric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFabricBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so it gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFabricBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below. With true, inflate would return
    // the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.select_fabric_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFabricBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the shared error path below, with id still
    // holding the id that was not found. Reaching the return means all four children were found.
    missingId: {
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.linear_layout_tabs_color;
      // findChildViewById searches the root's descendants, not the root itself.
      LinearLayout linearLayoutTabsColor = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabsColor == null) {
        break missingId;
      }

      id = R.id.recycler_view_fabric_colors;
      RecyclerView recyclerViewFabricColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFabricColors == null) {
        break missingId;
      }

      id = R.id.recycler_view_fabrics;
      RecyclerView recyclerViewFabrics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFabrics == null) {
        break missingId;
      }

      id = R.id.text_view_all_fabric;
      TextView textViewAllFabric = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllFabric == null) {
        break missingId;
      }

      return new SelectFabricBottomSheetDialogBinding((LinearLayout) rootView, bottomSheet,
          linearLayoutTabsColor, recyclerViewFabricColors, recyclerViewFabrics, textViewAllFabric);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
