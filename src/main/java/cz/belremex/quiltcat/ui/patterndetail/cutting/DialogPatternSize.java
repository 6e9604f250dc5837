/*
 * Lets the user choose a finished pattern size, a unit string and a float value, on a ruler picker
 * inside an alert dialog. The constructor copies both into the arguments bundle under "unit" and
 * "value", and onCreateDialog restores them from there before setting up the picker. The picker is
 * configured through RulerValuePickerHelper, whose calls chain and end with set on the bound
 * picker view. The apply button gets a click listener built around this dialog instance, while
 * cancel uses a shared listener.
 */
package cz.belremex.quiltcat.ui.patterndetail.cutting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.DialogPatternSizeBinding;
import cz.belremex.quiltcat.lib.rulepicker.RulerValuePickerHelper;

import unnamed.NegativeSizeClickListener;
import unnamed.PositiveSizeClickListener;

public class DialogPatternSize extends DialogFragment {
    public static final int argumentKey = 0;

    public String unit;
    public float value;
    public OnSizeApplyListener listener;

    public DialogPatternSizeBinding binding;

    /**
     * Unit and value go into the arguments so they outlive a rebuild; the listener stays only in
     * the field.
     */
    public DialogPatternSize(@NonNull String unit, float value, OnSizeApplyListener listener) {
        this.unit = unit;
        this.value = value;
        this.listener = listener;
        Bundle args = new Bundle();
        args.putString("unit", unit);
        args.putFloat("value", value);
        setArguments(args);
    }

    /**
     * Used when the system rebuilds the dialog, for example after a device turn; unit and value
     * come back from the arguments.
     */
    public DialogPatternSize() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent and not attached, since setView below hands the root view to the
        // dialog, which does the attaching.
        binding = DialogPatternSizeBinding.inflate(requireActivity().getLayoutInflater(), null, false);
        // requireArguments throws IllegalStateException if no arguments were ever set on the
        // fragment.
        unit = requireArguments().getString("unit");
        value = requireArguments().getFloat("value");

        // The helper carries the unit and value, and set then applies both to
        // binding.rulerValuePicker.
        new RulerValuePickerHelper().unit(unit).value(value).set(binding.rulerValuePicker);



        final AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity()
        );
        final Dialog dialog = builder.setView(binding.getRoot())
                .setTitle(R.string.finished_pattern_size)
                .setPositiveButton(R.string.apply, new PositiveSizeClickListener(this))
                .setNegativeButton(R.string.cancel, NegativeSizeClickListener.INSTANCE)
                .create();

        return dialog;
    }

    /**
     * Callback that receives the unit string and the chosen value together.
     */
    public interface OnSizeApplyListener {
        void onSizeApplyListener(String unit, float value);
    }
}
