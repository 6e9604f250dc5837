/*
 * Asks the zoom surface view for a redraw each time its surface texture has a new frame, so
 * drawing keeps pace with the frame producer.
 */
package unnamed

import android.graphics.SurfaceTexture
import com.otaliastudios.zoom.ZoomSurfaceView

private class FrameRenderListener(private val surfaceView: ZoomSurfaceView) : SurfaceTexture.OnFrameAvailableListener {
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        surfaceView.requestRender()
    }
}
