/*
 * Binds the fabric detail layout: a LinearLayout root holding an ad view, a shapeable image view,
 * a tab layout and a ViewPager2. Both inflate overloads end in bind, which requires all four
 * children and looks them up in a fixed order.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.R;

public final class FragmentFabricDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdView adViewFabricDetail;

  @NonNull
  public final ShapeableImageView imageViewFabric;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given and performs no checks, so code that calls it directly, rather than
   * through bind, must pass the matching views itself.
   */
  public FragmentFabricDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewFabricDetail, @NonNull ShapeableImageView imageViewFabric,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adViewFabricDetail = adViewFabricDetail;
    this.imageViewFabric = imageViewFabric;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFabricDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFabricDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching happens only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fabric_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFabricDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first child not found while id still holds that child's id.
    // For example, if the ad view and image are found but the tab layout is absent, id equals
    // R.id.tab_layout and the exception names that resource.
    missingId: {
      id = R.id.ad_view_fabric_detail;
      AdView adViewFabricDetail = ViewBindings.findChildViewById(rootView, id);
      if (adViewFabricDetail == null) {
        break missingId;
      }

      id = R.id.image_view_fabric;
      ShapeableImageView imageViewFabric = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFabric == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFabricDetailLayoutBinding((LinearLayout) rootView, adViewFabricDetail,
          imageViewFabric, tabLayout, viewPager);
    }
    // Converts the remembered id into its resource name so the message identifies the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
