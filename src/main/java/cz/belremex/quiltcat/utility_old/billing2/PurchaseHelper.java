/*
 * Wraps a Play Billing Purchase and gets its single product id out of it; a purchase that covers
 * several products is rejected rather than reduced to one of them.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.google.common.base.Preconditions;

import org.jetbrains.annotations.Contract;

/**
 * Poznamky:
 * Purchase.getQuantity - pocet licenci
 * Purchase.getSignature
 */
public class PurchaseHelper {

  public final Purchase purchase;

  public PurchaseHelper(Purchase purchase) {
    this.purchase = purchase;
  }

  @NonNull
  @Contract(pure = true, value = "_ -> new")
  public static PurchaseHelper from(@NonNull Purchase purchase) {
    return new PurchaseHelper(purchase);
  }

  /**
   * Vrati productId
   * Baseplan id se zanedbava
   */
  @NonNull
  public String productId() {
    Purchase purchase = this.purchase;
    Preconditions.checkNotNull(purchase.getProducts(), "Chybny purchase");
    // Throws IllegalStateException for a purchase with zero products or more than one, so callers
    // never silently get the first of several.
    Preconditions.checkState(purchase.getProducts().size() == 1);
    return purchase.getProducts().get(0);
  }
}
