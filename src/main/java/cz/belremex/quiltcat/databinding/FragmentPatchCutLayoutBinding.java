/*
 * Holds typed references to the patch-cut screen: a CoordinatorLayout root containing a
 * ConstraintLayout, a FloatingActionButton, an ImageView, a ScrollView and a WebView. The
 * factories inflate fragment_patch_cut_layout without letting the inflater attach it, add it to
 * the parent when asked, and then call bind. bind looks up each child by id in a fixed order and
 * stops at the first one that is missing. It then throws a NullPointerException naming that view's
 * resource.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.R;

public final class FragmentPatchCutLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FloatingActionButton fabCreatePDF;

  @NonNull
  public final ImageView imageViewPattern;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webViewInstructions;

  public FragmentPatchCutLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FloatingActionButton fabCreatePDF,
      @NonNull ImageView imageViewPattern, @NonNull ScrollView scrollView,
      @NonNull WebView webViewInstructions) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.fabCreatePDF = fabCreatePDF;
    this.imageViewPattern = imageViewPattern;
    this.scrollView = scrollView;
    this.webViewInstructions = webViewInstructions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatchCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatchCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root, and the parent only supplies layout
    // parameters; attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_patch_cut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatchCutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view and later
    // views are never searched.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches the views below rootView but not rootView itself, so the root's
      // own id could not be found this way.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fabCreatePDF;
      FloatingActionButton fabCreatePDF = ViewBindings.findChildViewById(rootView, id);
      if (fabCreatePDF == null) {
        break missingId;
      }

      id = R.id.image_view_pattern;
      ImageView imageViewPattern = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPattern == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.webViewInstructions;
      WebView webViewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (webViewInstructions == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or the cast throws. The constructor stores the five
      // children in the same order they were looked up.
      return new FragmentPatchCutLayoutBinding((CoordinatorLayout) rootView, constraintLayout,
          fabCreatePDF, imageViewPattern, scrollView, webViewInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
