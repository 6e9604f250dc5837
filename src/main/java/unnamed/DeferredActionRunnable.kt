/*
 * Runnable that runs one of two deferred actions chosen by type, and reads its three untyped slots
 * differently in each case.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.room.QueryInterceptorDatabase

private class DeferredActionRunnable(
    private val obj0: Any,
    private val obj1: Any,
    private val type: Int,
    private val obj2: Any,
) : Runnable {
    override fun run() {
        when (type) {
            // Type 0 reads obj0 as the effects controller, obj1 as the animated view and obj2 as
            // its animation info, then ends the view's transition before calling a().
            0 -> {
                val controller = obj0 as DefaultSpecialEffectsController
                val animationInfo = obj2 as DefaultSpecialEffectsController.a
                controller.container.endViewTransition(obj1 as View)
                animationInfo.a()
            }
            else -> {
                val that = obj0 as QueryInterceptorDatabase
                val sql = obj1 as String
                @Suppress("UNCHECKED_CAST")
                val inputArguments = obj2 as List<Any?>
                that.c.onQuery(sql, inputArguments)
            }
        }
    }
}
