/*
 * Binds the activity_image_view layout, a FrameLayout root holding a single required ImageView.
 * inflate builds the tree and hands it to bind, which finds the image view by id and fails with a
 * NullPointerException naming the id if it is absent.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Stores both views as given; only bind checks that the image view exists.
   */
  public ActivityImageViewBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false lets the inflater return the FrameLayout root, which bind needs; attachment
    // happens below, and only with a non-null parent.
    final View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.imageView;
      // A null result means the tree has no view with this id, which leads to the exception below.
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityImageViewBinding((FrameLayout) rootView, imageView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
