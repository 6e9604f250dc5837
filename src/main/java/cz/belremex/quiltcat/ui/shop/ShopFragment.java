/*
 * Shows the subscription shop: either a list of the user's purchased subscriptions, or cards for
 * buying the monthly and yearly plans together with a help text. The injected Billing2 publishes
 * product details and purchases through live data. Each emission is stored in productDetailsList
 * or purchases, and then refreshSubscriptionState rebuilds the screen from both fields through
 * layoutBinding. onViewCreated registers the observers and shows the help, and onResume asks
 * billing to query purchases again. The views exist only between onCreateView and onDestroyView,
 * so all UI work must happen within that window.
 */
package cz.belremex.quiltcat.ui.shop;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentShopItemBinding;
import cz.belremex.quiltcat.databinding.FragmentShopKoupenyProduktBinding;
import cz.belremex.quiltcat.databinding.FragmentShopLayoutBinding;
import cz.belremex.quiltcat.helpers.MarkwonHelpHelper;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;
import cz.belremex.quiltcat.utility_old.billing2.Billing2Cache;
import cz.belremex.quiltcat.utility_old.billing2.ProductDetailsHelper;

import dagger.hilt.android.AndroidEntryPoint;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.BaseFragment;
import unnamed.FilterOrSubscriptionClickListener;

@AndroidEntryPoint
public class ShopFragment extends BaseFragment {


	/**
	 * Address of the Play Store page that lists the user's subscriptions.
	 */
	public static final String URL_GOOGLE_PLAY_SUBSCRIPTION = "https://play.google.com/store/account/subscriptions";

	@Deprecated
	public static void navigateHere(@NonNull Activity activity) {
		// findNavController throws when the activity has no controller for that host. The
		// exception is recorded to Crashlytics instead of crashing the caller.
		try {
			Navigation.findNavController(activity, R.id.my_nav_host_fragment)
					.navigate(R.id.shopFragment);
		} catch (Exception e) {
			QxFirebaseCrashlytics.recordException(e);
		}
	}

	@Inject
	public Billing2 billing;
	/**
	 * Last list emitted by billing's purchases live data. It is null until the first emission
	 * arrives.
	 */
	public List<Purchase> purchases;
	/**
	 * Starts empty and is replaced on each subscriptions emission. The observer turns a null
	 * emission into an empty list, so this field is never null.
	 */
	public List<ProductDetails> productDetailsList = new ArrayList<>();
	/**
	 * Set in onCreateView and cleared in onDestroyView. Every method that touches it must run
	 * while the view exists.
	 */
	public FragmentShopLayoutBinding layoutBinding;

