/*
 * Holds the dialog_sash layout, a LinearLayout root with three MenuBarItem children for
 * cornerstone, hide and sash width. inflate builds the tree and hands it to bind, which resolves
 * the children in that order by id. The first one not found stops the search and is named in a
 * NullPointerException, so a returned binding never holds an empty field.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.MenuBarItem;

public final class DialogSashBinding implements ViewBinding {

    @NonNull
    public static DialogSashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    public DialogSashBinding(@NonNull LinearLayout root, @NonNull MenuBarItem menuBarItemCornerstone, @NonNull MenuBarItem menuBarItemHide, @NonNull MenuBarItem menuBarItemSashWidth) {
        this.root = root;
        this.menuBarItemCornerstone = menuBarItemCornerstone;
        this.menuBarItemHide = menuBarItemHide;
        this.menuBarItemSashWidth = menuBarItemSashWidth;
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MenuBarItem menuBarItemCornerstone;
    @NonNull
    public final MenuBarItem menuBarItemHide;
    @NonNull
    public final MenuBarItem menuBarItemSashWidth;

    @NonNull
    public static DialogSashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so layout params fit it; attaching happens on the next lines
        // when z is true and then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_sash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogSashBinding bind(@NonNull View view) {
        // id is updated before each lookup so the throw at the end reports whichever view was
        // being searched for when it failed; for example, if cornerstone is found and hide is not,
        // the message names menu_bar_item_hide and sash width is never looked up.
        int id = R.id.menu_bar_item_cornerstone;
        MenuBarItem menuBarItem = (MenuBarItem) ViewBindings.findChildViewById(view, id);
        if (menuBarItem != null) {
            id = R.id.menu_bar_item_hide;
            // This runs only after cornerstone was found, and the sash width lookup below runs
            // only after this one succeeds.
            MenuBarItem menuBarItem2 = (MenuBarItem) ViewBindings.findChildViewById(view, id);
            if (menuBarItem2 != null) {
                id = R.id.menu_bar_item_sash_width;
                MenuBarItem menuBarItem3 = (MenuBarItem) ViewBindings.findChildViewById(view, id);
                if (menuBarItem3 != null) {
                    // The views are passed in constructor order of cornerstone, hide, sash width;
                    // a non-LinearLayout root fails the cast.
                    return new DialogSashBinding((LinearLayout) view, menuBarItem, menuBarItem2, menuBarItem3);
                }
            }
        }
        // Every failed lookup ends here with id naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
