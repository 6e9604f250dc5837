/*
 * Gives typed access to the eleven views under the ConstraintLayout root of the pattern cut
 * layout: a card, an image, three linear layouts, a recycler view and five text views. Callers
 * either use inflate, which creates the layout and then calls bind, or call bind on a view they
 * already have. bind finds each view by id in a fixed order and stops at the first one that is
 * absent. It then throws a NullPointerException naming that id, so the error points at one view
 * even when several are missing.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

/**
 * Every field is final and set once by the constructor, and none is null after bind succeeds.
 */
public final class PatternCutSubfragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPiece;

  @NonNull
  public final ImageView imageViewCut;

  @NonNull
  public final LinearLayout linearLayoutColoriamge;

  @NonNull
  public final LinearLayout linearLayoutNumber;

  @NonNull
  public final LinearLayout linearLayoutSize;

  @NonNull
  public final RecyclerView recyclerViewSeznamKusu;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewFinishedSize;

  @NonNull
  public final TextView textViewNumberOfPatterns;

  @NonNull
  public final TextView textViewTitleFinishedSize;

  @NonNull
  public final TextView textViewTitleNumber;

  /**
   * This public constructor does not check its arguments, so callers that skip bind must pass
   * non-null views themselves.
   */
  public PatternCutSubfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPiece, @NonNull ImageView imageViewCut,
      @NonNull LinearLayout linearLayoutColoriamge, @NonNull LinearLayout linearLayoutNumber,
      @NonNull LinearLayout linearLayoutSize, @NonNull RecyclerView recyclerViewSeznamKusu,
      @NonNull TextView textTitle, @NonNull TextView textViewFinishedSize,
      @NonNull TextView textViewNumberOfPatterns, @NonNull TextView textViewTitleFinishedSize,
      @NonNull TextView textViewTitleNumber) {
    this.rootView = rootView;
    this.cardPiece = cardPiece;
    this.imageViewCut = imageViewCut;
    this.linearLayoutColoriamge = linearLayoutColoriamge;
    this.linearLayoutNumber = linearLayoutNumber;
    this.linearLayoutSize = linearLayoutSize;
    this.recyclerViewSeznamKusu = recyclerViewSeznamKusu;
    this.textTitle = textTitle;
    this.textViewFinishedSize = textViewFinishedSize;
    this.textViewNumberOfPatterns = textViewNumberOfPatterns;
    this.textViewTitleFinishedSize = textViewTitleFinishedSize;
    this.textViewTitleNumber = textViewTitleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternCutSubfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternCutSubfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pattern_cut_subfragment, parent, false);
    // The inflater gets parent only for layout parameters; because attaching happens here, a true
    // attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternCutSubfragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if text_title is missing, the lookups from card_piece through
    // recycler_view_seznam_kusu succeed, id is set to R.id.text_title, the break skips the return,
    // and the message names text_title.
    missingId: {
      id = R.id.card_piece;
      CardView cardPiece = rootView.findViewById(id);
      if (cardPiece == null) {
        break missingId;
      }

      id = R.id.image_view_cut;
      ImageView imageViewCut = rootView.findViewById(id);
      if (imageViewCut == null) {
        break missingId;
      }

      id = R.id.linear_layout_coloriamge;
      LinearLayout linearLayoutColoriamge = rootView.findViewById(id);
      if (linearLayoutColoriamge == null) {
        break missingId;
      }

      id = R.id.linear_layout_number;
      LinearLayout linearLayoutNumber = rootView.findViewById(id);
      if (linearLayoutNumber == null) {
        break missingId;
      }

      id = R.id.linear_layout_size;
      LinearLayout linearLayoutSize = rootView.findViewById(id);
      if (linearLayoutSize == null) {
        break missingId;
      }

      id = R.id.recycler_view_seznam_kusu;
      RecyclerView recyclerViewSeznamKusu = rootView.findViewById(id);
      if (recyclerViewSeznamKusu == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_view_finished_size;
      TextView textViewFinishedSize = rootView.findViewById(id);
      if (textViewFinishedSize == null) {
        break missingId;
      }

      id = R.id.text_view_number_of_patterns;
      TextView textViewNumberOfPatterns = rootView.findViewById(id);
      if (textViewNumberOfPatterns == null) {
        break missingId;
      }

      id = R.id.text_view_title_finished_size;
      TextView textViewTitleFinishedSize = rootView.findViewById(id);
      if (textViewTitleFinishedSize == null) {
        break missingId;
      }

      id = R.id.text_view_title_number;
      TextView textViewTitleNumber = rootView.findViewById(id);
      if (textViewTitleNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast requires a ConstraintLayout.
      return new PatternCutSubfragmentBinding((ConstraintLayout) rootView, cardPiece, imageViewCut,
          linearLayoutColoriamge, linearLayoutNumber, linearLayoutSize, recyclerViewSeznamKusu,
          textTitle, textViewFinishedSize, textViewNumberOfPatterns, textViewTitleFinishedSize,
          textViewTitleNumber);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
