/*
 * Holds the pattern colors screen's views inside a ConstraintLayout root: an ad view, a pattern
 * ImageView, a RecyclerView of colors and a TextView. The factories inflate
 * fragment_pattern_colors_layout, add it to the parent when asked, and call bind. bind finds each
 * child by id and stops at the first missing one, throwing with its resource name. The
 * coordinatorLayout field is not looked up but is taken from the root itself.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import cz.belremex.quiltcat.R;

public final class FragmentPatternColorsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewColors;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView imageViewPattern;

  @NonNull
  public final RecyclerView recyclerViewPatternColors;

  @NonNull
  public final TextView textView7;

  public FragmentPatternColorsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewColors, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull ImageView imageViewPattern, @NonNull RecyclerView recyclerViewPatternColors,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.adViewColors = adViewColors;
    this.coordinatorLayout = coordinatorLayout;
    this.imageViewPattern = imageViewPattern;
    this.recyclerViewPatternColors = recyclerViewPatternColors;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatternColorsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatternColorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as this layout's root. When attachToParent is true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_pattern_colors_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatternColorsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view_colors;
      AdView adViewColors = ViewBindings.findChildViewById(rootView, id);
      if (adViewColors == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root's own view comes straight from
      // the cast. id is not updated here because this step cannot take the missing-view path.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      // The same id name appears in the patch-cut layout, which is allowed because each lookup
      // searches only within its own root.
      id = R.id.image_view_pattern;
      ImageView imageViewPattern = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPattern == null) {
        break missingId;
      }

      id = R.id.recycler_view_pattern_colors;
      RecyclerView recyclerViewPatternColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPatternColors == null) {
        break missingId;
      }

      // If this last lookup fails, id names textView7 and the exception reports it, even though
      // the earlier views were found.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinatorLayout, so both fields
      // point to the same ConstraintLayout.
      return new FragmentPatternColorsLayoutBinding((ConstraintLayout) rootView, adViewColors,
          coordinatorLayout, imageViewPattern, recyclerViewPatternColors, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
