/*
 * Sash menu dialog built from a given style and width. The hide item returns style 0, the
 * cornerstone item returns Sash.CORNERSTONE, and the width item opens a nested DialogWidth in the
 * same frame. A value accepted there comes back as a width-only Return. Style 0 means the sash is
 * hidden, so in that case the hide and width items are removed.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.MinimumMaximum;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class DialogSash extends DialogBase<DialogSash.Return> {

	@NonNull
	public final String key;
	/**
	 * Style 0 marks a hidden sash; any other value keeps all items visible.
	 */
	public final int style;
	public final float width;

	@Nullable
	public MenuBarItem hideItem;
	@Nullable
	public MenuBarItem sashWidthItem;

	@Nullable
	public Context context;
	@Nullable
	public View    contentView;

	public DialogSash(int style, float width, @NotNull String key) {
		Preconditions.checkNotNull(key);
		this.style = style;
		this.width = width;
		this.key = key;
	}

	/**
	 * dialog that choose style of Sash
	 */
	@Override
	@CheckResult
	public View createDialog(@NonNull @NotNull final Context context) {
		Preconditions.checkNotNull(context);
		this.context = context;

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		contentView = layoutInflater.inflate(R.layout.dialog_sash, null);

		hideItem = contentView.findViewById(R.id.menu_bar_item_hide);
		Preconditions.checkNotNull(hideItem);
		sashWidthItem = contentView.findViewById(R.id.menu_bar_item_sash_width);
		Preconditions.checkNotNull(sashWidthItem);
		if (style == 0) {
			// sash je skryty, takze se skryva volba skryti i sirky
			hideItem.setVisibility(View.GONE);
			sashWidthItem.setVisibility(View.GONE);
		}
		return contentView;
	}

	@Override
	public void initListeners() {

		Preconditions.checkNotNull(hideItem);
		// Returns style 0, the value createDialog treats as a hidden sash.
		hideItem.setOnClickListener(v -> returnValue(new Return(0)));

		Preconditions.checkNotNull(sashWidthItem);
		sashWidthItem.setOnClickListener(v -> {
			// The width is divided by UnitWrap.MILLIMETER for the picker, and the allowed range
			// runs from 0 to 20 times that factor, so a zero width can be picked.
			final DialogWidth dialogWidth =
					new DialogWidth(
							( width / UnitWrap.MILLIMETER),
							UnitWrap.getUnit(),
							new MinimumMaximum(0 * UnitWrap.MILLIMETER,
									20 * UnitWrap.MILLIMETER));

			// Results count only while the nested dialog is shown. Null from Cancel just closes
			// it, and an applied width is returned before the nested dialog is dismissed.
			dialogWidth.setOnDialogEndListener(widthResult -> {
				if (dialogWidth.isShown()) {
					if (widthResult != null) {
						Timber.d("Sash.dialogWidthResult ce center " + widthResult.getWidth());
						returnValue(new Return(widthResult.getWidth()));
					}
					dialogWidth.dismiss();
				}
			});
			FrameLayout quiltLayout = getTarget();
			dialogWidth.show(v.getContext(), quiltLayout);
		});

		MenuBarItem itCornerstone = (MenuBarItem) contentView.findViewById(R.id.menu_bar_item_cornerstone);
		Preconditions.checkNotNull(itCornerstone);
		itCornerstone.setOnClickListener(v -> returnValue(new Return(Sash.CORNERSTONE)));
	}

	/**
	 * vysledek dialogu - bud styl, nebo sirka
	 */
	public static class Return {
		public final Integer style;

		public final Float width;

		/**
		 * Each constructor fills exactly one field, so check isChangeStyle or isChangeWidth before
		 * calling the matching getter.
		 */
		public Return(int style) {
			this.style = style;
			width = null;
		}

		public Return(float width) {
			style = null;
			this.width = width;
		}

		@CheckResult
		public int getStyle() {
			// Unlike the border dialog's Return, asking for the missing value throws
			// IllegalArgumentException instead of returning null.
			if (style == null) {
				throw new IllegalArgumentException("style je null");
			}
			return style;
		}

		@CheckResult
		public float getWidth() {
			if (width == null) {
				throw new IllegalArgumentException("width je null");
			}
			return width;
		}

		@CheckResult
		public boolean isChangeStyle() {
			return style != null;
		}

		@CheckResult
		public boolean isChangeWidth() {
			return width != null;
		}

		@NonNull
		@Override
		public String toString() {
			// Prints only the style, so a width result shows as style null.
			return " style " + style;
		}
	}
}
