/*
 * Binds one item card of the pattern cut list. Its CardView root is also exposed as cardPiece,
 * together with two images, four linear layouts, a relative layout, a switch and two text lines.
 * inflate creates the card and hands it to bind. bind takes the card from the root without a
 * lookup, then finds the other ten views by id in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

/**
 * When built through bind, rootView and cardPiece refer to the same CardView.
 */
public final class PatternCutSubfragmentItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardPiece;

  @NonNull
  public final ImageView imageViewFabric;

  @NonNull
  public final ImageView imageViewPiece;

  @NonNull
  public final LinearLayout linearLayoutCutting;

  @NonNull
  public final LinearLayout linearLayoutFabric;

  @NonNull
  public final LinearLayout linearLayoutPrintTemplate;

  @NonNull
  public final LinearLayout linearLayoutSize;

  @NonNull
  public final RelativeLayout relativeLayoutText;

  @NonNull
  public final SwitchCompat switchShow;

  @NonNull
  public final TextView textViewFirstLine;

  @NonNull
  public final TextView textViewSecondLine;

  /**
   * The constructor stores the views unchecked; only bind guarantees they are non-null.
   */
  public PatternCutSubfragmentItemBinding(@NonNull CardView rootView, @NonNull CardView cardPiece,
      @NonNull ImageView imageViewFabric, @NonNull ImageView imageViewPiece,
      @NonNull LinearLayout linearLayoutCutting, @NonNull LinearLayout linearLayoutFabric,
      @NonNull LinearLayout linearLayoutPrintTemplate, @NonNull LinearLayout linearLayoutSize,
      @NonNull RelativeLayout relativeLayoutText, @NonNull SwitchCompat switchShow,
      @NonNull TextView textViewFirstLine, @NonNull TextView textViewSecondLine) {
    this.rootView = rootView;
    this.cardPiece = cardPiece;
    this.imageViewFabric = imageViewFabric;
    this.imageViewPiece = imageViewPiece;
    this.linearLayoutCutting = linearLayoutCutting;
    this.linearLayoutFabric = linearLayoutFabric;
    this.linearLayoutPrintTemplate = linearLayoutPrintTemplate;
    this.linearLayoutSize = linearLayoutSize;
    this.relativeLayoutText = relativeLayoutText;
    this.switchShow = switchShow;
    this.textViewFirstLine = textViewFirstLine;
    this.textViewSecondLine = textViewSecondLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternCutSubfragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternCutSubfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.pattern_cut_subfragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternCutSubfragmentItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is the card itself, so it is cast rather than searched for; a root that is not a
      // CardView fails here with ClassCastException before any lookup runs.
      CardView cardPiece = (CardView) rootView;

      id = R.id.image_view_fabric;
      ImageView imageViewFabric = rootView.findViewById(id);
      if (imageViewFabric == null) {
        break missingId;
      }

      id = R.id.image_view_piece;
      ImageView imageViewPiece = rootView.findViewById(id);
      if (imageViewPiece == null) {
        break missingId;
      }

      id = R.id.linear_layout_cutting;
      LinearLayout linearLayoutCutting = rootView.findViewById(id);
      if (linearLayoutCutting == null) {
        break missingId;
      }

      id = R.id.linear_layout_fabric;
      LinearLayout linearLayoutFabric = rootView.findViewById(id);
      if (linearLayoutFabric == null) {
        break missingId;
      }

      id = R.id.linear_layout_print_template;
      LinearLayout linearLayoutPrintTemplate = rootView.findViewById(id);
      if (linearLayoutPrintTemplate == null) {
        break missingId;
      }

      id = R.id.linear_layout_size;
      LinearLayout linearLayoutSize = rootView.findViewById(id);
      if (linearLayoutSize == null) {
        break missingId;
      }

      id = R.id.relative_layout_text;
      RelativeLayout relativeLayoutText = rootView.findViewById(id);
      if (relativeLayoutText == null) {
        break missingId;
      }

      id = R.id.switch_show;
      // findViewById's result is cast on assignment, so a view under this id that is not a
      // SwitchCompat throws ClassCastException instead of taking the missing-id path.
      SwitchCompat switchShow = rootView.findViewById(id);
      if (switchShow == null) {
        break missingId;
      }

      id = R.id.text_view_first_line;
      TextView textViewFirstLine = rootView.findViewById(id);
      if (textViewFirstLine == null) {
        break missingId;
      }

      id = R.id.text_view_second_line;
      TextView textViewSecondLine = rootView.findViewById(id);
      if (textViewSecondLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new PatternCutSubfragmentItemBinding((CardView) rootView, cardPiece, imageViewFabric,
          imageViewPiece, linearLayoutCutting, linearLayoutFabric, linearLayoutPrintTemplate,
          linearLayoutSize, relativeLayoutText, switchShow, textViewFirstLine, textViewSecondLine);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
