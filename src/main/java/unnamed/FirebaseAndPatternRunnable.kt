package unnamed

import android.app.Application
import androidx.room.QueryInterceptorDatabase
import com.google.firebase.installations.FirebaseInstallations
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics
import cz.belremex.quiltcat.domain.pattern.PatternColorVariantBitmapBuilder
import cz.belremex.quiltcat.domain.pattern.PatternColorVariantHelper
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel
import java.io.IOException

/**
 * One Runnable for several tasks: mode picks the task, and target must have the type that branch
 * casts to, or a ClassCastException is thrown.
 */
class FirebaseAndPatternRunnable(target: Any, mode: Int) : Runnable {
    @JvmField
    val target: Any

    @JvmField
    val mode: Int

    override fun run() {
        val target = this.target

        when (mode) {
            0 -> {
                val firebaseInstallations = target as FirebaseInstallations
                firebaseInstallations.a(false)
            }
            // Saves the current colour-to-fabric mapping and regenerates the variant's image file.
            1 -> {
                val patternColorsViewModel = target as PatternColorsViewModel
                var colorVariantId = patternColorsViewModel.colorVariantId
                // An id of 0 means no variation row exists yet, so one is inserted and its id kept
                // on the view model. Otherwise the fabric links stored for that id are deleted
                // first.
                if (colorVariantId == 0L) {
                    val patternColorVariationTable =
                        PatternColorVariationTable.builder().idPattern(patternColorsViewModel.patternId).build()

                    colorVariantId = patternColorsViewModel.patternColorVariationRepository.insert(patternColorVariationTable)
                    patternColorsViewModel.colorVariantId = colorVariantId
                } else {
                    patternColorsViewModel.patternColorToFabricRepository.delete(colorVariantId)
                }

                // Re-read so that both branches go on with the id the view model now holds.
                colorVariantId = patternColorsViewModel.colorVariantId
                val updater = PatternColorVariationUpdater(patternColorsViewModel, colorVariantId)
                patternColorsViewModel.colorFabricMap.forEach(updater)

                // The cache is cleared and the old image file deleted so no earlier bitmap is
                // reused for the new mapping.
                val cache = patternColorsViewModel.fabricBitmapCache
                cache.clear()
                PatternColorVariantHelper.getPatternColorVariantImageFile(
                    patternColorsViewModel.getApplication<Application>(),
                    patternColorsViewModel.patternId,
                    patternColorsViewModel.colorVariantId
                )
                    .delete()

                val patternColorVariantBitmapBuilder =
                    PatternColorVariantBitmapBuilder(patternColorsViewModel.getApplication<Application>())

                val bitmap = patternColorVariantBitmapBuilder
                    .jsonPattern(patternColorsViewModel.pattern.get())
                    .mapColorToFabric(patternColorsViewModel.colorFabricMap)
                    .borderWidth(patternColorsViewModel.borderWidth)
                    .width(patternColorsViewModel.width)
                    .height(patternColorsViewModel.width)
                    .fabricBitmapCache(cache)
                    .build()

                // A failed save is only recorded. The run does not fail, and the database and view
                // model keep their updates.
                try {
                    PatternColorVariantHelper.savePatternColorVariantImageFile(
                        patternColorsViewModel.getApplication<Application>(),
                        patternColorsViewModel.patternId,
                        patternColorsViewModel.colorVariantId,
                        bitmap
                    )
                } catch (e: IOException) {
                    QxFirebaseCrashlytics.recordException(e)
                }
            }
            else -> {
                // Any mode other than 0 and 1 treats target as the database and passes the
                // exclusive-transaction statement to db.c.onQuery with no bind arguments.
                val db = target as QueryInterceptorDatabase
                db.c.onQuery("BEGIN EXCLUSIVE TRANSACTION", emptyList())
            }
        }
    }

    init {
        this.target = target
        this.mode = mode
    }
}
