/*
 * Holds typed references to the views of the select_pattern_bottom_sheet_dialog layout: a close
 * button, a list, a tab bar from the Material Components library, and a header text. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the four children in a
 * fixed order, and the first one it cannot find causes a NullPointerException naming that id. The
 * layout root must be a RelativeLayout. Unlike the other dialog bindings here, the root is not
 * also stored as a separate bottom-sheet field.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.R;

public final class SelectPatternBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView recyclerViewSelectPattern;

  /**
   * This uses TabLayout from the Material Components library, so the layout must declare that
   * class for the generic findChildViewById to return the correct type.
   */
  @NonNull
  public final TabLayout tabLayoutSelectPattern;

  @NonNull
  public final TextView textHeader;

  public SelectPatternBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull RecyclerView recyclerViewSelectPattern,
      @NonNull TabLayout tabLayoutSelectPattern, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.recyclerViewSelectPattern = recyclerViewSelectPattern;
    this.tabLayoutSelectPattern = tabLayoutSelectPattern;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPatternBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPatternBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. When requested, the root is
    // attached to the parent explicitly afterwards.
    View root = inflater.inflate(R.layout.select_pattern_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPatternBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order close button, list, tabs, header. The first one that
    // returns null breaks out with id still set to the id that failed.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.recycler_view_select_pattern;
      RecyclerView recyclerViewSelectPattern = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectPattern == null) {
        break missingId;
      }

      id = R.id.tab_layout_select_pattern;
      TabLayout tabLayoutSelectPattern = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSelectPattern == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new SelectPatternBottomSheetDialogBinding((RelativeLayout) rootView, buttonClose,
          recyclerViewSelectPattern, tabLayoutSelectPattern, textHeader);
    }
    // Converts the failing numeric id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
