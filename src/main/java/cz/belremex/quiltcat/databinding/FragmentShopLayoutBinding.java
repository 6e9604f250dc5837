/*
 * Holds typed references to the views of the shop layout, whose root is a ScrollView: two
 * LinearLayouts, two nested FragmentShopItemBinding instances, a RecyclerView and four TextViews.
 * Both inflate overloads inflate R.layout.fragment_shop_layout, optionally attach the result to a
 * parent, and hand it to bind. bind searches the root's children by id in a fixed order and wraps
 * the two included item views in their own bindings. It builds the instance only when every view
 * is present; otherwise it throws with the name of the first id not found.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

/**
 * All fields are final and set once; within this class only bind creates instances.
 */
public final class FragmentShopLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout linearLayoutFree;

  @NonNull
  public final LinearLayout linearLayoutSubscription;

  /**
   * Holds a binding for an included item rather than the raw view, built by
   * FragmentShopItemBinding.bind; objednavkaRok below works the same way.
   */
  @NonNull
  public final FragmentShopItemBinding objednavkaMesic;

  @NonNull
  public final FragmentShopItemBinding objednavkaRok;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewBenefit;

  @NonNull
  public final TextView textViewCheckSubscription;

  @NonNull
  public final TextView textViewMarkwonHelp;

  @NonNull
  public final TextView textViewNadpis;

  public FragmentShopLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayoutFree, @NonNull LinearLayout linearLayoutSubscription,
      @NonNull FragmentShopItemBinding objednavkaMesic, @NonNull FragmentShopItemBinding objednavkaRok,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewBenefit,
      @NonNull TextView textViewCheckSubscription, @NonNull TextView textViewMarkwonHelp,
      @NonNull TextView textViewNadpis) {
    this.rootView = rootView;
    this.linearLayoutFree = linearLayoutFree;
    this.linearLayoutSubscription = linearLayoutSubscription;
    this.objednavkaMesic = objednavkaMesic;
    this.objednavkaRok = objednavkaRok;
    this.recyclerView = recyclerView;
    this.textViewBenefit = textViewBenefit;
    this.textViewCheckSubscription = textViewCheckSubscription;
    this.textViewMarkwonHelp = textViewMarkwonHelp;
    this.textViewNadpis = textViewNadpis;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and the view is added afterwards, so bind
    // gets the inflated root itself in both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a null result breaks out with that id still
    // set: if recyclerView is absent, the four views before it were found and the message names
    // R.id.recyclerView.
    missingId: {
      id = R.id.linearLayout_free;
      LinearLayout linearLayoutFree = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFree == null) {
        break missingId;
      }

      id = R.id.linearLayout_subscription;
      LinearLayout linearLayoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubscription == null) {
        break missingId;
      }

      id = R.id.objednavka_mesic;
      View objednavkaMesic = ViewBindings.findChildViewById(rootView, id);
      if (objednavkaMesic == null) {
        break missingId;
      }
      // The included view is wrapped immediately, so its own lookups run before the search for
      // objednavka_rok.
      FragmentShopItemBinding binding_objednavkaMesic = FragmentShopItemBinding.bind(objednavkaMesic);

      id = R.id.objednavka_rok;
      View objednavkaRok = ViewBindings.findChildViewById(rootView, id);
      if (objednavkaRok == null) {
        break missingId;
      }
      FragmentShopItemBinding binding_objednavkaRok = FragmentShopItemBinding.bind(objednavkaRok);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_benefit;
      TextView textViewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBenefit == null) {
        break missingId;
      }

      id = R.id.textViewCheckSubscription;
      TextView textViewCheckSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckSubscription == null) {
        break missingId;
      }

      id = R.id.text_view_markwon_help;
      TextView textViewMarkwonHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarkwonHelp == null) {
        break missingId;
      }

      id = R.id.text_view_nadpis;
      TextView textViewNadpis = ViewBindings.findChildViewById(rootView, id);
      if (textViewNadpis == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root itself to be a
      // ScrollView.
      return new FragmentShopLayoutBinding((ScrollView) rootView, linearLayoutFree,
          linearLayoutSubscription, binding_objednavkaMesic, binding_objednavkaRok, recyclerView,
          textViewBenefit, textViewCheckSubscription, textViewMarkwonHelp, textViewNadpis);
    }
    // Runs only after a break, turning the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
