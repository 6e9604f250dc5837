/*
 * Receives the color picker dialog's result for the quilt designer. A chosen color is applied to
 * every selected piece through the fragment's view model and saved as the default color.
 * Cancelling only logs.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment;

import timber.log.Timber;

public final class ColorPickedListener implements ColorPickerDialogFragment.ColorDialogResultListener {
	public final QuiltDesignerFragment.MenuBarDialogs holder;

	public ColorPickedListener(QuiltDesignerFragment.MenuBarDialogs holder) {
		this.holder = holder;
	}

	@Override
	public void onColorChanged(@NonNull final ColorPickerDialogFragment.ColorChangedResult colorChangeResult) {
		Timber.i("onColorChanged: " + colorChangeResult.color +
				" name:" + colorChangeResult.colorName +
				" paleta" + colorChangeResult.paletteId);

		// The whole result object is passed to preferences, not only the color value.
		holder.fragment.viewModel.Edit.setSelectedPiecesToColor(colorChangeResult.color);
		holder.fragment.sharedPreferences.setDefaultColor(colorChangeResult);
	}

	@Override
	public void onColorDialogCancelled() {
		Timber.i("onColorDialogCancelled: ");
	}
}
