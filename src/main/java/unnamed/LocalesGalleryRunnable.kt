/*
 * Loads the pattern for the colour gallery view model held in target. If the pattern is found, it
 * is stored on the model and its colours are loaded. Only mode 1 is handled, and any other mode
 * throws.
 */
package unnamed

import cz.belremex.quiltcat.domain.pattern.JsonPattern
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel
import java.util.Optional
import timber.log.Timber

/**
 * Mode 1: the colour gallery's view model (target) loads its pattern and renders its variants.
 */
class LocalesGalleryRunnable(target: Any, mode: Int) : Runnable {
    override fun run() {
        val target = this.target

        when (mode) {
            1 -> {
                val model = target as ColorsGalleryViewModel
                val jsonPattern: Optional<JsonPattern> = model.patternRepository.getJsonPattern(model.idPattern)
                // A missing pattern is only logged: the model's pattern stays as it was and no
                // colours are loaded.
                if (!jsonPattern.isPresent) {
                    Timber.e("Pattern %s not found", model.idPattern)
                } else {
                    val pattern = jsonPattern.get()
                    model.pattern = pattern
                    model.loadColors(pattern)
                }
            }
            else -> throw IllegalStateException("LocalesGalleryRunnable mode $mode")
        }
    }

    @JvmField
    val target: Any

    @JvmField
    val mode: Int

    init {
        this.target = target
        this.mode = mode
    }
}
