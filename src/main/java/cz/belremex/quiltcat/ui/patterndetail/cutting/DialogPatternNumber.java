/*
 * Lets the user pick a number of patterns with a number picker inside an alert dialog. The
 * constructor stores the start number and listener in fields and also writes the number into the
 * arguments bundle under "number", while the listener is kept only in its field. onCreateDialog
 * reads the number back from the arguments, so the empty constructor used on rebuild still ends up
 * with it. The apply button gets a click listener built around this dialog; cancel uses a shared
 * listener instance.
 */
package cz.belremex.quiltcat.ui.patterndetail.cutting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.DialogPatternNumberBinding;

import unnamed.NegativeNumberClickListener;
import unnamed.PositiveNumberClickListener;

public class DialogPatternNumber extends DialogFragment {

    public static final int argumentKey = 0;

    public DialogPatternNumberBinding binding;
    public OnNumberApplyListener listener;
    public int number;

    public DialogPatternNumber(int number, OnNumberApplyListener listener) {
        this.number = number;
        this.listener = listener;
        Bundle args = new Bundle();
        args.putInt("number", number);
        setArguments(args);
    }

    /**
     * Used when the system rebuilds the dialog, for example after a device turn; the number comes
     * back from the arguments.
     */
    public DialogPatternNumber() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = DialogPatternNumberBinding.inflate(getLayoutInflater());
        // Read from the arguments rather than the field, because after a rebuild through the empty
        // constructor the field starts at 0 until this line runs.
        number = requireArguments().getInt("number");

        binding.numberPicker.setValue(number);


        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setTitle(R.string.number_of_patterns)
                .setPositiveButton(R.string.apply, new PositiveNumberClickListener(this))
                .setNegativeButton(R.string.cancel, NegativeNumberClickListener.INSTANCE)
                .create();
    }

    public void setMaxValue(int value) {}

    public void setMinValue(int value) {}

    /**
     * Callback that receives the chosen count.
     */
    public interface OnNumberApplyListener {
        void onNumberApplyListener(int number);
    }
}
