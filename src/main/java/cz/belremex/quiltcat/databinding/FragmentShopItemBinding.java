/*
 * Holds typed references to the views of the fragment_shop_item layout: a CardView root containing
 * a button, an image, a LinearLayout and three TextViews. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order. bind returns a complete binding or throws naming
 * the first id it could not find.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class FragmentShopItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final Button buttonKoupit;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textViewCena;

    @NonNull
    public final TextView textViewNazevProduktu;

    @NonNull
    public final TextView textViewUctovano;

    public FragmentShopItemBinding(@NonNull CardView root, @NonNull Button buttonKoupit,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull TextView textViewCena, @NonNull TextView textViewNazevProduktu,
            @NonNull TextView textViewUctovano) {
        this.root = root;
        this.buttonKoupit = buttonKoupit;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textViewCena = textViewCena;
        this.textViewNazevProduktu = textViewNazevProduktu;
        this.textViewUctovano = textViewUctovano;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are ignored until the card is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated CardView is returned rather than parent, while
        // parent still provides layout params. When attachToParent is true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.fragment_shop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the id that was just searched. For example, a layout lacking
        // textViewCena yields a message naming textViewCena, and textViewNazevProduktu and
        // textViewUctovano are never searched.
        missingId: {
            id = R.id.button_koupit;
            Button buttonKoupit = ViewBindings.findChildViewById(rootView, id);
            if (buttonKoupit == null) {
                break missingId;
            }

            // Ids here mix camelCase and snake_case, and each constant must equal the android:id
            // written in the layout for the R.id reference to exist.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.textViewCena;
            TextView textViewCena = ViewBindings.findChildViewById(rootView, id);
            if (textViewCena == null) {
                break missingId;
            }

            id = R.id.textViewNazevProduktu;
            TextView textViewNazevProduktu = ViewBindings.findChildViewById(rootView, id);
            if (textViewNazevProduktu == null) {
                break missingId;
            }

            id = R.id.textViewUctovano;
            TextView textViewUctovano = ViewBindings.findChildViewById(rootView, id);
            if (textViewUctovano == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root throws
            // ClassCastException instead of the missing-view message.
            return new FragmentShopItemBinding((CardView) rootView, buttonKoupit, imageView,
                    linearLayout, textViewCena, textViewNazevProduktu, textViewUctovano);
        }
        // getResourceName maps the numeric id to its package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
