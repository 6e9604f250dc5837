/*
 * Sets up a matrix update that zooms to a fixed level around the given pivot point, with overPan
 * enabled and notify disabled.
 */
package unnamed

import android.graphics.PointF
import com.otaliastudios.zoom.internal.matrix.MatrixUpdate

private class ZoomUpdateApplier(
    private val pivot: PointF,
    private val zoom: Float,
) : (MatrixUpdate.Builder) -> Unit {
    override fun invoke(builder: MatrixUpdate.Builder) {
        builder.zoomTo(zoom, true)
        builder.pivot(pivot.x, pivot.y)
        builder.overPan = true
        builder.notify = false
    }
}
