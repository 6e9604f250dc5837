/*
 * Runs one of two tasks, chosen by `kind`, on objects whose types are only checked by casts at run
 * time.
 */
package unnamed

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentTransitionImpl
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService

private class ResultRunnable(
    private val target: Any,
    private val value: Any?,
    private val kind: Int,
    private val extra: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // For kind 0, the target is cast to FragmentTransitionImpl, and the view's on-screen
            // bounds are written into the Rect passed as extra.
            0 -> {
                (target as FragmentTransitionImpl).getBoundsOnScreen(
                    value as View,
                    extra as Rect)
            }
            else -> {
                // Any other kind must supply an Intent, a TaskCompletionSource and an
                // EnhancedIntentService.
                val intent = value as Intent
                val task = extra as TaskCompletionSource<Void?>
                val service = target as EnhancedIntentService
                try {
                    service.handleIntent(intent)
                } finally {
                    // The task is completed even when handleIntent throws, and the exception still
                    // propagates.
                    task.setResult(null)
                }
            }
        }
    }
}
