/*
 * Binds the quilt_dialog_blocks layout, giving typed access to an apply button, a cancel button
 * and two NumberPickers named across and down inside a LinearLayout root. inflate creates the
 * views from the layout, and bind fetches the four children by ID in a fixed order. A binding is
 * made only once all four are found.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class QuiltDialogBlocksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final NumberPicker numberPickerAcross;

  @NonNull
  public final NumberPicker numberPickerDown;

  public QuiltDialogBlocksBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply,
      @NonNull Button buttonCancel, @NonNull NumberPicker numberPickerAcross,
      @NonNull NumberPicker numberPickerDown) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonCancel = buttonCancel;
    this.numberPickerAcross = numberPickerAcross;
    this.numberPickerDown = numberPickerDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuiltDialogBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuiltDialogBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only informs the root's layout params; the view joins parent through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.quilt_dialog_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuiltDialogBlocksBinding bind(@NonNull View rootView) {
    // A missing button_apply is reported before any other absence, because the lookups stop at the
    // first null and id still holds that ID.
    int id;
    missingId: {
      id = R.id.button_apply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.number_picker_across;
      NumberPicker numberPickerAcross = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerAcross == null) {
        break missingId;
      }

      id = R.id.number_picker_down;
      NumberPicker numberPickerDown = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDown == null) {
        break missingId;
      }

      // The NumberPickers keep whatever state the layout gives them; bind sets no ranges or values
      // on them.
      return new QuiltDialogBlocksBinding((LinearLayout) rootView, buttonApply, buttonCancel,
          numberPickerAcross, numberPickerDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
