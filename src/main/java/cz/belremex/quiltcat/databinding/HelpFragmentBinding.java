/*
 * Wraps the help layout, whose root is a CoordinatorLayout that holds a WebView. bind reuses the
 * root as the coordinatorLayout field, so rootView and coordinatorLayout are the same object. Only
 * the WebView is looked up by id, and if it is missing bind throws a NullPointerException naming
 * its id.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WebView webViewHelp;

  public HelpFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull WebView webViewHelp) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.webViewHelp = webViewHelp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is the coordinator layout itself, so it is cast rather than looked up; a root of
      // any other type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.web_view_help;
      WebView webViewHelp = rootView.findViewById(id);
      if (webViewHelp == null) {
        break missingId;
      }

      return new HelpFragmentBinding((CoordinatorLayout) rootView, coordinatorLayout, webViewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
