/*
 * Holds typed references to the pdf_label_pattern layout: a LinearLayout root and five TextViews.
 * inflate turns the layout resource into views and passes the root to bind. bind checks the five
 * IDs in a fixed order and returns a binding only when each one is found under the root; the first
 * missing ID stops the lookup and becomes a NullPointerException.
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

public final class PdfLabelPatternBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewPatternName;

  @NonNull
  public final TextView textViewPatternSize;

  @NonNull
  public final TextView textViewRok;

  @NonNull
  public final TextView textViewVerze;

  /**
   * Each argument is stored as given and the constructor does no lookup, so callers that build a
   * binding directly must supply all six views themselves.
   */
  public PdfLabelPatternBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCreated, @NonNull TextView textViewPatternName,
      @NonNull TextView textViewPatternSize, @NonNull TextView textViewRok,
      @NonNull TextView textViewVerze) {
    this.rootView = rootView;
    this.textViewCreated = textViewCreated;
    this.textViewPatternName = textViewPatternName;
    this.textViewPatternSize = textViewPatternSize;
    this.textViewRok = textViewRok;
    this.textViewVerze = textViewVerze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfLabelPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfLabelPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.pdf_label_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfLabelPatternBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order text_view_created, text_view_pattern_name,
    // text_view_pattern_size, text_view_rok, text_view_verze. If two are absent, the one earlier
    // in this order is the one reported.
    missingId: {
      id = R.id.text_view_created;
      TextView textViewCreated = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreated == null) {
        break missingId;
      }

      id = R.id.text_view_pattern_name;
      TextView textViewPatternName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternName == null) {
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

      id = R.id.text_view_verze;
      TextView textViewVerze = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerze == null) {
        break missingId;
      }

      return new PdfLabelPatternBinding((LinearLayout) rootView, textViewCreated, textViewPatternName,
          textViewPatternSize, textViewRok, textViewVerze);
    }
    // Turns the numeric ID into its resource name, such as "cz.belremex.quiltcat:id/text_view_rok", so
    // the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
