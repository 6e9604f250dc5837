/*
 * Binds the pdf_label_piece layout: a LinearLayout root with five TextViews, including one for
 * seam allowance. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves each required child by ID and builds the binding, or throws NullPointerException naming
 * the first ID it could not find.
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

public final class PdfLabelPieceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewPatternSize;

  @NonNull
  public final TextView textViewRok;

  @NonNull
  public final TextView textViewSeamAllowance;

  @NonNull
  public final TextView textViewVerze;

  /**
   * The fields keep the views passed here, and getRoot returns rootView as the top view of the
   * whole layout.
   */
  public PdfLabelPieceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCreated, @NonNull TextView textViewPatternSize,
      @NonNull TextView textViewRok, @NonNull TextView textViewSeamAllowance,
      @NonNull TextView textViewVerze) {
    this.rootView = rootView;
    this.textViewCreated = textViewCreated;
    this.textViewPatternSize = textViewPatternSize;
    this.textViewRok = textViewRok;
    this.textViewSeamAllowance = textViewSeamAllowance;
    this.textViewVerze = textViewVerze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfLabelPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfLabelPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. When attachToParent is true the root is added to
    // parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pdf_label_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfLabelPieceBinding bind(@NonNull View rootView) {
    // For example, if text_view_created and text_view_pattern_size exist but text_view_rok does
    // not, id is R.id.text_view_rok when the block is left, and that resource name goes into the
    // message.
    int id;
    missingId: {
      id = R.id.text_view_created;
      TextView textViewCreated = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreated == null) {
        break missingId;
      }

      id = R.id.text_view_pattern_size;
      TextView textViewPatternSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternSize == null) {
        break missingId;
      }

      id = R.id.text_view_rok;
      TextView textViewRok = ViewBindings.findChildViewById(rootView, id);
      if (textViewRok == null) {
        break missingId;
      }

      id = R.id.text_view_seam_allowance;
      TextView textViewSeamAllowance = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeamAllowance == null) {
        break missingId;
      }

      id = R.id.text_view_verze;
      TextView textViewVerze = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerze == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new PdfLabelPieceBinding((LinearLayout) rootView, textViewCreated, textViewPatternSize,
          textViewRok, textViewSeamAllowance, textViewVerze);
    }
    // getResourceName gives the package:type/entry form of the ID, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
