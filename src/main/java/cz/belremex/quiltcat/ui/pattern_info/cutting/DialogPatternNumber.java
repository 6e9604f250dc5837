package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.DialogPatternNumberBinding;

import unnamed.CancelClickListener;
import unnamed.NumberResetClickListener;
import unnamed.PatternNumberCallback;
import unnamed.PositiveClickListener;

/**
 * Dialog for picking the number of patterns. The picker starts at the given value, and the dialog
 * offers apply, cancel and reset buttons.
 */
public class DialogPatternNumber extends DialogFragment {

    public interface NumberListener {

    }

    public NumberListener listener;
    public int value;
    public DialogPatternNumberBinding binding;

    /**
     * The value goes to the arguments too, so a dialog that the system rebuilds opens on it.
     */
    public DialogPatternNumber(int value, NumberListener listener) {
        this.value = value;
        this.listener = listener;
        Bundle args = new Bundle();
        args.putInt("value", value);
        setArguments(args);
    }

    /**
     * Used when the system rebuilds the dialog, for example after a device turn; the value comes
     * back from the arguments and the listener from the cutting tab that shows the dialog.
     */
    public DialogPatternNumber() {
    }

    public void setMinValue(int value) {

    }

    public void setMaxValue(int value) {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // binding is null until this method runs, so the button listeners, which get this dialog,
        // may read it only after the dialog is built.
        value = requireArguments().getInt("value");
        if (listener == null) {
            listener = new PatternNumberCallback((PatternCutFragment) requireParentFragment());
        }
        binding = DialogPatternNumberBinding.inflate(getLayoutInflater());
        // The value reaches the picker unchecked; the picker alone decides how out-of-range input
        // is handled.
        binding.numberPicker.setValue(value);
        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setTitle(R.string.number_of_patterns)
                .setPositiveButton(R.string.apply, new PositiveClickListener(this))
                .setNegativeButton(R.string.cancel, new CancelClickListener())
                .setNeutralButton(R.string.reset, new NumberResetClickListener(this))
                .create();
    }
}
