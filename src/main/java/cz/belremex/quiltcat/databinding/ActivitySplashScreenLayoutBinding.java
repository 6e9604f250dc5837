/*
 * Binds the activity_splash_screen_layout layout: a ConstraintLayout root with an image view and a
 * progress bar. inflate builds the tree and bind casts the root and then finds both children by
 * id, image first. An absent child ends bind with a NullPointerException naming its id, and a root
 * of another type ends it with ClassCastException.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class ActivitySplashScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewSplashScreen;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public ActivitySplashScreenLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final ImageView imageViewSplashScreen,
      @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewSplashScreen = imageViewSplashScreen;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; a non-null parent is needed
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_splash_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenLayoutBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block to the exception below, naming its id.
    int id;
    missingId: {
      // Cast done first, so a wrong root type fails before either lookup.
      final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.image_view_splash_screen;
      final ImageView imageViewSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplashScreen == null) {
        break missingId;
      }

      // Reached only after the image view was found, so a missing progress bar alone makes id name
      // progress_bar.
      id = R.id.progress_bar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivitySplashScreenLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewSplashScreen, progressBar);
    }
    // Turns the failing int id into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
