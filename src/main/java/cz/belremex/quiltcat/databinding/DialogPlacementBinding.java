/*
 * Holds the dialog_placement layout: a LinearLayout root with three MenuBarItem children, for
 * alternate, sampler and single. inflate builds the tree and passes it to bind, which looks the
 * three children up one after another by id. It stops at the first one that is absent and throws a
 * NullPointerException naming it, so a returned binding has all three fields filled.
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

public final class DialogPlacementBinding implements ViewBinding {

    @NonNull
    public static DialogPlacementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    public DialogPlacementBinding(@NonNull LinearLayout root, @NonNull MenuBarItem menuBarItemAlternate, @NonNull MenuBarItem menuBarItemSampler, @NonNull MenuBarItem menuBarItemSingle) {
        this.root = root;
        this.menuBarItemAlternate = menuBarItemAlternate;
        this.menuBarItemSampler = menuBarItemSampler;
        this.menuBarItemSingle = menuBarItemSingle;
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MenuBarItem menuBarItemAlternate;
    @NonNull
    public final MenuBarItem menuBarItemSampler;
    @NonNull
    public final MenuBarItem menuBarItemSingle;

    @NonNull
    public static DialogPlacementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the parent only determines layout params; the view is added to
        // it below when z is true, and then the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_placement, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPlacementBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so when a lookup returns null and control drops
        // to the throw, i names that view; for example, if alternate and sampler are found but
        // single is not, i equals R.id.menu_bar_item_single when the message is built.
        int i = R.id.menu_bar_item_alternate;
        MenuBarItem menuBarItem = (MenuBarItem) ViewBindings.findChildViewById(view, i);
        // The lookups are nested, so each later one runs only after the earlier ones succeed and
        // only the first missing view gets reported.
        if (menuBarItem != null) {
            i = R.id.menu_bar_item_sampler;
            MenuBarItem menuBarItem1 = (MenuBarItem) ViewBindings.findChildViewById(view, i);
            if (menuBarItem1 != null) {
                i = R.id.menu_bar_item_single;
                MenuBarItem menuBarItem2 = (MenuBarItem) ViewBindings.findChildViewById(view, i);
                if (menuBarItem2 != null) {
                    // Arguments follow the constructor's order of alternate, sampler and single,
                    // and the root must be a LinearLayout or the cast fails.
                    return new DialogPlacementBinding((LinearLayout) view, menuBarItem, menuBarItem1, menuBarItem2);
                }
            }
        }
        // Reached with i still set to the failed lookup's id; getResourceName makes it readable in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
