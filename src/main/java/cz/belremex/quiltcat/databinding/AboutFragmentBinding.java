/*
 * Wraps the views of the about_fragment layout in one object so callers get typed fields instead
 * of calling findViewById. The inflate overloads build the view tree and then hand its root to
 * bind. bind looks up each required child by id, casts the root, and passes everything to the
 * constructor. Fields are final and set once, so a binding always refers to the views of the
 * single tree it was built from.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBuy;

  /**
   * Same object as rootView: bind fills this field by casting the root view itself, not by looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewBenefits;

  @NonNull
  public final TextView textViewSubscription;

  @NonNull
  public final TextView textViewVerze;

  /**
   * Stores the views exactly as given, without checks; bind is the path that makes sure each one
   * exists before calling this.
   */
  public AboutFragmentBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button buttonBuy,
      @NonNull final ConstraintLayout frameLayout2, @NonNull final TextView textView,
      @NonNull final TextView textViewBenefits, @NonNull final TextView textViewSubscription,
      @NonNull final TextView textViewVerze) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.frameLayout2 = frameLayout2;
    this.textView = textView;
    this.textViewBenefits = textViewBenefits;
    this.textViewSubscription = textViewSubscription;
    this.textViewVerze = textViewVerze;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block to the exception below, naming its id.
    int id;
    missingId: {
      // id is set before each lookup, so the break leaves it at the first missing view; if
      // button_buy is found but text_view is not, id still holds R.id.text_view.
      id = R.id.button_buy;
      final Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, after the button lookup.
      final ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.text_view;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_benefits;
      final TextView textViewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (textViewBenefits == null) {
        break missingId;
      }

      id = R.id.text_view_subscription;
      final TextView textViewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscription == null) {
        break missingId;
      }

      id = R.id.text_view_verze;
      final TextView textViewVerze = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerze == null) {
        break missingId;
      }

      return new AboutFragmentBinding((ConstraintLayout) rootView, buttonBuy, frameLayout2, textView, textViewBenefits,
          textViewSubscription, textViewVerze);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
