/*
 * Renders a one-page PDF with the colored drawing of one quilt block and a label at the bottom.
 * The Builder collects the block size, the block and the color map, rejects a size that is not
 * positive, and fixes the page count to 1 and the output file name. createPage fits a square
 * bitmap of the block to the shorter canvas side and centers it horizontally at the top. drawLabel
 * then draws the label aligned to the bottom edge. Failures are reported and passed to postFailure
 * instead of being thrown.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.utility_old.pdf.PdfGenerator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Vytvoří PDF stránku s barevnou kresbou bloku */
public final class PdfColorImageGenerator extends PdfGenerator {
	public final QuiltBlock quiltBlock;
	public final float blockSize;
	public final ColorMap colorMap;

	public static class Builder extends PdfGenerator.Builder {
		public float blockSize;
		public QuiltBlock quiltBlock;
		/**
		 * Starts as a new ColorMap, so build works without a call to colorMap(). quiltBlock has no
		 * default.
		 */
		public ColorMap colorMap = new ColorMap();

		@Override
		public PdfColorImageGenerator build() {
			// Checked before the parent settings are applied, so a zero or negative size throws
			// IllegalArgumentException and no generator is made.
			Preconditions.checkArgument(blockSize > 0);
			super.pages(1).outputFileName("PatternImage.pdf");
			return new PdfColorImageGenerator(this);
		}

		@NonNull
		@Override
		public PdfColorImageGenerator.Builder pageSize(@NonNull PrintAttributes.MediaSize pageSize) {
			// Overridden only to narrow the return type, so chained calls can still reach this
			// builder's own setters.
			return (PdfColorImageGenerator.Builder) super.pageSize(pageSize);
		}

		/**
		 * Finální velikost bloku.
		 *
		 * @param blockSize finální velikost bloku.
		 * @return Builder
		 */
		public PdfColorImageGenerator.Builder blockSize(final double blockSize) {
			// Narrows double to float, so any precision beyond float is lost.
			this.blockSize = (float) blockSize;
			return this;
		}

		/**
		 * Mapa barev.
		 *
		 * @param colorMap mapa barev.
		 * @return Builder
		 */
		public PdfColorImageGenerator.Builder colorMap(@NonNull ColorMap colorMap) {
			this.colorMap = colorMap;
			return this;
		}

		public PdfColorImageGenerator.Builder quiltBlock(@NonNull QuiltBlock quiltBlock) {
			this.quiltBlock = quiltBlock;
			return this;
		}
	}

	/**
	 * Konstruktor pro tisk barevného náčrtku
	 *
	 * @param b {@link Builder}
	 */
	public PdfColorImageGenerator(Builder b) {
		super(b);
		blockSize = b.blockSize;
		quiltBlock = b.quiltBlock;
		colorMap = b.colorMap;
	}

	/**
	 * Vytiskne copyright
	 *
	 * @param context      Activity
	 * @param canvas       Canvas page
	 */
	public final void drawLabel(@NonNull Context context,
												 @NonNull Canvas canvas) {
		// The date and the year both come from one Calendar reading, so they agree. The date uses
		// the medium style of the device locale.
		Date date = Calendar.getInstance().getTime();
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
		DateFormat yearFormat = new SimpleDateFormat("yyyy");
		String printDate = format.format(date);
		String year = yearFormat.format(date);

		@SuppressWarnings("InflateParams")
		View labelView = PdfGenerator.getView(context, R.layout.pdf_label_pattern);

		TextView textViewCreated = labelView.findViewById(R.id.text_view_created);
		Preconditions.checkNotNull(textViewCreated);
		textViewCreated.setText(printDate);

		TextView textViewVerse = labelView.findViewById(R.id.text_view_verze);
		Preconditions.checkNotNull(textViewVerse);
		textViewVerse.setText("2.6.11");

		TextView textViewName = labelView.findViewById(R.id.text_view_pattern_name);
		Preconditions.checkNotNull(textViewName);
		textViewName.setText(quiltBlock.getName());

		TextView textViewSize = labelView.findViewById(R.id.text_view_pattern_size);
		Preconditions.checkNotNull(textViewSize);
		// The size text uses the unit from preferences at print time, not the unit stored by the
		// view model.
		textViewSize.setText(Unit.toString(MyPreference.getInstance(context).getUnit(), blockSize));

		TextView textViewRok = labelView.findViewById(R.id.text_view_rok);
		Preconditions.checkNotNull(textViewRok);
		textViewRok.setText(year);

		// Measured with AT_MOST canvas bounds, so the label cannot be measured larger than the
		// page. It is then laid out at its measured size, which a view needs before draw.
		labelView.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.AT_MOST));
		labelView.layout(0, 0, labelView.getMeasuredWidth(), labelView.getMeasuredHeight());

		int x = 0;
		// y puts the label's bottom at the canvas bottom: a height of 842 and a label of 60 give
		// 782.
		int y = canvas.getHeight() - labelView.getMeasuredHeight();

		// save and restore keep the translation from affecting later drawing on this canvas.
		canvas.save();
		canvas.translate(x, y);
		labelView.draw(canvas);
		canvas.restore();
	}

	/*
	 * Vytvoří PdfDocument.Page pro tisk.
	 */
	@Override
	public final boolean createPage(Context context, @NonNull PdfDocument.Page page) {
		try {
			// Získáme canvas
			final int patternSize = Math.min(page.getCanvas().getWidth(), page.getCanvas().getHeight());
			PatternBitmapBuilder b = new PatternBitmapBuilder(quiltBlock).realSize(blockSize, blockSize).setColorMap(colorMap).size(patternSize, patternSize);
			Bitmap bitmap = b.build(context);
			Canvas canvas = page.getCanvas();
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// The horizontal offset is half the leftover width: a width of 595 and a bitmap of 500
			// give 47.5. The top edge is 0.
			canvas.drawBitmap(bitmap, ((float) (page.getCanvas().getWidth() - bitmap.getWidth()) / 2), 0, paint);
			// vykreslím copyright
			drawLabel(context, canvas);

		} catch (Exception e) {
			QxFirebaseCrashlytics.recordException(e);
			postFailure(e);
		}
		// Returns false on success and on failure alike. Errors reach the caller through
		// postFailure.
		return false;
	}
}
