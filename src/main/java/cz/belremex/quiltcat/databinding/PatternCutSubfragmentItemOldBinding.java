/*
 * Binds the older item layout. Its ConstraintLayout root is also exposed as constraintLayoutItem,
 * alongside an image button, an image, a platform Switch and two text lines. bind reuses the root
 * for the item field, then looks up the other five views by id in order and throws a
 * NullPointerException naming the first missing id. inflate builds the layout and goes through
 * bind.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

public final class PatternCutSubfragmentItemOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutItem;

  @NonNull
  public final ImageButton imageButtonCuttinInstructions;

  @NonNull
  public final ImageView imageViewItemCut;

  @NonNull
  public final Switch switchColor;

  @NonNull
  public final TextView textViewFirstLine;

  @NonNull
  public final TextView textViewSecondLine;

  /**
   * The constructor stores the views unchecked; only bind guarantees they are non-null.
   */
  public PatternCutSubfragmentItemOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItem,
      @NonNull ImageButton imageButtonCuttinInstructions, @NonNull ImageView imageViewItemCut,
      @NonNull Switch switchColor, @NonNull TextView textViewFirstLine,
      @NonNull TextView textViewSecondLine) {
    this.rootView = rootView;
    this.constraintLayoutItem = constraintLayoutItem;
    this.imageButtonCuttinInstructions = imageButtonCuttinInstructions;
    this.imageViewItemCut = imageViewItemCut;
    this.switchColor = switchColor;
    this.textViewFirstLine = textViewFirstLine;
    this.textViewSecondLine = textViewSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternCutSubfragmentItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternCutSubfragmentItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pattern_cut_subfragment_item_old, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternCutSubfragmentItemOldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the item layout, so rootView and constraintLayoutItem end up as the
      // same object; a root of another type throws ClassCastException here.
      ConstraintLayout constraintLayoutItem = (ConstraintLayout) rootView;

      // These ids use mixed-case names, unlike the snake_case ids of the other item layout, so
      // they must be referenced exactly as written.
      id = R.id.imageButton_cuttinInstructions;
      ImageButton imageButtonCuttinInstructions = rootView.findViewById(id);
      if (imageButtonCuttinInstructions == null) {
        break missingId;
      }

      id = R.id.imageView_ItemCut;
      ImageView imageViewItemCut = rootView.findViewById(id);
      if (imageViewItemCut == null) {
        break missingId;
      }

      id = R.id.switchColor;
      // This field is the platform android.widget.Switch rather than SwitchCompat, so the view
      // under this id must be a Switch or a subclass, or the assignment throws ClassCastException.
      Switch switchColor = rootView.findViewById(id);
      if (switchColor == null) {
        break missingId;
      }

      id = R.id.textView_firstLine;
      TextView textViewFirstLine = rootView.findViewById(id);
      if (textViewFirstLine == null) {
        break missingId;
      }

      id = R.id.textView_secondLine;
      TextView textViewSecondLine = rootView.findViewById(id);
      if (textViewSecondLine == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new PatternCutSubfragmentItemOldBinding((ConstraintLayout) rootView, constraintLayoutItem,
          imageButtonCuttinInstructions, imageViewItemCut, switchColor, textViewFirstLine,
          textViewSecondLine);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
