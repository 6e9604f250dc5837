/*
 * Unchecked billing error: the Billing2 constructor wraps setup failures in it, and
 * BillingSubscription.getType throws it for unknown product ids.
 */
package cz.belremex.quiltcat.utility_old.billing2;

/**
 * Chybová hláška ze systému placení
 */

public class BillingException extends RuntimeException {

    public BillingException(String message, Throwable cause) {
        super(message, cause);
    }

    public BillingException(String message){
        super(message);
    }
}
