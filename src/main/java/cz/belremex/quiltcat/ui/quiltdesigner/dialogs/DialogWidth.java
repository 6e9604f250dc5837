/*
 * Ruler dialog for picking a width. The given default and range are loaded into a RulerValuePicker
 * set up for either centimetres or inches. Apply returns the picker's unit value as a Return, and
 * Cancel returns null. Only the exact unit string cm selects centimetres; any other string uses
 * the inch label and scale.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.lib.rulepicker.RulerValuePicker;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.MinimumMaximum;

import org.jetbrains.annotations.NotNull;

public class DialogWidth extends DialogBase<DialogWidth.Return> {
	public static final float SCALE_MM = 1.F;
	/**
	 * With this scale the picker's integer positions are twice the width, so inch values move in
	 * half steps.
	 */
	public static final float SCALE_INCH = 0.5F;
	public static final String STRING_CM = " cm";

	public final String unit;
	@NotNull
	public final MinimumMaximum range;
	public final double  value;

	@Nullable
	public View contentView;

	public DialogWidth(final double defaultWidth, @NonNull String unit, MinimumMaximum range) {

		Preconditions.checkNotNull(unit);
		Preconditions.checkNotNull(range);
		this.value = defaultWidth;
		this.unit = unit;
		this.range = range;
	}

	/**
	 * Converts values to the picker's integer positions by dividing by scale and rounding. For
	 * example, with SCALE_INCH a default of 2.3 becomes round(4.6) = 5 and a range of 1.5 to 150
	 * becomes 3 to 300, while SCALE_MM turns 2.3 into 2.
	 */
	public static void setupRulerPicker(
			@NonNull RulerValuePicker rulerPickerCm,
			String unit,
			double defaultWidth,
			@NonNull MinimumMaximum range,
			int majorFrequency,
			int minorFrequency,
			float scale) {

		Preconditions.checkNotNull(rulerPickerCm);
		Preconditions.checkNotNull(range);
		// aktualne vybrana jednotka
		rulerPickerCm.setUnit(unit);
		rulerPickerCm.setIndicatorFrequence(majorFrequency, minorFrequency);
		//  rozsah hodnot
		rulerPickerCm.setMinMaxValue(
				(int) Math.round(range.getMinimum() / scale),
				(int) Math.round(range.getMaximum() / scale));
		//  pocatecni hodnota
		rulerPickerCm.selectValue((int) Math.round(defaultWidth / scale));
		//  scale zavisi na jednotce
		rulerPickerCm.setUnitScale(scale);
	}

	/**
	 * dialog pro volbu sirky
	 */
	@Override
	public View createDialog(@NonNull @NotNull final Context c) {
		Preconditions.checkNotNull(c);
		contentView = View.inflate(c, R.layout.dialog_width, null);
		return contentView;
	}

	@Override
	public void initListeners() {
		RulerValuePicker rulerPicker = (RulerValuePicker) contentView.findViewById(R.id.ruler_value_picker);
		Preconditions.checkNotNull(rulerPicker);

		// sirka danou jednotkou
		if (unit.equals("cm")) {
			setupRulerPicker(rulerPicker, DialogWidth.STRING_CM, value, range, 10, 5, DialogWidth.SCALE_MM);
		} else {
			setupRulerPicker(rulerPicker, "\"", value, range, 5, 1, DialogWidth.SCALE_INCH);
		}

		@SuppressWarnings("ConstantConditions") Button btnApply = contentView.findViewById(R.id.button_apply);
		Preconditions.checkNotNull(btnApply);
		btnApply.setOnClickListener(v -> {
			returnValue(new Return((float) rulerPicker.getUnitValue()));
		});

		@SuppressWarnings("ConstantConditions") Button btnCancel = contentView.findViewById(R.id.button_cancel);
		Preconditions.checkNotNull(btnCancel);
		// Null tells the caller nothing was chosen; the border and sash dialogs then only close
		// this dialog.
		btnCancel.setOnClickListener(v -> {
			returnValue(null);
		});
	}

	static public class Return {
		public final float width;

		public Return(float argWidth) {
			this.width = argWidth;
		}

		public float getWidth() {
			return width;
		}
	}
}
