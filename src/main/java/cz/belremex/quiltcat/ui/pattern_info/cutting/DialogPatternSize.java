/*
 * Shows a dialog with a ruler picker for the finished pattern size, with apply and cancel buttons
 * wired to listener objects that receive this dialog. Unit and value travel in the fragment
 * arguments, and onCreateDialog always reads them from there, so one code path serves both the
 * first showing and a rebuilt dialog. When the listener is missing, it is rebuilt around the
 * parent PatternCutFragment.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.DialogPatternSizeBinding;
import cz.belremex.quiltcat.lib.rulepicker.RulerValuePickerHelper;

import unnamed.PatternSizeDialogListener;
import unnamed.SizeCancelClickListener;
import unnamed.SizePositiveClickListener;

public class DialogPatternSize extends DialogFragment {

    public SizeListener listener;
    public float value;
    public String unit;
    public DialogPatternSizeBinding binding;

    /**
     * Stores unit and value both in fields and in the arguments Bundle, because only the arguments
     * come back when the system rebuilds the fragment.
     */
    public DialogPatternSize(@NonNull String unit, float value, SizeListener listener) {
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
     * come back from the arguments and the listener from the cutting tab that shows the dialog.
     */
    public DialogPatternSize() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        unit = requireArguments().getString("unit");
        value = requireArguments().getFloat("value");
        // requireParentFragment throws if the dialog was not shown from a child fragment manager,
        // and the cast fails unless that parent is a PatternCutFragment.
        if (listener == null) {
            listener = new PatternSizeDialogListener((PatternCutFragment) requireParentFragment());
        }
        binding = DialogPatternSizeBinding.inflate(requireActivity().getLayoutInflater(), null, false);

        new RulerValuePickerHelper()
                .unit(unit)
                .value(value)
                .set(binding.rulerValuePicker);

        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setTitle(R.string.finished_pattern_size)

                .setPositiveButton(R.string.apply, new SizePositiveClickListener(this))
                .setNegativeButton(R.string.cancel, new SizeCancelClickListener())
                .create();
    }

    public interface SizeListener {
    }
}
