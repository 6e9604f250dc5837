/*
 * Binds the dialog_colorpicker_fragment layout: a LinearLayout root with a tab strip, a pager of
 * color palettes and a title text view. inflate builds the tree and bind finds the three children
 * by id in that order before building the binding. The title uses the platform id
 * android.R.id.title, not one of the app's own ids. A missing child ends bind with a
 * NullPointerException naming the first absent id.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.dialogs.colorpicker.SquareViewPager;
import cz.belremex.quiltcat.android.dialogs.colorpicker.viewer.DrawablePagerTabStrip;

public final class DialogColorpickerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawablePagerTabStrip drawablePagerTabStrip;

  @NonNull
  public final SquareViewPager squareViewPagerColorPalettes;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given; bind is the path that checks each one exists.
   */
  public DialogColorpickerFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final DrawablePagerTabStrip drawablePagerTabStrip,
      @NonNull final SquareViewPager squareViewPagerColorPalettes, @NonNull final TextView title) {
    this.rootView = rootView;
    this.drawablePagerTabStrip = drawablePagerTabStrip;
    this.squareViewPagerColorPalettes = squareViewPagerColorPalettes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorpickerFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorpickerFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned; attaching below needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.dialog_colorpicker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerFragmentBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block to the exception below, naming its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so the exception names the view that was actually
      // missing.
      id = R.id.drawable_pager_tab_strip;
      final DrawablePagerTabStrip drawablePagerTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (drawablePagerTabStrip == null) {
        break missingId;
      }

      id = R.id.square_view_pager_color_palettes;
      final SquareViewPager squareViewPagerColorPalettes = ViewBindings.findChildViewById(rootView, id);
      if (squareViewPagerColorPalettes == null) {
        break missingId;
      }

      // A platform id: if the title is missing, getResourceName below yields a name in the android
      // package, not the app's.
      id = android.R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogColorpickerFragmentBinding((LinearLayout) rootView, drawablePagerTabStrip,
          squareViewPagerColorPalettes, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
