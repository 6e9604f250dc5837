/*
 * Saves a pattern's colour variant for the colours view model held in target. It makes sure a
 * variant row exists, rewrites the colour-to-fabric rows, then renders and stores a fresh preview
 * image. The database inserts and deletes and the file work run inline on the calling thread. Only
 * mode 1 is handled; any other mode throws IllegalStateException.
 */
package unnamed

import android.app.Application
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics
import cz.belremex.quiltcat.domain.pattern.PatternColorVariantBitmapBuilder
import cz.belremex.quiltcat.domain.pattern.PatternColorVariantHelper
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel
import java.io.IOException

/**
 * Mode 1: the pattern colours view model (target) saves its variant.
 */
class FirebaseAndPatternRunnable(target: Any, mode: Int) : Runnable {
    @JvmField
    val target: Any

    @JvmField
    val mode: Int

    override fun run() {
        val target = this.target

        when (mode) {
            1 -> {
                val patternColorsViewModel = target as PatternColorsViewModel
                var colorVariantId = patternColorsViewModel.colorVariantId
                // An id of 0 means no variant is saved yet, so a row for the pattern is inserted
                // and its id is kept on the model; an existing variant instead has its old fabric
                // rows deleted, so the map below can write them anew.
                if (colorVariantId == 0L) {
                    val patternColorVariationTable =
                        PatternColorVariationTable.builder().idPattern(patternColorsViewModel.patternId).build()

                    colorVariantId = patternColorsViewModel.patternColorVariationRepository.insert(patternColorVariationTable)
                    patternColorsViewModel.colorVariantId = colorVariantId
                } else {
                    patternColorsViewModel.patternColorToFabricRepository.delete(colorVariantId)
                }

                colorVariantId = patternColorsViewModel.colorVariantId
                val updater = PatternColorVariationUpdater(patternColorsViewModel, colorVariantId)
                // Each colour-to-fabric entry is handed to the updater together with the variant
                // id read just above.
                patternColorsViewModel.colorFabricMap.forEach(updater)

                val cache = patternColorsViewModel.fabricBitmapCache
                // The cache is emptied before it is given to the builder, so the render starts
                // with no cached fabric bitmaps; the old image file is deleted and the result of
                // the delete is ignored, so a missing file does no harm.
                cache.clear()
                PatternColorVariantHelper.getPatternColorVariantImageFile(
                    patternColorsViewModel.getApplication<Application>(),
                    patternColorsViewModel.patternId,
                    patternColorsViewModel.colorVariantId
                )
                    .delete()

                val patternColorVariantBitmapBuilder =
                    PatternColorVariantBitmapBuilder(patternColorsViewModel.getApplication<Application>())

                // Width is passed for the height too, so the rendered image is square.
                val bitmap = patternColorVariantBitmapBuilder
                    .jsonPattern(patternColorsViewModel.pattern.get())
                    .mapColorToFabric(patternColorsViewModel.colorFabricMap)
                    .borderWidth(patternColorsViewModel.borderWidth)
                    .width(patternColorsViewModel.width)
                    .height(patternColorsViewModel.width)
                    .fabricBitmapCache(cache)
                    .build()

                try {
                    PatternColorVariantHelper.savePatternColorVariantImageFile(
                        patternColorsViewModel.getApplication<Application>(),
                        patternColorsViewModel.patternId,
                        patternColorsViewModel.colorVariantId,
                        bitmap
                    )
                } catch (e: IOException) {
                    // A failed save is only reported to crash reporting; the variant rows written
                    // above stay in place.
                    QxFirebaseCrashlytics.recordException(e)
                }
            }
            else -> throw IllegalStateException("FirebaseAndPatternRunnable mode $mode")
        }
    }

    init {
        this.target = target
        this.mode = mode
    }
}