	/**
	 * Reads the subscription markdown from raw resources, renders it with Markwon into the help
	 * text view and makes that view visible. If the file cannot be read, it logs the error and
	 * shows a short toast instead. It is called from onViewCreated and from both no-purchase paths
	 * of refreshSubscriptionState.
	 */
	public final void showSubscriptionHelp() {

		String md = MarkwonHelpHelper.readRawFile(requireContext(), cz.belremex.quiltcat.R.raw.subscription);
		if (md == null) {
			Timber.e("Nepodarilo se nacist help pro id %d", cz.belremex.quiltcat.R.raw.subscription);
			Toast.makeText(requireContext(), R.string.error_loading_help, Toast.LENGTH_SHORT).show();
		} else {
			Markwon markwon = MarkwonHelpHelper.createMarkwon(requireContext());
			Spanned spanned = MarkwonHelpHelper.createSpanned(markwon, md);
			markwon.setParsedMarkdown(layoutBinding.textViewMarkwonHelp, spanned);
			layoutBinding.textViewMarkwonHelp.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This function refreshes the subscription state on the UI
	 */
	public final void refreshSubscriptionState() {
		// Without product details only the help text is shown
		if (productDetailsList == null || productDetailsList.isEmpty()) {
			Timber.d("nejsou informace o subscription. Inicializace obrazovky se nekona.");
			showSubscriptionHelp();
		}

		// The subscribed layout is chosen unless purchases is an empty list. An empty list selects
		// the free layout with the buy cards.
		if (purchases == null || !purchases.isEmpty()) {
			// If the user is subscribed, set the visibility of layoutBinding.linearLayoutSubscription to VISIBLE
			List<Purchase> purchaseList = purchases;
			layoutBinding.linearLayoutSubscription.setVisibility(View.VISIBLE);

			List<UiPurchase> uiPurchaseList = new ArrayList<>();

			// Builds one UiPurchase per purchase. With no list, the adapter receives an empty
			// list.
			if (purchaseList != null && !purchaseList.isEmpty()) {
				for (var purchase : purchaseList) {
					UiPurchase uiPurchase;
					// Only the first product id of each purchase is used. A purchase that holds
					// several products is shown under its first product.
					String productId = purchase.getProducts().get(0);
					long purchaseTime = purchase.getPurchaseTime();
					// getPurchaseTime is milliseconds since the epoch, which is the value Date
					// expects.
					Date date = new Date(purchaseTime);

					// Looks the product up through billing by id. When nothing is found, the row
					// keeps a null name and description.
					var details = billing.getProductDetail(productId);
					if (details == null) {
						Timber.e("Nepodarilo se najit detail produktu %s", productId);
						uiPurchase = UiPurchase.builder()
								.setOrderId(purchase.getOrderId())
								.setProductId(productId)
								.setDate(date)
								.setQuantity(purchase.getQuantity())
								.setIsAcknowledged(purchase.isAcknowledged())
								.setIsAutoRenewing(purchase.isAutoRenewing()).build();
					} else {

						uiPurchase = UiPurchase.builder()
								.setOrderId(purchase.getOrderId())
								.setProductId(productId)
								.setDate(date)
								.setQuantity(purchase.getQuantity())
								.setIsAcknowledged(purchase.isAcknowledged())
								.setIsAutoRenewing(purchase.isAutoRenewing())
								.setName(details.getName())
								.setDescription(details.getDescription())
								.build();
					}
					uiPurchaseList.add(uiPurchase);
				}
			}

			// A new adapter and layout manager are created on every refresh. Because refresh runs
			// on each live-data emission, the list is rebuilt as a whole each time.
			PurchaseAdapter purchaseAdapter = new PurchaseAdapter(uiPurchaseList);

			// Nastavení adaptéru
			layoutBinding.recyclerView.setAdapter(purchaseAdapter);

			// Nastavení layout manageru
			LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
			layoutBinding.recyclerView.setLayoutManager(layoutManager);

			// Hides the buy layout and empties the help view, so only the purchased list remains.
			layoutBinding.linearLayoutFree.setVisibility(View.GONE);

			layoutBinding.textViewMarkwonHelp.setText(null);
			layoutBinding.textViewMarkwonHelp.setVisibility(View.GONE);

			// basic
			Billing2Cache billing2cache = new Billing2Cache(requireContext());
			// With a basic subscription, the monthly and yearly cards are hidden as well.
			if (billing2cache.isBasicSubscription()) {
				layoutBinding.objednavkaMesic.getRoot().setVisibility(View.GONE);
				layoutBinding.objednavkaRok.getRoot().setVisibility(View.GONE);
			}
		} else {
			// If the user is not subscribed, set the visibility of layoutBinding.linearLayoutFree to VISIBLE
			layoutBinding.linearLayoutFree.setVisibility(View.VISIBLE);
			layoutBinding.linearLayoutSubscription.setVisibility(View.GONE);
			// Binds each product to a card by its ISO 8601 billing period: "P1M" goes to the
			// monthly card and "P1Y" to the yearly card. Any other period is only logged. If two
			// products share a period, the later one overwrites the card.
			for (var productDetails : productDetailsList) {
				ProductDetailsHelper productDetailsHelper = ProductDetailsHelper.from(productDetails);
				String billingPeriod = productDetailsHelper.getBillingPeriod();

				switch (billingPeriod) {
					case "P1M" -> bindProductCard(layoutBinding.objednavkaMesic, productDetails);
					case "P1Y" ->
							bindProductCard(layoutBinding.objednavkaRok, productDetails); // Set production card yearly
					default ->
							Timber.e("Neznamy produkt %s %s", productDetails.getProductId(), productDetailsHelper.getBillingPeriod()); // Log an error
				}

			}
			// Shows the help text under the buy cards.
			showSubscriptionHelp();
		}
	}

	/**
	 * Fills one buy card with the title and formatted price and makes it visible. Tapping the buy
	 * button launches the purchase, and tapping the card shows a details toast. For an unknown
	 * period the image and billing text keep whatever the layout already had.
	 */
	public final void bindProductCard(@NonNull FragmentShopItemBinding binding, @NonNull ProductDetails productDetails) {
		ProductDetailsHelper productDetailsHelper = ProductDetailsHelper.from(productDetails);

		// Set the product title
		binding.textViewNazevProduktu.setText(productDetailsHelper.getTitle());

		// Set the click listener for the buy button
		binding.buttonKoupit.setOnClickListener(v -> buySubscription(productDetails));

		// Set the click listener for the linear layout
		binding.linearLayout.setOnClickListener(v -> showSubscriptionDetails(productDetails));

		// Set the image and set the description according to the "billingPeriod" value
		switch (productDetailsHelper.getBillingPeriod()) {
			case "P1M" -> {
				Drawable drawable = requireContext().getDrawable(R.drawable.subs_month);
				binding.imageView.setImageDrawable(drawable);
				binding.textViewUctovano.setText(R.string.billed_monthly);
			}
			case "P1Y" -> {
				Drawable drawable = requireContext().getDrawable(R.drawable.subs_year);
				binding.imageView.setImageDrawable(drawable);
				binding.textViewUctovano.setText(R.string.billed_annualy);
			}
			// Handle unknown billing period
			default ->
					Timber.w("setCard naznama pedrioda produktu %s", productDetailsHelper.getBillingPeriod());
		}
		binding.getRoot().setVisibility(View.VISIBLE);
		binding.textViewCena.setText(productDetailsHelper.getFormattedPrice());
	}

	@NonNull
	@Override
	public String getScreenName() {
		// Name under which this screen is reported.
		return "Shop";
	}

	/**
	 * Observers are tied to the view lifecycle, so they stop when the view is destroyed. This
	 * matters because refreshSubscriptionState dereferences layoutBinding.
	 */
	@Override
	public void initLiveData() {
		MyApp.getInstance();
		// listen current subscriptions
		billing.live().subscriptions().observe(getViewLifecycleOwner(), productDetailsList -> {
			if (productDetailsList == null) {
				this.productDetailsList = new ArrayList<>();
				Timber.e("Seznam produktu neobsahuje žádné položky");
			} else {
				this.productDetailsList = productDetailsList;
			}

			this.refreshSubscriptionState();
		});
		// Requests the product details. The result arrives through the subscriptions observer
		// above.
		billing.querySubscriptionsDetails();

		billing.live().message().observe(getViewLifecycleOwner(),
				changeState -> {
				});

		// check purchases
		billing.live().purchases().observe(getViewLifecycleOwner(), purchaseList -> {
			// Stored as emitted, including null. The null case is handled by the branch test in
			// refreshSubscriptionState.
			purchases = purchaseList;

			this.refreshSubscriptionState();
		});

	}

	/**
	 * Initialize views and set their listeners
	 */
	@Override
	public void initViews() {
		// Passes this fragment and the mode value 1 to the shared click listener.
		layoutBinding.textViewCheckSubscription.setOnClickListener(new FilterOrSubscriptionClickListener(this, 1));
	}

	/**
	 * Shows the title, description, product id, formatted price and price amount with currency,
	 * one per line, as a long toast.
	 */
	private void showSubscriptionDetails(@NonNull ProductDetails productDetails) {
		assert getView() != null;
		var productDetailsHelper = ProductDetailsHelper.from(productDetails);
		Toast.makeText(getView().getContext(),
						productDetailsHelper.getTitle()
								+ "\n" + productDetailsHelper.getDescription()
								+ "\n" + productDetailsHelper.getProductId()
								+ "\n" + productDetailsHelper.getFormattedPrice()
								+ "\n" + productDetailsHelper.getPriceAmountCurrency(),
						Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * Starts the billing purchase flow for this product, hosted by the current activity.
	 */
	private void buySubscription(@NonNull ProductDetails productDetails) {
		billing.buySubscription(productDetails, requireActivity());
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		layoutBinding = FragmentShopLayoutBinding.inflate(inflater, container, false);
		return layoutBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the binding so the destroyed view hierarchy is not kept while the fragment
		// instance lives on, for example on the back stack.
		layoutBinding = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-queries purchases on every resume. The answer comes back through the purchases
		// observer and triggers a refresh.
		billing.queryPurchasedSubscriptions();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setTitle(R.string.title_shop_fragment);

		// Observers are registered before the listeners are set, and the help is shown at once,
		// before any billing data has arrived.
		initLiveData();
		initViews();
		showSubscriptionHelp();
	}

	/**
	 * Holds the list it is given for its whole life. Each row is a data-bound layout built from
	 * one UiPurchase.
	 */
	public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.PurchaseViewHolder> {
		public final List<UiPurchase> purchases;

		public PurchaseAdapter(@NonNull List<UiPurchase> purchases) {
			this.purchases = purchases;
		}

		@Override
		public void onBindViewHolder(@NonNull PurchaseViewHolder holder, int position) {
			var item = purchases.get(position);
			holder.bind(item);

		}

		@NonNull
		@Override
		public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			FragmentShopKoupenyProduktBinding binding = FragmentShopKoupenyProduktBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new PurchaseViewHolder(binding);
		}

		@Override
		public int getItemCount() {
			return purchases.size();
		}

		public class PurchaseViewHolder extends RecyclerView.ViewHolder {

			public final FragmentShopKoupenyProduktBinding binding;

			public PurchaseViewHolder(@NonNull FragmentShopKoupenyProduktBinding itemBinding) {
				super(itemBinding.getRoot());
				binding = itemBinding;
			}

			public void bind(@NonNull UiPurchase item) {
				binding.setItem(item);
				// Applies the new item immediately, so a recycled row does not briefly show the
				// previous item's values.
				binding.executePendingBindings();
			}

		}

	}

}
