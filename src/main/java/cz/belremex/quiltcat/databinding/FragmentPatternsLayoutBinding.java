/*
 * Holds direct references to five required children of the patterns layout under its
 * CoordinatorLayout root, looked up by id without any data binding. inflate always inflates
 * detached and then attaches the root by hand if asked. bind looks up each child in turn and
 * throws on the first one it cannot find.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.R;

public final class FragmentPatternsLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AdView adViewPatterns;

  @NonNull
  public final FloatingActionButton fabPatterns;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPatternsBlocks;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentPatternsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adViewPatterns, @NonNull FloatingActionButton fabPatterns,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewPatternsBlocks,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.adViewPatterns = adViewPatterns;
    this.fabPatterns = fabPatterns;
    this.progressBar = progressBar;
    this.recyclerViewPatternsBlocks = recyclerViewPatternsBlocks;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatternsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatternsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patterns_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatternsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a child is missing the labeled break leaves id
    // naming that child. Example: if only the tab layout is absent, the first four lookups succeed
    // and the message reports tab_layout's resource name.
    missingId: {
      id = R.id.ad_view_patterns;
      AdView adViewPatterns = ViewBindings.findChildViewById(rootView, id);
      if (adViewPatterns == null) {
        break missingId;
      }

      id = R.id.fab_Patterns;
      FloatingActionButton fabPatterns = ViewBindings.findChildViewById(rootView, id);
      if (fabPatterns == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_patterns_blocks;
      RecyclerView recyclerViewPatternsBlocks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPatternsBlocks == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's CoordinatorLayout root.
      return new FragmentPatternsLayoutBinding((CoordinatorLayout) rootView, adViewPatterns,
          fabPatterns, progressBar, recyclerViewPatternsBlocks, tabLayout);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
