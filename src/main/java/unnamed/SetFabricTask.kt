/*
 * Maps the fill colour shared by the selected block-editor paths to a fabric, or removes that
 * mapping. It first scans the view model's shapes for one common fill colour. If there is one, a
 * non-null payload becomes that colour's fabric id; its bitmap is cached and laid on the matching
 * paths, and the shapes are then rebuilt and published. A null payload drops the mapping and its
 * cached bitmap.
 */
package unnamed

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapePath
import java.util.stream.Collectors
import timber.log.Timber

/**
 * kind picks the branch; for kind 0, target must be a BlockEditorViewModel.ActionHandler and
 * payload a Long fabric id or null.
 */
class SetFabricTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        // Kind 0 maps the selection's shared fill colour to a fabric.
        when(kind) {
            0 -> {
                val vm = (target as BlockEditorViewModel.ActionHandler).viewModel
                val shapes = vm.shapes
                // fill colour shared by all selected paths, or null when they differ
                var color: Int? = null
                var firstColor: Int? = null
                var isFirst = true
                // The live shape list is walked by hand so that a mismatch can stop the scan
                // early; the list is not changed during the scan.
                val iterator = shapes.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        color = firstColor
                        break
                    }
                    val shape = iterator.next()
                    // Unselected shapes, shapes that aren't ShapePath and paths without a fill are
                    // ignored.
                    if (!shape.isSelected || shape !is ShapePath) {
                        continue
                    }
                    val fillColor = shape.fillColor ?: continue
                    if (isFirst) {
                        isFirst = false
                        firstColor = fillColor
                        continue
                    }
                    if (firstColor != fillColor) {
                        // A mismatch breaks out before color is assigned, so it stays null; red,
                        // red gives red, while red, blue gives null.
                        break
                    }
                }

                // With no shared colour nothing changes.
                if(color != null) {
                    val colorInt: Int = color
                    val fabricIdByColor = vm.fabricIdByColor
                    // A null payload unmaps the colour instead of assigning a fabric.
                    val fabricId = payload as Long?
                    val fabricBitmapCache = vm.fabricBitmapCache
                    if(fabricId != null) {
                        vm.fabricId = fabricId
                        fabricIdByColor[colorInt] = fabricId
                        // The bitmap goes into the cache first, because the paths below read it
                        // back from the cache.
                        fabricBitmapCache.put(fabricId)

                        // Paths passing ShapePathFilter and FillColorFilter for that colour are
                        // collected into a list first. Each one's source then gets the cached
                        // fabric bitmap, and a path with no source is skipped.
                        shapes
                            .stream()
                            .filter(ShapePathFilter())
                            .filter(FillColorFilter(colorInt))
                            .collect(Collectors.toList())
                            .forEach { shape ->
                                if (shape is ShapePath) {
                                    val source = shape.source
                                    if (source != null) {
                                        source.setBitmap(fabricBitmapCache[fabricId])
                                    }
                                }
                            }
                        // The shapes are then rebuilt from the editor pieces with the view model's
                        // context.
                        val pieces = vm.editorPieces
                        val newShapes = vm.buildShapes(vm.context, pieces)
                        // An empty rebuild keeps the current shapes instead of clearing them.
                        if(newShapes.isNotEmpty()) {
                            shapes.clear()
                            shapes.addAll(newShapes)
                            vm.publishShapes()
                        }
                        vm.publishShapes()
                    } else {
                        // Failures while unmapping are logged and reported but not rethrown, so
                        // the task still finishes.
                        try {
                            vm.fabricId = 0L
                            // The old id is read before removal so its cached bitmap can be
                            // dropped; nothing is dropped when the colour had no mapping.
                            val removedId = fabricIdByColor[color]
                            fabricIdByColor.remove(color)
                            removedId?.let { fabricBitmapCache.remove(it) }
                        } catch(e: Exception) {
                            Timber.e(e, "mapColorToFabric: %d", color)
                            QxFirebaseCrashlytics.recordException(e)
                        }
                    }
                }
            }
            else -> throw IllegalStateException("SetFabricTask kind $kind")
        }
    }
}
