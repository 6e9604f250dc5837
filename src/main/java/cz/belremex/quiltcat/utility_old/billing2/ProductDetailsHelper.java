/*
 * Wraps a subscription's Play Billing ProductDetails and reads its price, billing period, id,
 * description and title from it. All price getters go through getPricingPhase. That method accepts
 * only a product with exactly one offer that has exactly one pricing phase, so a plan with an
 * extra trial or intro phase makes them throw.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.google.common.base.Preconditions;

import org.jetbrains.annotations.Contract;

public class ProductDetailsHelper {

  /**
   * ISO 8601 duration strings in the form getBillingPeriod returns, used to tell monthly plans
   * from yearly ones.
   */
  public static class BillingPeriod {
    public static final String ONE_MONTH = "P1M";
    public static final String ONE_YEAR = "P1Y";
  }

  public final ProductDetails details;

  public ProductDetailsHelper(ProductDetails details) {
    this.details = details;
  }

  @NonNull
  @Contract(pure = true, value = "_ -> new")
  public static ProductDetailsHelper from(@NonNull ProductDetails details) {
    return new ProductDetailsHelper(details);
  }

  @NonNull
  public final ProductDetails.PricingPhase getPricingPhase() {
    ProductDetails details = this.details;

    Preconditions.checkNotNull(details.getSubscriptionOfferDetails());
    // Guava throws IllegalStateException when there are zero offers or several; the null check
    // above throws NullPointerException when the product carries no subscription offers.
    Preconditions.checkState(details.getSubscriptionOfferDetails().size() == 1);

    Preconditions.checkState(
        details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size()
            == 1);

    return details
        .getSubscriptionOfferDetails()
        .get(0)
        .getPricingPhases()
        .getPricingPhaseList()
        .get(0);
  }

  @NonNull
  public String getBillingPeriod() {
    return getPricingPhase().getBillingPeriod();
  }

  @NonNull
  public String getFormattedPrice() {
    return getPricingPhase().getFormattedPrice();
  }

  /**
   * Price as a number with its ISO 4217 currency code, e.g. "4.99 USD".
   */
  @NonNull
  public String getPriceAmountCurrency() {
    ProductDetails.PricingPhase pricingPhase = getPricingPhase();
    // Micros are divided as a double, so 4990000 micros with USD gives "4.99 USD" and 5000000
    // gives "5.0 USD".
    return pricingPhase.getPriceAmountMicros() / 1_000_000.0 + " " + pricingPhase.getPriceCurrencyCode();
  }

  @NonNull
  public String getDescription() {
    return details.getDescription();
  }

  @NonNull
  public String getProductId() {
    return details.getProductId();
  }

  /*
   * Vrati string jako je v google play Produkty a sluzby
   * Odebere z nej v zavorce informaci pro google sluzby, ktera se nezobrazi v mobilni appce
   * */
  @NonNull
  public String getTitle() {
    ProductDetails details = this.details;
    int endIndex = details.getTitle().indexOf("(");
    // Cuts the title at the "(" and also drops the character just before it, so "Premium (App)"
    // becomes "Premium". A title with no "(", or with "(" at index 0, is returned whole.
    return endIndex > 0 ? details.getTitle().substring(0, endIndex - 1) : details.getTitle();
  }
}
