/*
 * Binds the navigation header layout, which exposes only its LinearLayout root; inflate creates
 * the view and bind wraps it.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

import java.util.Objects;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NavHeaderMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is that the root is non-null; the cast below
    // then requires the root to be a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new NavHeaderMainBinding((LinearLayout) rootView);
  }
}
