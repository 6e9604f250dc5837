/*
 * Observer that passes each new rotation value, null included, to the block editor fragment's
 * presenter.
 */
package unnamed

import androidx.lifecycle.Observer
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment
import cz.belremex.quiltcat.ui.patterneditor2.RotationParams

class RotationObserver(
    private val fragment: BlockEditorFragment,
) : Observer<RotationParams?> {
    /**
     * If the fragment has no presenter when a value arrives, this throws NullPointerException
     * instead of skipping the update.
     */
    override fun onChanged(params: RotationParams?) {
        (fragment.presenter ?: throw NullPointerException("Presenter is null")).setRotation(params)
    }
}
