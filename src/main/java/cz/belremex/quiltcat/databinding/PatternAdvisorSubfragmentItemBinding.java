/*
 * Binds one pattern advisor list item: a CardView root containing a Button, an ImageView, a
 * RelativeLayout and two TextViews. inflate produces R.layout.pattern_advisor_subfragment_item,
 * optionally adds it to a parent, then passes it to bind. bind looks up the five children by id in
 * a fixed order and builds the binding only when all are present. The first absent child ends the
 * search and produces a NullPointerException with its resource name.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class PatternAdvisorSubfragmentItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button buttonCut;

  @NonNull
  public final ImageView imageViewUnit;

  @NonNull
  public final RelativeLayout relativeLayoutText;

  @NonNull
  public final TextView textViewFirstLine;

  @NonNull
  public final TextView textViewSecondLine;

  /**
   * Stores the views as given; bind is the path that ensures each was found.
   */
  public PatternAdvisorSubfragmentItemBinding(@NonNull CardView rootView,
      @NonNull Button buttonCut, @NonNull ImageView imageViewUnit,
      @NonNull RelativeLayout relativeLayoutText, @NonNull TextView textViewFirstLine,
      @NonNull TextView textViewSecondLine) {
    this.rootView = rootView;
    this.buttonCut = buttonCut;
    this.imageViewUnit = imageViewUnit;
    this.relativeLayoutText = relativeLayoutText;
    this.textViewFirstLine = textViewFirstLine;
    this.textViewSecondLine = textViewSecondLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternAdvisorSubfragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternAdvisorSubfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when requested, so bind sees the item's root
    // either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pattern_advisor_subfragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternAdvisorSubfragmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with button_cut and image_view_unit found but relative_layout_text absent, the
    // break leaves id at R.id.relative_layout_text and the two TextViews are never searched.
    missingId: {
      id = R.id.button_cut;
      Button buttonCut = ViewBindings.findChildViewById(rootView, id);
      if (buttonCut == null) {
        break missingId;
      }

      id = R.id.image_view_unit;
      ImageView imageViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUnit == null) {
        break missingId;
      }

      id = R.id.relative_layout_text;
      RelativeLayout relativeLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutText == null) {
        break missingId;
      }

      id = R.id.text_view_first_line;
      TextView textViewFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstLine == null) {
        break missingId;
      }

      id = R.id.text_view_second_line;
      TextView textViewSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a CardView root.
      return new PatternAdvisorSubfragmentItemBinding((CardView) rootView, buttonCut, imageViewUnit,
          relativeLayoutText, textViewFirstLine, textViewSecondLine);
    }
    // Runs only after a break; id still holds the last id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
