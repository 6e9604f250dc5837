/*
 * Binds the patterncolors_subfragment layout: a FloatingActionButton, a RecyclerView and a
 * TextView under a ConstraintLayout root. inflate builds that tree and passes its root to bind.
 * bind finds each child by ID, or throws naming the first one missing.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.R;

public final class PatterncolorsSubfragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabDetail;

  /**
   * When built by bind, this is the root view itself, the same object as rootView, taken by cast
   * rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final TextView textViewHeadeer;

  public PatterncolorsSubfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabDetail, @NonNull ConstraintLayout frameLayout,
      @NonNull RecyclerView recyclerViewColors, @NonNull TextView textViewHeadeer) {
    this.rootView = rootView;
    this.fabDetail = fabDetail;
    this.frameLayout = frameLayout;
    this.recyclerViewColors = recyclerViewColors;
    this.textViewHeadeer = textViewHeadeer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatterncolorsSubfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatterncolorsSubfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's root, not parent, is returned and bound. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.patterncolors_subfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatterncolorsSubfragmentBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // id holds the ID of the latest lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.fabDetail;
      FloatingActionButton fabDetail = rootView.findViewById(id);
      if (fabDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, before the remaining
      // lookups run.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView_colors;
      RecyclerView recyclerViewColors = rootView.findViewById(id);
      if (recyclerViewColors == null) {
        break missingId;
      }

      id = R.id.textView_headeer;
      TextView textViewHeadeer = rootView.findViewById(id);
      if (textViewHeadeer == null) {
        break missingId;
      }

      return new PatterncolorsSubfragmentBinding((ConstraintLayout) rootView, fabDetail, frameLayout,
          recyclerViewColors, textViewHeadeer);
    }
    // getResourceName gives the package:type/entry form. A missing fabDetail produces a message
    // ending in id/fabDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
