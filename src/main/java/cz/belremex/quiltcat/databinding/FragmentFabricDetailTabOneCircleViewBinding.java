/*
 * View binding for a layout whose root view is itself a CircleView with no child references.
 * inflate always inflates the layout detached, attaches it to the parent only when asked, and
 * hands the view to bind, which casts it.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.CircleView;

public final class FragmentFabricDetailTabOneCircleViewBinding implements ViewBinding {
  @NonNull
  public final CircleView rootView;

  public FragmentFabricDetailTabOneCircleViewBinding(@NonNull CircleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFabricDetailTabOneCircleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFabricDetailTabOneCircleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the CircleView itself rather than the parent; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_fabric_detail_tab_one_circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFabricDetailTabOneCircleViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CircleView.
    return new FragmentFabricDetailTabOneCircleViewBinding((CircleView) rootView);
  }
}
