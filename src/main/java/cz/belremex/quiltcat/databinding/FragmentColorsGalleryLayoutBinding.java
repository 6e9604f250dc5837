/*
 * Looks up and holds the views of the colors gallery layout, whose root is a ConstraintLayout.
 * inflate always inflates detached and then attaches by hand if asked. bind checks each required
 * child id in turn and throws with the resource name of the first one it does not find.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.R;

public final class FragmentColorsGalleryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabColors;

  /**
   * bind does not look this up; it receives the root view itself, so frameLayout and rootView are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final TextView textViewEmpty;

  public FragmentColorsGalleryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabColors, @NonNull ConstraintLayout frameLayout,
      @NonNull RecyclerView recyclerViewColors, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.fabColors = fabColors;
    this.frameLayout = frameLayout;
    this.recyclerViewColors = recyclerViewColors;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorsGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorsGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view; the view is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_colors_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorsGalleryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the labeled block, id names the
    // view that was not found. Only the first absent view, in the order fab, recycler, empty text,
    // is reported.
    missingId: {
      id = R.id.fab_Colors;
      FloatingActionButton fabColors = ViewBindings.findChildViewById(rootView, id);
      if (fabColors == null) {
        break missingId;
      }

      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view_colors;
      RecyclerView recyclerViewColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColors == null) {
        break missingId;
      }

      id = R.id.text_view_empty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      return new FragmentColorsGalleryLayoutBinding((ConstraintLayout) rootView, fabColors,
          frameLayout, recyclerViewColors, textViewEmpty);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
