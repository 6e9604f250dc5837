/*
 * Holds the fragment_block_editor_context_menu_item layout: a LinearLayout root containing a
 * description TextView and an icon ImageView. inflate builds the tree and gives it to bind, which
 * finds the description and then the icon by id and throws a NullPointerException naming the first
 * one missing. The constructor takes the icon first and the root second, unlike the order of the
 * fields.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class FragmentBlockEditorContextMenuItemBinding implements ViewBinding {

    @NonNull
    public static FragmentBlockEditorContextMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Parameter order is icon, root, description, so callers must not pass the root first as the
     * other bindings do.
     */
    public FragmentBlockEditorContextMenuItemBinding(@NonNull ImageView contextIcon, @NonNull LinearLayout root, @NonNull TextView contextDescription) {
        this.root = root;
        this.contextDescription = contextDescription;
        this.contextIcon = contextIcon;
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView contextDescription;
    @NonNull
    public final ImageView contextIcon;

    @NonNull
    public static FragmentBlockEditorContextMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent provides layout params only; adding the view to it is done below when z is
        // true, which requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_block_editor_context_menu_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentBlockEditorContextMenuItemBinding bind(@NonNull View view) {
        // id tracks the lookup in progress so the throw names the missing view; for example, if
        // contextDescription is found but contextIcon is not, the message names contextIcon.
        int id = R.id.contextDescription;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.contextIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // The icon comes first here to match the constructor's order, and the root is cast
                // to LinearLayout, which throws ClassCastException if the layout root differs.
                return new FragmentBlockEditorContextMenuItemBinding(imageView, (LinearLayout) view, textView);
            }
        }
        // Reached only when a lookup returned null, with id set to that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
