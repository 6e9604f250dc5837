/*
 * Bottom-panel dialog for choosing how many quilt blocks run across and down. Two number pickers
 * are bounded by integer resources read once in the constructor, and they start at the current
 * NumberOfBlocks. Apply returns a new NumberOfBlocks built from the picker values, while Cancel
 * returns null.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;

import javax.annotation.CheckReturnValue;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Dialog s počty řad bloků.
 */
public class DialogBlockCounts extends DialogBase<NumberOfBlocks> {
	/**
	 * Bounds come from app resources through the MyApp singleton, so the app instance must exist
	 * before this dialog is constructed.
	 */
	public final int minDown, maxDown;
	public final int minAcross, maxAcross;

	@Nullable
	public View          contentView;
	@Nullable
	public NumberPicker  acrossPicker;
	@Nullable
	public NumberPicker  downPicker;
	@NonNull
	public final NumberOfBlocks blocks;

	public DialogBlockCounts(@NonNull NumberOfBlocks blocks) {
		this.blocks = blocks;

		minDown = MyApp.getInstance().getResources().getInteger(R.integer.minimal_blocks_down);
		maxDown = MyApp.getInstance().getResources().getInteger(R.integer.maximal_blocks_down);
		minAcross = MyApp.getInstance().getResources().getInteger(R.integer.minimal_blocks_across);
		maxAcross = MyApp.getInstance().getResources().getInteger(R.integer.maximal_blocks_across);
	}

	@NonNull
	@Override
	@CheckReturnValue
	public View createDialog(@NonNull @NotNull final Context context) {
		Preconditions.checkNotNull(blocks);
		contentView = View.inflate(context, R.layout.quilt_dialog_blocks, null);

		int blocksAcross = blocks.getAcross();
		// Both current counts must be positive or createDialog throws IllegalStateException.
		Preconditions.checkState(blocksAcross > 0);
		int blocksDown = blocks.getDown();
		Preconditions.checkState(blocksDown > 0);

		acrossPicker = contentView.findViewById(R.id.number_picker_across);
		Preconditions.checkNotNull(acrossPicker);
		acrossPicker.setMinValue(minAcross);
		acrossPicker.setMaxValue(maxAcross);
		Timber.d("across> %d", blocksAcross);
		acrossPicker.setValue(blocksAcross);
		// NumberPicker clamps a value outside its min and max, so an across count outside the
		// resource range fails this check; for example, with a maximum of 10 and 12 blocks across,
		// the picker holds 10 and the check throws.
		Preconditions.checkState(acrossPicker.getValue() == blocksAcross);

		downPicker = contentView.findViewById(R.id.number_picker_down);
		Preconditions.checkNotNull(downPicker);
		downPicker.setMinValue(minDown);
		downPicker.setMaxValue(maxDown);
		Timber.d("down: %d", blocksDown);
		downPicker.setValue(blocksDown);

		return contentView;
	}

	@Override
	public void initListeners() {
		// Relies on createDialog having run first, as DialogBase.show ensures, so the view and
		// pickers are set.
		Preconditions.checkNotNull(contentView);
		Preconditions.checkNotNull(acrossPicker);
		Preconditions.checkNotNull(downPicker);

		@SuppressWarnings("ConstantConditions") Button btnCancel = contentView.findViewById(R.id.button_cancel);
		Preconditions.checkNotNull(btnCancel);
		btnCancel.setOnClickListener(v -> {
			DialogBlockCounts.this.returnValue(null);
		});

		@SuppressWarnings("ConstantConditions") Button btnApply = contentView.findViewById(R.id.button_apply);
		Preconditions.checkNotNull(btnApply);
		btnApply.setOnClickListener(v -> {
			// The listener gets a fresh object; the blocks passed to the constructor are not
			// changed here.
			returnValue(new NumberOfBlocks(acrossPicker.getValue(), downPicker.getValue()));
		});
	}
}
