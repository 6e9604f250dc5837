/*
 * Binds the widget_menu_bar layout, which exposes no child views, only its LinearLayout root.
 * inflate creates the tree, optionally adds it to the parent, and passes the root to bind, which
 * only checks for null and casts.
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

public final class WidgetMenuBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetMenuBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMenuBarBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure this method reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new WidgetMenuBarBinding((LinearLayout) rootView);
  }
}
