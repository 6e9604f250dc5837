/*
 * Binds the show_preview_bottom_sheet_dialog layout, whose root is a LinearLayout holding an
 * ImageView. inflate creates the tree, optionally adds it to the parent and then calls bind. bind
 * requires only the imagePreview child; if it is absent, a NullPointerException names the missing
 * ID.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class ShowPreviewBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout linearLayoutPreview;

  public ShowPreviewBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePreview, @NonNull LinearLayout linearLayoutPreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.linearLayoutPreview = linearLayoutPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPreviewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPreviewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_preview_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPreviewBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is the only child that is looked up, so it is the only ID this method can report
      // as missing.
      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The preview layout is the root view itself, so it is cast from rootView instead of being
      // searched for.
      LinearLayout linearLayoutPreview = (LinearLayout) rootView;

      return new ShowPreviewBottomSheetDialogBinding((LinearLayout) rootView, imagePreview,
          linearLayoutPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
