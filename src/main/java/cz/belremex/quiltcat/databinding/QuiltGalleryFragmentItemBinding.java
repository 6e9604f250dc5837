/*
 * Binds the quilt_gallery_fragment_item layout, a LinearLayout holding an ImageView and a
 * TextView, through the same inflate-then-bind path.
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

public final class QuiltGalleryFragmentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView imgName;

  /**
   * Unlike the field order, the parameters put the ImageView before the root, so direct callers
   * must pass img, then rootView, then imgName; bind follows that order.
   */
  public QuiltGalleryFragmentItemBinding(@NonNull ImageView img, @NonNull LinearLayout rootView,
      @NonNull TextView imgName) {
    this.rootView = rootView;
    this.img = img;
    this.imgName = imgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuiltGalleryFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuiltGalleryFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only shapes the root's layout params. When it is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.quilt_gallery_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuiltGalleryFragmentItemBinding bind(@NonNull View rootView) {
    int id;
    // img is looked up first, so when both children are absent the exception names img.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_name;
      TextView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      return new QuiltGalleryFragmentItemBinding(img, (LinearLayout) rootView, imgName);
    }
    // Reached only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
