/*
 * Placement menu dialog built with view binding; each of its three items returns its SynthesisData
 * placement constant through returnValue.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cz.belremex.quiltcat.databinding.DialogPlacementBinding;

import org.jetbrains.annotations.NotNull;

public class DialogPlacement extends DialogBase<Integer> {

	public DialogPlacement() {
		super();
	}

	@Override
	public View createDialog(@NotNull Context context) {
		// The binding is set only here, so initListeners must run after createDialog, as
		// DialogBase.show ensures.
		binding = DialogPlacementBinding.inflate(LayoutInflater.from(context));
		return binding.getRoot();
	}

	@Override
	public void initListeners() {
		binding.menuBarItemSampler.setOnClickListener(v -> {
			returnValue(SynthesisData.PLACEMENT_SAMPLER);
		});

		binding.menuBarItemAlternate.setOnClickListener(v -> {
			returnValue(SynthesisData.PLACEMENT_ALTERNATE);
		});

		binding.menuBarItemSingle.setOnClickListener(v -> {
			returnValue(SynthesisData.PLACEMENT_SINGLE);
		});
	}

	public DialogPlacementBinding binding;
}
