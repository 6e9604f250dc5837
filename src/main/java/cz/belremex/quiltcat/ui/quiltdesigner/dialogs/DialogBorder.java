/*
 * Border menu dialog. Each style item returns a Return holding that style, the hide item returns
 * BORDER_STYLE_NONE, and the width item opens a nested DialogWidth in the same frame. A width
 * accepted there is passed back as a width-only Return. When the current style is 0, the hide and
 * width items are removed, leaving only the style choices. The end listener must dismiss this
 * dialog, because a result from the nested width dialog leaves this one shown.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.MinimumMaximum;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * dialog pro volbu stylu a sirky okraje
 */
public class DialogBorder extends DialogBase<DialogBorder.Return> {
	@NonNull
	public final String key;
	@NonNull
	public final Border.Params   params;

	@Nullable
	public View          contentView;
	@Nullable
	public MenuBarItem   hideItem;
	@Nullable
	public MenuBarItem   widthItem;

	public DialogBorder(@NonNull String argKey, @NonNull Border.Params argParams) {
		Preconditions.checkNotNull(argParams);
		Preconditions.checkNotNull(argKey);
		params = argParams;
		key = argKey;
	}

	/**
	 * dialog that choose style of Border
	 */
	@Override
	public View createDialog(@NotNull final Context context) {
		Preconditions.checkNotNull(context);

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		contentView = layoutInflater.inflate(R.layout.dialog_border, null);

		hideItem = contentView.findViewById(R.id.menu_bar_item_hide);
		Preconditions.checkNotNull(hideItem);
		widthItem = contentView.findViewById(R.id.menu_bar_item_border_width);
		Preconditions.checkNotNull(widthItem);
		if (params.getStyle() == 0) {
			// okraj je skryty, takze se skryva volba skryti i sirky
			hideItem.setVisibility(View.GONE);
			widthItem.setVisibility(View.GONE);
		}
		return contentView;
	}

	@Override
	public void initListeners() {
		Preconditions.checkNotNull(contentView);
		MenuBarItem itVertical = (MenuBarItem) contentView
				.findViewById(R.id.menu_bar_item_vertical);
		Preconditions.checkNotNull(itVertical);
		itVertical.setOnClickListener(v -> {
			returnValue(new Return(Border.BORDER_STYLE_VERTICAL));
		});

		MenuBarItem itHorizontal = (MenuBarItem) contentView.findViewById(R.id.menu_bar_item_horizontal);
		Preconditions.checkNotNull(itHorizontal);
		itHorizontal.setOnClickListener(v -> {
			returnValue(new Return(Border.BORDER_STYLE_HORIZONTAL));
		});

		MenuBarItem itCornerstone = (MenuBarItem) contentView.findViewById(R.id.menu_bar_item_cornerstone);
		Preconditions.checkNotNull(itCornerstone);
		itCornerstone.setOnClickListener(v -> {
			returnValue(new Return(Border.BORDER_STYLE_CORNERSTONE));
		});

		MenuBarItem itMitered = (MenuBarItem) contentView.findViewById(R.id.menu_bar_item_mitered);
		Preconditions.checkNotNull(itMitered);
		itMitered.setOnClickListener(v -> {
			returnValue(new Return(Border.BORDER_STYLE_MITERED));
		});


		Preconditions.checkNotNull(widthItem);
		widthItem.setOnClickListener(v -> {
					// The current width is divided by UnitWrap.MILLIMETER for the picker, while
					// the allowed range is 1.5 to 150 multiplied by that factor; the unit label
					// follows UnitWrap.getUnit().
					final DialogWidth dialogW = new DialogWidth(params.getWidth() / UnitWrap.MILLIMETER,
							UnitWrap.getUnit(),
							new MinimumMaximum(1.5 * UnitWrap.MILLIMETER, 150 * UnitWrap.MILLIMETER));

					// The isShown guard handles a result only while the nested dialog is up.
					// Cancel yields null, which just closes the nested dialog and sends no result
					// from this one.
					dialogW.setOnDialogEndListener((widthResult) -> {
						if (dialogW.isShown()) {
							if (widthResult != null) {
								Timber.d("Border.dialogWidthResult ce center " + widthResult.getWidth());
								returnValue(new Return(widthResult.getWidth()));
							}
							dialogW.dismiss();
						}
					});
					// The nested dialog is shown in this dialog's own frame, which is set only
					// while this dialog is shown.
					FrameLayout quiltLayout = getTarget();
					dialogW.show(v.getContext(), quiltLayout);
				}
		);

		Preconditions.checkNotNull(hideItem);
		hideItem.setOnClickListener(v -> {
			returnValue(new Return(Border.BORDER_STYLE_NONE));
		});
	}

	/**
	 * vysledek dialogu - bud styl, nebo sirka
	 */
	static public class Return {
		/**
		 * Exactly one of style and width is non-null, depending on which constructor ran; the
		 * getter for the other returns null.
		 */
		public final Integer style;

		public final Float width;

		/**
		 * An integer argument selects this overload and a float selects the width one, so new
		 * Return(2.5f) gives isChangeStyle() false and isChangeWidth() true.
		 */
		public Return(int argStyle) {
			style = argStyle;
			width = null;
		}

		public Return(float argWidth) {
			style = null;
			width = argWidth;
		}

		/**
		 * @return vybrany styl nebo null
		 */
		public Integer getStyle() {
			return style;
		}

		/**
		 * @return vybrana sirka nebo null
		 */
		public Float getWidth() {
			return width;
		}

		/**
		 * @return true if user choose style
		 */
		public boolean isChangeStyle() {
			return style != null;
		}

		/**
		 * @return true if user choose width
		 */
		public boolean isChangeWidth() {
			return width != null;
		}

		@NonNull
		@Override
		public String toString() {
			return "style:" + style + " width:" + width;
		}
	}
}
