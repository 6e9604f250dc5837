/*
 * Tests whether product details carry the stored product id, for filtering a list of details.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

/**
 * Matches the product details of one product id.
 */
public final class ProductIdPredicate implements Predicate<ProductDetails> {

    public final String productId;

    public ProductIdPredicate(String productId) {
        this.productId = productId;
    }

    @Override
    public final boolean test(ProductDetails productDetails) {
        // The stored id is the receiver, so a null productId throws here.
        return productId.equals(productDetails.getProductId());
    }
}
