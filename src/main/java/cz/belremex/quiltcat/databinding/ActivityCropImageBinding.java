package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.cropImage.CropImageView;

/**
 * A view binding implementation of the layout {@code activity_crop_image}.
 * <p>
 * This class implements the {@link ViewBinding} interface which provides a reference to the root view.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #inflate(LayoutInflater)} method.
 */
public final class ActivityCropImageBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final CropImageView root;

  @NonNull
  public final CropImageView cropImageView;

  public ActivityCropImageBinding(@NonNull CropImageView root,
                                  @NonNull CropImageView cropImageView) {
    this.root = root;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return root;
  }

  /**
   * Inflate the layout {@code activity_crop_image} and bind it.
   *
   * @param inflater the layout inflater used for inflating the view
   * @return a new view binding instance for the layout
   */
  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout {@code activity_crop_image} and bind it.
   *
   * @param inflater the layout inflater used for inflating the view
   * @param parent the layout element where the inflated view will be placed
   * @param attachToParent whether the inflated view should be attached to its parent
   * @return a new view binding instance for the layout
   */
  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards. Inflating with attach set to true would
    // return the parent, not the layout root that bind needs.
    View view = inflater.inflate(R.layout.activity_crop_image, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind view binding for the layout {@code activity_crop_image} from a {@link View}.
   *
   * @param rootView the root view used for view binding
   * @return a new view binding instance for the layout
   * @throws NullPointerException if the {@code rootView} is {@code null}
   */
  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {

    // @NonNull is not enforced at run time, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the CropImageView itself, so root and cropImageView are the same object.
    // Any other root type throws ClassCastException.
    CropImageView cropImageView = (CropImageView) rootView;
    return new ActivityCropImageBinding((CropImageView) rootView, cropImageView);
  }
}
