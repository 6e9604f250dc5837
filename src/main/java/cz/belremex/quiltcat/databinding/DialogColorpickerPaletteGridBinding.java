/*
 * Binds the dialog_colorpicker_palette_grid layout: a LinearLayout root with one GridView. inflate
 * builds the tree and bind finds the grid by the platform id android.R.id.content. If it is
 * absent, bind throws a NullPointerException naming that id, otherwise it returns a binding with
 * both views set.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class DialogColorpickerPaletteGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView content;

  /**
   * Stores the views as given; bind checks that the grid exists first.
   */
  public DialogColorpickerPaletteGridBinding(@NonNull final LinearLayout rootView,
      @NonNull final GridView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorpickerPaletteGridBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorpickerPaletteGridBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returns the LinearLayout root because attachToRoot is false; attaching by hand needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.dialog_colorpicker_palette_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerPaletteGridBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block to the exception below, naming its id.
    int id;
    missingId: {
      // A platform id, so an error message here names a resource in the android package rather
      // than the app's.
      id = android.R.id.content;
      // A view with this id that is not a GridView fails with ClassCastException instead of a null
      // result.
      final GridView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogColorpickerPaletteGridBinding((LinearLayout) rootView, content);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
