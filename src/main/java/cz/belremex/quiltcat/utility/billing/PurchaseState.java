/*
 * Names four outcomes: success, cancellation, refund and expiry.
 */
package cz.belremex.quiltcat.utility.billing;

public enum PurchaseState {
    PurchasedSuccessfully,

    Canceled,

    Refunded,

    SubscriptionExpired
}
