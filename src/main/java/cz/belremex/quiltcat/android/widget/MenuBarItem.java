/*
 * One bar entry built from the inflated item layout. The icon and label come from the android:src
 * and android:text attributes when the item is inflated from XML. The item may hold a DialogBase
 * that it opened. closeDialog dismisses that dialog and clears the reference, so the next open
 * starts a new dialog.
 */
package cz.belremex.quiltcat.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.WidgetMenuBarItemBinding;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBase;

/**
 * One entry of a {@link MenuBar}: an icon (android:src) over a label (android:text). It may keep
 * the inline dialog it opened, until {@link #closeDialog()}.
 */
public class MenuBarItem extends FrameLayout {

    @NonNull
    public final WidgetMenuBarItemBinding binding;

    /**
     * The dialog this item opened, or null when none is open.
     */
    @Nullable
    public DialogBase dialog;

    public MenuBarItem(@NonNull Context context) {
        this(context, null);
    }

    public MenuBarItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToParent true the inflated layout becomes a child of this frame, and the
        // binding's views live inside it.
        binding = WidgetMenuBarItemBinding.inflate(LayoutInflater.from(context), this, true);
        // Taps on the icon belong to the item, so the item's own listeners get them.
        binding.imageButtonMenuBar.setClickable(false);
        binding.imageButtonMenuBar.setFocusable(false);
        // The icon copies the item's pressed and focused state, so it highlights together with the
        // whole item.
        binding.imageButtonMenuBar.setDuplicateParentStateEnabled(true);
        // Makes the whole frame take the click that the icon no longer takes.
        setClickable(true);

        if (attrs != null) {
            // The TypedArray is recycled in finally, so it is returned even when reading an
            // attribute throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuBarItem);
            try {
                // When an attribute is missing, the value read is null and the layout's own icon
                // or text stays.
                Drawable icon = a.getDrawable(R.styleable.MenuBarItem_android_src);
                if (icon != null) {
                    binding.imageButtonMenuBar.setImageDrawable(icon);
                }
                CharSequence text = a.getText(R.styleable.MenuBarItem_android_text);
                if (text != null) {
                    binding.textViewMenuBar.setText(text);
                }
            } finally {
                a.recycle();
            }
        }
    }

    @NonNull
    public String getText() {
        // TextView.getText() does not return null, so an unset label gives an empty string.
        return binding.textViewMenuBar.getText().toString();
    }

    public void setText(@Nullable CharSequence text) {
        binding.textViewMenuBar.setText(text);
    }

    /**
     * @return the bar holding this item, or null when it stands alone
     */
    @Nullable
    public MenuBar getMenuBar() {
        // Only a direct MenuBar parent counts; an item wrapped in another layout gets null.
        ViewParent parent = getParent();
        return parent instanceof MenuBar ? (MenuBar) parent : null;
    }

    @Nullable
    public DialogBase getDialog() {
        return dialog;
    }

    public void setDialog(@Nullable DialogBase dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses the item's dialog if it is shown and forgets it, so the next click opens a new
     * one.
     */
    public void closeDialog() {
        // Dismisses only a dialog that is still showing, but forgets the reference in any case.
        if (dialog != null) {
            if (dialog.isShown()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
