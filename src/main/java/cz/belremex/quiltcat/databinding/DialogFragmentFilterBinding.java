package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

/**
 * A view binding implementation of the layout {@code dialog_fragment_filter}.
 * <p>
 * This class implements the {@link ViewBinding} interface which provides a reference to the root view.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #inflate(LayoutInflater)} method.
 */
public final class DialogFragmentFilterBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Every field is non-null once bind returns, because bind throws as soon as any lookup comes
   * back empty.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewName;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView imageViewBlocks;

  @NonNull
  public final ImageView imageViewColor;

  @NonNull
  public final ImageView imageViewGrid;

  @NonNull
  public final ImageView imageViewName;

  @NonNull
  public final ImageView imageViewPieces;

  @NonNull
  public final ImageView imageViewSort;

  @NonNull
  public final Spinner spinnerBlocks;

  @NonNull
  public final Spinner spinnerColor;

  @NonNull
  public final Spinner spinnerGrid;

  @NonNull
  public final Spinner spinnerPieces;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final TextView textHeader;

  /**
   * The constructor does no checks of its own; the non-null guarantees come only from bind.
   */
  public DialogFragmentFilterBinding(@NonNull LinearLayout root,
                                     @NonNull AutoCompleteTextView autoCompleteTextViewName,
                                     @NonNull Button buttonApply, @NonNull Button buttonCancel,
                                     @NonNull Button buttonClear,
                                     @NonNull ConstraintLayout coordinatorLayout,
                                     @NonNull ImageView imageViewBlocks,
                                     @NonNull ImageView imageViewColor,
                                     @NonNull ImageView imageViewGrid,
                                     @NonNull ImageView imageViewName,
                                     @NonNull ImageView imageViewPieces,
                                     @NonNull ImageView imageViewSort,
                                     @NonNull Spinner spinnerBlocks, @NonNull Spinner spinnerColor,
                                     @NonNull Spinner spinnerGrid, @NonNull Spinner spinnerPieces,
                                     @NonNull Spinner spinnerSort, @NonNull TextView textHeader) {
    this.root = root;
    this.autoCompleteTextViewName = autoCompleteTextViewName;
    this.buttonApply = buttonApply;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.coordinatorLayout = coordinatorLayout;
    this.imageViewBlocks = imageViewBlocks;
    this.imageViewColor = imageViewColor;
    this.imageViewGrid = imageViewGrid;
    this.imageViewName = imageViewName;
    this.imageViewPieces = imageViewPieces;
    this.imageViewSort = imageViewSort;
    this.spinnerBlocks = spinnerBlocks;
    this.spinnerColor = spinnerColor;
    this.spinnerGrid = spinnerGrid;
    this.spinnerPieces = spinnerPieces;
    this.spinnerSort = spinnerSort;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflate the layout {@code dialog_fragment_filter} and bind it.
   *
   * @param inflater the layout inflater used for inflating the view
   * @return a new view binding instance for the layout
   */
  @NonNull
  public static DialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params for the root, so its
    // layout_ attributes are not applied until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout {@code dialog_fragment_filter} and bind it.
   *
   * @param inflater the layout inflater used for inflating the view
   * @param parent the layout element where the inflated view will be placed
   * @param attachToParent whether the inflated view should be attached to its parent
   * @return a new view binding instance for the layout
   */
  @NonNull
  public static DialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root, then attaches with addView.
    // Inflating with attach set to true would return the parent instead.
    View view = inflater.inflate(R.layout.dialog_fragment_filter, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind view binding for the layout {@code dialog_fragment_filter} from a {@link View}.
   *
   * @param rootView the root view used for view binding
   * @return a new view binding instance for the layout
   * @throws NullPointerException if one of the required views is missing from the layout
   */
  @NonNull
  public static DialogFragmentFilterBinding bind(@NonNull View rootView) {

    // One id variable is reused for every lookup, so missingView names exactly the view that was
    // not found.
    int id;

    // The views are looked up in field order. The first missing one throws and the rest are not
    // searched. rootView is not null-checked, so a null rootView throws NullPointerException here.
    id = R.id.auto_complete_text_view_name;
    AutoCompleteTextView autoCompleteTextViewName = rootView.findViewById(id);
    if (autoCompleteTextViewName == null) {
      throw missingView(rootView, id);
    }

    id = R.id.button_apply;
    Button buttonApply = rootView.findViewById(id);
    if (buttonApply == null) {
      throw missingView(rootView, id);
    }

    id = R.id.button_cancel;
    Button buttonCancel = rootView.findViewById(id);
    if (buttonCancel == null) {
      throw missingView(rootView, id);
    }

    id = R.id.button_clear;
    Button buttonClear = rootView.findViewById(id);
    if (buttonClear == null) {
      throw missingView(rootView, id);
    }

    // The field is typed ConstraintLayout. findViewById is generic and the assignment casts, so a
    // different class for this id in the layout throws ClassCastException.
    id = R.id.coordinator_layout;
    ConstraintLayout coordinatorLayout = rootView.findViewById(id);
    if (coordinatorLayout == null) {
      throw missingView(rootView, id);
    }

    id = R.id.image_view_blocks;
    ImageView imageViewBlocks = rootView.findViewById(id);
    if (imageViewBlocks == null) {
      throw missingView(rootView, id);
    }

    id = R.id.image_view_color;
    ImageView imageViewColor = rootView.findViewById(id);
    if (imageViewColor == null) {
      throw missingView(rootView, id);
    }

    id = R.id.image_view_grid;
    ImageView imageViewGrid = rootView.findViewById(id);
    if (imageViewGrid == null) {
      throw missingView(rootView, id);
    }

    id = R.id.image_view_name;
    ImageView imageViewName = rootView.findViewById(id);
    if (imageViewName == null) {
      throw missingView(rootView, id);
    }

    id = R.id.image_view_pieces;
    ImageView imageViewPieces = rootView.findViewById(id);
    if (imageViewPieces == null) {
      throw missingView(rootView, id);
    }

    id = R.id.image_view_sort;
    ImageView imageViewSort = rootView.findViewById(id);
    if (imageViewSort == null) {
      throw missingView(rootView, id);
    }

    id = R.id.spinner_blocks;
    Spinner spinnerBlocks = rootView.findViewById(id);
    if (spinnerBlocks == null) {
      throw missingView(rootView, id);
    }

    id = R.id.spinner_color;
    Spinner spinnerColor = rootView.findViewById(id);
    if (spinnerColor == null) {
      throw missingView(rootView, id);
    }

    id = R.id.spinner_grid;
    Spinner spinnerGrid = rootView.findViewById(id);
    if (spinnerGrid == null) {
      throw missingView(rootView, id);
    }

    id = R.id.spinner_pieces;
    Spinner spinnerPieces = rootView.findViewById(id);
    if (spinnerPieces == null) {
      throw missingView(rootView, id);
    }

    id = R.id.spinner_sort;
    Spinner spinnerSort = rootView.findViewById(id);
    if (spinnerSort == null) {
      throw missingView(rootView, id);
    }

    // This id is written in camel case, unlike the others, and the R.id name must match the layout
    // exactly.
    id = R.id.textHeader;
    TextView textHeader = rootView.findViewById(id);
    if (textHeader == null) {
      throw missingView(rootView, id);
    }

    // The root must be a LinearLayout; any other root type throws ClassCastException here, after
    // all the child lookups have succeeded.
    return new DialogFragmentFilterBinding((LinearLayout) rootView, autoCompleteTextViewName,
        buttonApply, buttonCancel, buttonClear, coordinatorLayout, imageViewBlocks, imageViewColor,
        imageViewGrid, imageViewName, imageViewPieces, imageViewSort, spinnerBlocks, spinnerColor,
        spinnerGrid, spinnerPieces, spinnerSort, textHeader);
  }

  /**
   * The message reads "Missing required view with ID: " plus the full resource name, e.g.
   * cz.belremex.quiltcat:id/spinner_sort.
   */
  private static NullPointerException missingView(View rootView, int id) {
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
