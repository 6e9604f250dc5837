/*
 * Gathers typed references to the views of the pattern_cut_subfragment_old layout so callers need
 * no lookups of their own. inflate builds the view tree from that layout, optionally adds it to a
 * parent, and passes its root to bind. bind finds each required child by ID. It then either
 * returns a binding that holds all of them or throws, naming the first ID it could not find. The
 * binding only stores the references it is given and creates no views itself.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.numberpicker.NumberPicker;

public final class PatternCutSubfragmentOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView imageViewCut;

  @NonNull
  public final NumberPicker numberPickerPocetPatterns;

  @NonNull
  public final RecyclerView recyclerViewSeznamKusu;

  @NonNull
  public final Spinner spinnerPatternSize;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewLabelNumPatterns;

  @NonNull
  public final TextView textViewLabelPatternSize;

  public PatternCutSubfragmentOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull ImageView imageViewCut,
      @NonNull NumberPicker numberPickerPocetPatterns, @NonNull RecyclerView recyclerViewSeznamKusu,
      @NonNull Spinner spinnerPatternSize, @NonNull TextView textViewHeader,
      @NonNull TextView textViewLabelNumPatterns, @NonNull TextView textViewLabelPatternSize) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.imageViewCut = imageViewCut;
    this.numberPickerPocetPatterns = numberPickerPocetPatterns;
    this.recyclerViewSeznamKusu = recyclerViewSeznamKusu;
    this.spinnerPatternSize = spinnerPatternSize;
    this.textViewHeader = textViewHeader;
    this.textViewLabelNumPatterns = textViewLabelNumPatterns;
    this.textViewLabelPatternSize = textViewLabelPatternSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternCutSubfragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternCutSubfragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than parent, which is the view bind needs. A non-null parent is still used to build
    // that root's layout params.
    View root = inflater.inflate(R.layout.pattern_cut_subfragment_old, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternCutSubfragmentOldBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // id is set before each lookup and left as it is on a break. After the block it therefore
    // holds the ID of the view that was not found. Because the lookups run in a fixed order, only
    // the first missing view is reported.
    missingId: {
      id = R.id.barrier2;
      // findViewById checks rootView and then its descendants, so a view with this ID anywhere in
      // the tree satisfies the lookup. If IDs repeat, the first match found is bound.
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.image_view_cut;
      ImageView imageViewCut = rootView.findViewById(id);
      if (imageViewCut == null) {
        break missingId;
      }

      id = R.id.number_picker_pocet_patterns;
      NumberPicker numberPickerPocetPatterns = rootView.findViewById(id);
      if (numberPickerPocetPatterns == null) {
        break missingId;
      }

      id = R.id.recycler_view_seznam_kusu;
      RecyclerView recyclerViewSeznamKusu = rootView.findViewById(id);
      if (recyclerViewSeznamKusu == null) {
        break missingId;
      }

      id = R.id.spinner_pattern_size;
      Spinner spinnerPatternSize = rootView.findViewById(id);
      if (spinnerPatternSize == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textView_labelNumPatterns;
      TextView textViewLabelNumPatterns = rootView.findViewById(id);
      if (textViewLabelNumPatterns == null) {
        break missingId;
      }

      id = R.id.text_view_label_pattern_size;
      TextView textViewLabelPatternSize = rootView.findViewById(id);
      if (textViewLabelPatternSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, so the view
      // passed in must have this layout's root type.
      return new PatternCutSubfragmentOldBinding((ConstraintLayout) rootView, barrier2, imageViewCut,
          numberPickerPocetPatterns, recyclerViewSeznamKusu, spinnerPatternSize, textViewHeader,
          textViewLabelNumPatterns, textViewLabelPatternSize);
    }
    // getResourceName gives the package:type/entry form. A missing image_view_cut, for example,
    // yields a message ending in id/image_view_cut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
