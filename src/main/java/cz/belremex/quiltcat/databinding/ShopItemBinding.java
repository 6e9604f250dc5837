/*
 * Holds the button and three text views of one shop_item card, whose root is a CardView. The class
 * serves both a standalone inflate of shop_item and ShopFragmentBinding, which calls bind on each
 * included card view it finds. Bind looks up the four children in order, stops at the first one
 * that is missing, and throws a NullPointerException carrying that id's resource name.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

public final class ShopItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button buttonKoupit;

  @NonNull
  public final TextView textViewCena;

  @NonNull
  public final TextView textViewNazevProduktu;

  @NonNull
  public final TextView textViewUctovano;

  public ShopItemBinding(@NonNull CardView rootView, @NonNull Button buttonKoupit,
      @NonNull TextView textViewCena, @NonNull TextView textViewNazevProduktu,
      @NonNull TextView textViewUctovano) {
    this.rootView = rootView;
    this.buttonKoupit = buttonKoupit;
    this.textViewCena = textViewCena;
    this.textViewNazevProduktu = textViewNazevProduktu;
    this.textViewUctovano = textViewUctovano;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation, so the returned root is the CardView itself, which
    // bind then casts.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go button, price view, product name view, then textViewUctovano; with several
      // missing, the earliest in that order is the one named.
      id = R.id.buttonKoupit;
      Button buttonKoupit = rootView.findViewById(id);
      if (buttonKoupit == null) {
        break missingId;
      }

      id = R.id.textViewCena;
      TextView textViewCena = rootView.findViewById(id);
      if (textViewCena == null) {
        break missingId;
      }

      id = R.id.textViewNazevProduktu;
      TextView textViewNazevProduktu = rootView.findViewById(id);
      if (textViewNazevProduktu == null) {
        break missingId;
      }

      id = R.id.textViewUctovano;
      TextView textViewUctovano = rootView.findViewById(id);
      if (textViewUctovano == null) {
        break missingId;
      }

      // The cast requires a CardView root; when ShopFragmentBinding passes an included view, that
      // view must be a CardView or this throws a ClassCastException.
      return new ShopItemBinding((CardView) rootView, buttonKoupit, textViewCena,
          textViewNazevProduktu, textViewUctovano);
    }
    // Reached only through a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
