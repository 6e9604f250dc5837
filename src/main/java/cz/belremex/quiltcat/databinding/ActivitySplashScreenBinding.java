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

import cz.belremex.quiltcat.R;

/**
 * A view binding implementation of the layout {@code activity_splash_screen}.
 * <p>
 * This class implements the {@link ViewBinding} interface which provides a reference to the root view.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #inflate(LayoutInflater)} method.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewSplashScreen;

  @NonNull
  public final ProgressBar progressBar;

  public ActivitySplashScreenBinding(@NonNull ConstraintLayout root,
                                     @NonNull ConstraintLayout constraintLayout,
                                     @NonNull ImageView imageViewSplashScreen,
                                     @NonNull ProgressBar progressBar) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.imageViewSplashScreen = imageViewSplashScreen;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate the layout {@code activity_splash_screen} and bind it.
   *
   * @param inflater the layout inflater used for inflating the view
   * @return a new view binding instance for the layout
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout {@code activity_splash_screen} and bind it.
   *
   * @param inflater the layout inflater used for inflating the view
   * @param parent the layout element where the inflated view will be placed
   * @param attachToParent whether the inflated view should be attached to its parent
   * @return a new view binding instance for the layout
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind always gets the layout root, then adds it by hand when
    // asked. Inflating with attach set to true would return the parent instead.
    View view = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind view binding for the layout {@code activity_splash_screen} from a {@link View}.
   *
   * @param rootView the root view used for view binding
   * @return a new view binding instance for the layout
   * @throws NullPointerException if one of the required views is missing from the layout
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {

    // The root itself is the ConstraintLayout, so root and constraintLayout are the same view. A
    // different root type throws ClassCastException.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // One id variable is reused for every lookup, so missingView always reports the id that just
    // failed.
    int id;

    id = R.id.image_view_splash_screen;
    // Each lookup is checked at bind time, so a layout without this child fails here instead of at
    // first use.
    ImageView imageViewSplashScreen = rootView.findViewById(id);
    if (imageViewSplashScreen == null) {
      throw missingView(rootView, id);
    }

    id = R.id.progress_bar;
    ProgressBar progressBar = rootView.findViewById(id);
    if (progressBar == null) {
      throw missingView(rootView, id);
    }

    return new ActivitySplashScreenBinding((ConstraintLayout) rootView, constraintLayout,
        imageViewSplashScreen, progressBar);
  }

  /**
   * Builds the message from the resource name, of the form package:id/entry, e.g.
   * cz.belremex.quiltcat:id/progress_bar.
   */
  private static NullPointerException missingView(View rootView, int id) {
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
