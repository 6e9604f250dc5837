/*
 * Holds typed references to the three required children of the pattern_detail_fragment layout, an
 * AdView, a TabLayout and a ViewPager, under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves each child by ID, or throws naming the first one it
 * cannot find.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.R;

public final class PatternDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdView adViewPatternDetail;

  @NonNull
  public final TabLayout tabTabLayoutPatternDetail;

  @NonNull
  public final ViewPager viewPager;

  public PatternDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewPatternDetail, @NonNull TabLayout tabTabLayoutPatternDetail,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adViewPatternDetail = adViewPatternDetail;
    this.tabTabLayoutPatternDetail = tabTabLayoutPatternDetail;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root, not parent. It is added
    // afterwards only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pattern_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Lookups run in field order. If both adViewPatternDetail and viewPager are absent, the
    // message names adViewPatternDetail.
    missingId: {
      id = R.id.adViewPatternDetail;
      // findViewById searches rootView and all its descendants, so nesting depth does not matter.
      AdView adViewPatternDetail = rootView.findViewById(id);
      if (adViewPatternDetail == null) {
        break missingId;
      }

      id = R.id.tabTabLayoutPatternDetail;
      TabLayout tabTabLayoutPatternDetail = rootView.findViewById(id);
      if (tabTabLayoutPatternDetail == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException when the view passed to bind has a
      // different type.
      return new PatternDetailFragmentBinding((LinearLayout) rootView, adViewPatternDetail,
          tabTabLayoutPatternDetail, viewPager);
    }
    // The exception carries the full resource name of the ID that the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
