/*
 * Binds the shop_fragment layout, whose root is a ScrollView, to typed fields; four of these
 * fields are nested ShopItemBinding objects for included item cards. Bind finds each card by id
 * and then calls ShopItemBinding.bind on it. A card that lacks its own inner views therefore fails
 * inside that call, naming the inner id, while a missing card or other view fails here, naming the
 * outer id. Both inflate overloads build the tree from shop_fragment and always finish through
 * bind.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

public final class ShopFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Each of the four ShopItemBinding fields wraps one included card; its getRoot is the CardView
   * found under the matching objednavka id.
   */
  @NonNull
  public final ShopItemBinding objednavkaDowngradeMesic;

  @NonNull
  public final ShopItemBinding objednavkaMesic;

  @NonNull
  public final ShopItemBinding objednavkaRok;

  @NonNull
  public final ShopItemBinding objednavkaUpgradeRok;

  @NonNull
  public final TableLayout tabTablyoutBenefits;

  @NonNull
  public final TextView textViewNadpis;

  public ShopFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ShopItemBinding objednavkaDowngradeMesic,
      @NonNull ShopItemBinding objednavkaMesic, @NonNull ShopItemBinding objednavkaRok,
      @NonNull ShopItemBinding objednavkaUpgradeRok, @NonNull TableLayout tabTablyoutBenefits,
      @NonNull TextView textViewNadpis) {
    this.rootView = rootView;
    this.objednavkaDowngradeMesic = objednavkaDowngradeMesic;
    this.objednavkaMesic = objednavkaMesic;
    this.objednavkaRok = objednavkaRok;
    this.objednavkaUpgradeRok = objednavkaUpgradeRok;
    this.tabTablyoutBenefits = tabTablyoutBenefits;
    this.textViewNadpis = textViewNadpis;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the view by hand afterwards, so bind always receives
    // the layout's ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.shop_fragment, parent, false);
    // Passing true here with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of checks is the four cards, then the table, then the text view; if several are
      // missing, the error names the first one in that order.
      id = R.id.objednavkaDowngradeMesic;
      View objednavkaDowngradeMesic = rootView.findViewById(id);
      if (objednavkaDowngradeMesic == null) {
        break missingId;
      }
      // The card is bound right after it is found, so a card lacking, for example, buttonKoupit
      // throws here, before the later card ids are checked at all.
      ShopItemBinding binding_objednavkaDowngradeMesic = ShopItemBinding.bind(objednavkaDowngradeMesic);

      id = R.id.objednavkaMesic;
      View objednavkaMesic = rootView.findViewById(id);
      if (objednavkaMesic == null) {
        break missingId;
      }
      ShopItemBinding binding_objednavkaMesic = ShopItemBinding.bind(objednavkaMesic);

      id = R.id.objednavkaRok;
      View objednavkaRok = rootView.findViewById(id);
      if (objednavkaRok == null) {
        break missingId;
      }
      ShopItemBinding binding_objednavkaRok = ShopItemBinding.bind(objednavkaRok);

      id = R.id.objednavkaUpgradeRok;
      View objednavkaUpgradeRok = rootView.findViewById(id);
      if (objednavkaUpgradeRok == null) {
        break missingId;
      }
      ShopItemBinding binding_objednavkaUpgradeRok = ShopItemBinding.bind(objednavkaUpgradeRok);

      id = R.id.tabTablyoutBenefits;
      TableLayout tabTablyoutBenefits = rootView.findViewById(id);
      if (tabTablyoutBenefits == null) {
        break missingId;
      }

      id = R.id.textViewNadpis;
      TextView textViewNadpis = rootView.findViewById(id);
      if (textViewNadpis == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws a ClassCastException if bind is handed a view of any
      // other type.
      return new ShopFragmentBinding((ScrollView) rootView, binding_objednavkaDowngradeMesic,
          binding_objednavkaMesic, binding_objednavkaRok, binding_objednavkaUpgradeRok,
          tabTablyoutBenefits, textViewNadpis);
    }
    // id holds the outer lookup that failed; exceptions thrown by the nested ShopItemBinding.bind
    // calls never reach this line and keep their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
