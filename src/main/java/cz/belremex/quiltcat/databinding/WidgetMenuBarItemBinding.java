/*
 * Binds the widget_menu_bar_item layout: a LinearLayout root holding an ImageButton and a
 * TextView. inflate creates the tree, optionally adds it to the parent, and calls bind, which
 * finds both children by ID in order. If either is absent, a NullPointerException names the first
 * missing ID; the root must be a LinearLayout because bind casts it.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class WidgetMenuBarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonMenuBar;

  @NonNull
  public final TextView textViewMenuBar;

  public WidgetMenuBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonMenuBar, @NonNull TextView textViewMenuBar) {
    this.rootView = rootView;
    this.imageButtonMenuBar = imageButtonMenuBar;
    this.textViewMenuBar = textViewMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMenuBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMenuBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToRoot false the inflater
    // returns the item's root, which is added to the parent explicitly below when asked.
    View root = inflater.inflate(R.layout.widget_menu_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMenuBarItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it identifies the missing view; the button is
    // checked before the text.
    int id;
    missingId: {
      id = R.id.image_button_menu_bar;
      ImageButton imageButtonMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMenuBar == null) {
        break missingId;
      }

      id = R.id.text_view_menu_bar;
      TextView textViewMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuBar == null) {
        break missingId;
      }

      return new WidgetMenuBarItemBinding((LinearLayout) rootView, imageButtonMenuBar,
          textViewMenuBar);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
