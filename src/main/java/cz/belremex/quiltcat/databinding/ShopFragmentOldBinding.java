/*
 * Binds the shop_fragment_old layout to typed fields so callers reach its views without repeated
 * lookups. inflate builds the view tree, adds it to the parent only when asked, and hands the root
 * to bind. bind looks up six required children by ID and wraps four of them in
 * FragmentShopItemBinding, so those nested layouts must also hold their own required views. If any
 * ID is missing, a NullPointerException names the resource; the root itself must be a ScrollView.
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
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class ShopFragmentOldBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FragmentShopItemBinding objednavkaDowngradeMesic;

  @NonNull
  public final FragmentShopItemBinding objednavkaMesic;

  @NonNull
  public final FragmentShopItemBinding objednavkaRok;

  @NonNull
  public final FragmentShopItemBinding objednavkaUpgradeRok;

  @NonNull
  public final TableLayout tabTablyoutBenefits;

  @NonNull
  public final TextView textViewNadpis;

  /**
   * Only stores the references and checks nothing, so bind is the path that guarantees every field
   * points at a real view.
   */
  public ShopFragmentOldBinding(@NonNull ScrollView rootView,
      @NonNull FragmentShopItemBinding objednavkaDowngradeMesic,
      @NonNull FragmentShopItemBinding objednavkaMesic,
      @NonNull FragmentShopItemBinding objednavkaRok,
      @NonNull FragmentShopItemBinding objednavkaUpgradeRok,
      @NonNull TableLayout tabTablyoutBenefits, @NonNull TextView textViewNadpis) {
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
  public static ShopFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater cannot apply the root's layout_ attributes from the
    // XML, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent; when asked, the root is added to the parent explicitly below.
    View root = inflater.inflate(R.layout.shop_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentOldBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it tells exactly which view was missing.
    int id;
    // Any break leaves this labelled block, skipping the return and falling through to the
    // exception below.
    missingId: {
      id = R.id.objednavkaDowngradeMesic;
      View objednavkaDowngradeMesic = ViewBindings.findChildViewById(rootView, id);
      if (objednavkaDowngradeMesic == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the included item layout lacks one of its
      // required children.
      FragmentShopItemBinding binding_objednavkaDowngradeMesic = FragmentShopItemBinding.bind(objednavkaDowngradeMesic);

      id = R.id.objednavka_mesic;
      View objednavkaMesic = ViewBindings.findChildViewById(rootView, id);
      if (objednavkaMesic == null) {
        break missingId;
      }
      FragmentShopItemBinding binding_objednavkaMesic = FragmentShopItemBinding.bind(objednavkaMesic);

      id = R.id.objednavka_rok;
      View objednavkaRok = ViewBindings.findChildViewById(rootView, id);
      if (objednavkaRok == null) {
        break missingId;
      }
      FragmentShopItemBinding binding_objednavkaRok = FragmentShopItemBinding.bind(objednavkaRok);

      id = R.id.objednavkaUpgradeRok;
      View objednavkaUpgradeRok = ViewBindings.findChildViewById(rootView, id);
      if (objednavkaUpgradeRok == null) {
        break missingId;
      }
      FragmentShopItemBinding binding_objednavkaUpgradeRok = FragmentShopItemBinding.bind(objednavkaUpgradeRok);

      id = R.id.tabTablyoutBenefits;
      TableLayout tabTablyoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tabTablyoutBenefits == null) {
        break missingId;
      }

      id = R.id.text_view_nadpis;
      TextView textViewNadpis = ViewBindings.findChildViewById(rootView, id);
      if (textViewNadpis == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if the layout's root is another
      // type.
      return new ShopFragmentOldBinding((ScrollView) rootView, binding_objednavkaDowngradeMesic,
          binding_objednavkaMesic, binding_objednavkaRok, binding_objednavkaUpgradeRok,
          tabTablyoutBenefits, textViewNadpis);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
