/*
 * Routes three kinds of callbacks to the object held in target: an activity result goes to the
 * fabric stash fragment, a Play services task completion goes to a coroutine deferred, and a
 * billing product-details reply goes to the billing holder's live data. The constructor only
 * stores target, and each callback casts it to the type it needs, so if a callback runs that
 * target was not built for, it throws ClassCastException.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import cz.belremex.quiltcat.R
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2
import cz.belremex.quiltcat.utility_old.billing2.Billing2
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * Implements several callback interfaces. What target is depends on which callback runs, and each
 * callback casts it. (A Firebase sessions encoder that R8 had merged into this class is left out:
 * the app does not use it.)
 */
class CallbackAdapter(target: Any) : ProductDetailsResponseListener,
    ActivityResultCallback<ActivityResult>, OnCompleteListener<Any?> {

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as FabricStashFragment2

        // -1 is the platform's Activity.RESULT_OK; every other code shows the info dialog and is
        // logged.
        if (result.resultCode == -1) {
            // The !! throws if an OK result carries no data intent.
            fragment.viewModel.importImages(result.data!!)
        } else {
            fragment.showInfoDialog(R.string.no_image_selected)
            Timber.e("result code: %d", result.resultCode)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception

        @Suppress("UNCHECKED_CAST")
        val deferred = target as CompletableDeferred<Any?>

        // The exception is checked first, so a failed task fails the deferred even if it is also
        // marked cancelled; a cancelled task cancels the deferred, and a successful one completes
        // it with its result, which may be null.
        if (exception == null) {
            if (task.isCanceled) {
                deferred.cancel()
            } else {
                deferred.complete(task.result)
            }
        } else {
            deferred.completeExceptionally(exception)
        }
    }

    override fun onProductDetailsResponse(billingResult : BillingResult, products : MutableList<ProductDetails>) {
            val billing = target as Billing2
            // The billing result is posted whatever its code, so observers see errors too, while
            // products are posted only on OK; postValue hands values to the main thread, so this
            // callback may run on any thread.
            billing.billingResultLiveData.postValue(billingResult)
            if (billingResult.responseCode == BillingResponseCode.OK) {
                Timber.i("product details %d", products.size)
                billing.subscriptionsLiveData.postValue(products)
            } else {
                Timber.e(
                    "Product details response error code=%s, messsage=%s",
                    Integer.valueOf(billingResult.getResponseCode()),
                    billingResult.getDebugMessage()
                )
            }
    }

    @JvmField
    val target: Any

    init {
        this.target = target
    }
}
