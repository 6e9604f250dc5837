/*
 * Holds typed references to the views of the pattern_view_fragment layout: a CoordinatorLayout
 * root, an AdView and an ImageView. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up each child by ID and either returns a binding
 * whose fields are all non-null or throws.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import cz.belremex.quiltcat.R;

public final class PatternViewFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AdView adViewPatternView;

  @NonNull
  public final ImageView imageViewPattern;

  public PatternViewFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adViewPatternView, @NonNull ImageView imageViewPattern) {
    this.rootView = rootView;
    this.adViewPatternView = adViewPatternView;
    this.imageViewPattern = imageViewPattern;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater use parent to build the root's
    // layout params. The root is added by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.pattern_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternViewFragmentBinding bind(@NonNull View rootView) {
    // id holds the last ID looked up, so when a lookup breaks out of the block, the exception
    // below names the first view that was missing.
    int id;
    missingId: {
      id = R.id.ad_view_pattern_view;
      AdView adViewPatternView = ViewBindings.findChildViewById(rootView, id);
      if (adViewPatternView == null) {
        break missingId;
      }

      id = R.id.image_view_pattern;
      ImageView imageViewPattern = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPattern == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new PatternViewFragmentBinding((CoordinatorLayout) rootView, adViewPatternView,
          imageViewPattern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
