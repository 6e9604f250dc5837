/*
 * Binds the pattern detail layout: a LinearLayout root with an AdView, a material TabLayout and a
 * ViewPager2. inflate produces R.layout.pattern_info_fragment_layout and passes it to bind. bind
 * finds the three views by id in order and throws a NullPointerException naming the first missing
 * id.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.R;

public final class PatternInfoFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdView adViewPatternDetail;

  @NonNull
  public final TabLayout tabTabLayoutPatternDetail;

  @NonNull
  public final ViewPager2 viewPager;

  public PatternInfoFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewPatternDetail, @NonNull TabLayout tabTabLayoutPatternDetail,
      @NonNull ViewPager2 viewPager) {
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
  public static PatternInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the same root reaches bind whether or not it is then added;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pattern_info_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternInfoFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ad view is searched first, so a layout lacking it fails on adViewPatternDetail even if
    // the tab layout and pager are present.
    missingId: {
      id = R.id.adViewPatternDetail;
      AdView adViewPatternDetail = ViewBindings.findChildViewById(rootView, id);
      if (adViewPatternDetail == null) {
        break missingId;
      }

      id = R.id.tabTabLayoutPatternDetail;
      TabLayout tabTabLayoutPatternDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabTabLayoutPatternDetail == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root.
      return new PatternInfoFragmentLayoutBinding((LinearLayout) rootView, adViewPatternDetail,
          tabTabLayoutPatternDetail, viewPager);
    }
    // getResourceName converts the id left by the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
