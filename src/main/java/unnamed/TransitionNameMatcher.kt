/*
 * Predicate that keeps map entries whose view has a transition name found in the given collection,
 * as read through ViewCompat.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat

private class TransitionNameMatcher(
    private val transitionNames: Collection<String>,
) : (Map.Entry<String, View>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, View>): Boolean {
        return ViewCompat.getTransitionName(entry.value) in transitionNames
    }
}
