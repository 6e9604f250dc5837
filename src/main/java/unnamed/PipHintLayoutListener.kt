/*
 * Pushes a view's position in its window into a producer's channel each time a layout changes the
 * view's bounds.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.activity.positionInWindow
import kotlinx.coroutines.channels.ProducerScope

class PipHintLayoutListener(producerScope: ProducerScope<Rect>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Send the view's window position only when its bounds changed
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            val contents = positionInWindow(view)
            // trySend never suspends and its result is not checked, so a value sent to a full or
            // closed channel is dropped.
            producerScope.trySend(contents)
        }
    }

    @JvmField
    val producerScope: ProducerScope<Rect>

    init {
        this.producerScope = producerScope
    }
}
