/*
 * A zoomable Android view that draws the shared shape list inside a square area and turns raw
 * touches into clicks, moves and long presses in drawing coordinates. onDraw builds the canvas
 * transform from ZoomState, the clamped offset and transformMatrix. onTouchEvent inverts that same
 * chain, so the two must change together. Pinches update ZoomState through a ScaleGestureDetector
 * created on attach, and one-finger drags while zoomed in shift the zoom focus. Flags and points
 * carry touch state from DOWN through MOVE to UP or CANCEL, and a runnable posted on DOWN fires
 * the long press.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import timber.log.Timber
import unnamed.EditorViewAssigner
import unnamed.LongClickRunnable
import unnamed.ShapeDrawer

class BlockEditorView : View {
    val downPoint = PointF()
    /**
     * Position of the previous MOVE, or of the DOWN, from which each MOVE computes dragDelta.
     */
    val lastPoint = PointF()
    /**
     * Holds the step between the last two MOVE events, not a running total; onDraw clamps it into
     * the drawing offset.
     */
    val dragDelta = PointF()
    val squareBounds = RectF()
    @JvmField val paintManager = PaintManager()
    /**
     * Offset from the last onDraw, reused by onTouchEvent so touches map against the frame on
     * screen.
     */
    var offsetX = 0f
    var offsetY = 0f
    /**
     * Each setter rebuilds transformMatrix as a pure translation by (dx, dy), dropping anything
     * else it held.
     */
    var dx = 0f
        set(value) {
            field = value
            transformMatrix = Matrix().apply { postTranslate(dx, dy) }
        }
    var dy = 0f
        set(value) {
            field = value
            transformMatrix = Matrix().apply { postTranslate(dx, dy) }
        }
    val actualMatrix = Matrix()
    var transformMatrix = Matrix()
    val zoomState = ZoomState()
    var longPressRunnable: LongClickRunnable? = null
    var scaleDetector: ScaleGestureDetector? = null
    /**
     * Posts to the looper of the thread that builds the view; it carries the long-press runnable.
     */
    private val handler = Handler()
    @JvmField var touchListener: CanvasTouchListener? = null
    val viewBounds = RectF()
    /**
     * Time of the last DOWN; UP uses it to tell a click (under 200 ms) from a hold.
     */
    var lastDownTime: Long = 0

    var downX: Float = 0f
    var downY: Float = 0f
    /**
     * Cleared on each DOWN; while it is true, UP reports no click.
     */
    @JvmField var suppressClick: Boolean = false
    /**
     * Set once a MOVE strays 10 px from the down point on either axis, and stays set until UP or
     * CANCEL.
     */
    var moveDetected = false

    /**
     * Set once a single zoomed-in MOVE step exceeds 10 px; only then do moves shift the zoom
     * focus.
     */
    var dragging: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun getTranslatedPath(path: Path): Path {
        val newPath = Path(path)
        newPath.offset(dx, dy)
        return newPath
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Until the view is attached this is null and onTouchEvent skips pinch handling.
        scaleDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    zoomState.let {
                        it.scale *= detector.scaleFactor
                        // Scale 3 with a pinch factor of 1.5 gives 4.5, stored as 4.
                        it.scale = max(0.5f, min(it.scale, 4.0f))
                        it.focusPoint.set(detector.focusX, detector.focusY)
                    }
                    invalidate()
                    return true
                }
            }
        )
    }

    @MainThread
    @VisibleForTesting
    override fun onDraw(canvas: Canvas) {
        // The drawing area is a top-left square of side min(width, height); a 1000x600 view gives
        // 600x600.
        val squareSize = min(width, height)
        squareBounds.set(0f, 0f, squareSize.toFloat(), squareSize.toFloat())

        viewBounds.set(0f, 0f, width.toFloat(), height.toFloat())

        val scaledWidth = squareBounds.width() * zoomState.scale
        val scaledHeight = squareBounds.height() * zoomState.scale
        // This is how far the zoomed square overhangs the view: at scale 2 the 1000x600 view has a
        // 1200x1200 square, so maxOffsetX is 200 and maxOffsetY is 600.
        val maxOffsetX = max(0f, scaledWidth - viewBounds.width())
        val maxOffsetY = max(0f, scaledHeight - viewBounds.height())

        canvas.drawColor(Color.WHITE)
        // save and restore keep the zoom and offsets from leaking into later drawing on this
        // canvas.
        canvas.save()

        canvas.scale(zoomState.scale, zoomState.scale, zoomState.focusPoint.x, zoomState.focusPoint.y)

        // Clamps into [-maxOffset, 0]: a dragDelta.x of -350 gives -200 and any positive value
        // gives 0, so at scale 1 or less the offset is always 0.
        offsetX = max(-maxOffsetX, min(0f, dragDelta.x))
        offsetY = max(-maxOffsetY, min(0f, dragDelta.y))
        canvas.translate(offsetX, offsetY)
        // The order is zoom, then offset, then transformMatrix; onTouchEvent undoes them in
        // reverse.
        canvas.concat(transformMatrix)
        actualMatrix.set(canvas.matrix)

        // Each shape is handed to a ShapeDrawer built with this view and this canvas.
        shapes.forEach(ShapeDrawer(this, canvas))

        // Schedules another frame while any shape reports an animation in progress.
        if (shapes.any { it.isAnimationStarted }) {
            invalidate()
        }

        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchOriginal = PointF(event.x, event.y)

        // 1. Invert the transformMatrix
        val invertedTransform = Matrix()
        transformMatrix.invert(invertedTransform)

        // 2. Compute inverse translation and scale
        val inverseTranslateX = -offsetX
        val inverseTranslateY = -offsetY
        val inverseScale = 1f / zoomState.scale

        // 3. Create a full inverse matrix and apply to raw touch input
        val mapMatrix = Matrix().apply {
            // Post-concatenation applies these undo steps in reverse of onDraw's order: at scale
            // 2, focus (0,0), zero offset and dx = dy = 0, a touch at (100, 50) maps to (50, 25).
            setScale(inverseScale, inverseScale, zoomState.focusPoint.x, zoomState.focusPoint.y)    // Undo zoom
            postTranslate(inverseTranslateX, inverseTranslateY)       // Undo draw canvas translate
            postConcat(invertedTransform)                              // Undo transformMatrix
        }

        val points = floatArrayOf(touchOriginal.x, touchOriginal.y)
        mapMatrix.mapPoints(points)
        val touch = PointF(points[0], points[1])

        // Every event reaches the pinch detector first, so the scale may change before the action
        // is handled.
        scaleDetector?.onTouchEvent(event)

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Timber.v("ACTION_DOWN %s", event)

                lastDownTime = System.currentTimeMillis()

                downPoint.set(event.x, event.y)
                lastPoint.set(event.x, event.y)
                dragging = false
                suppressClick = false

                // Created for each down with its own touch and a copy of the event, then posted
                // to fire after 800 ms unless a qualifying move, UP or CANCEL removes it.
                longPressRunnable = LongClickRunnable(this, MotionEvent.obtain(event), touch, zoomState.scale)
                handler.postDelayed(longPressRunnable!!, 800)

                downX = event.x
                downY = event.y
                true
            }
            MotionEvent.ACTION_MOVE -> {
                Timber.v("ACTION_MOVE %s", event)

                // Panning needs one finger and a scale above 1.
                if (event.pointerCount == 1 && zoomState.scale > 1.0f) {
                    dragDelta.set(event.x - lastPoint.x, event.y - lastPoint.y)
                    lastPoint.set(event.x, event.y)

                    // A step of (6, 8) is exactly 10 px and starts no drag; (9, 9) is about 12.7
                    // px and does.
                    if (!dragging && sqrt(dragDelta.x * dragDelta.x + dragDelta.y * dragDelta.y) > 10) {
                        Timber.v("Drag started")
                        dragging = true
                    }

                    if (dragging) {
                        // Move the zoom focus by the drag, converted to canvas units
                        zoomState.focusPoint.offset(-dragDelta.x / zoomState.scale, -dragDelta.y / zoomState.scale)
                        invalidate()
                    }
                }

                // Check if move over threshold
                if (!moveDetected) {
                    val absMoveX = abs(event.x - downX)
                    val absMoveY = abs(event.y - downY)
                    // One axis must reach 10 px from the down point, so a 50 px purely
                    // horizontal move counts.
                    if (absMoveX < 10 && absMoveY < 10) {
                        Timber.v("absMoveX %f < %d and absMoveY %f < %d", absMoveX, 10, absMoveY, 10)
                        // Returning here leaves the long press pending and tells the listener
                        // nothing.
                        return true
                    }
                }
                // From here on, each MOVE until UP or CANCEL skips the threshold, cancels the long
                // press and reaches the listener.
                moveDetected = true
                longPressRunnable?.let { handler.removeCallbacks(it) }
                touchListener?.onMoveEvent(event, touch, zoomState.scale)
                true
            }
            MotionEvent.ACTION_UP -> {
                Timber.v("ACTION_UP %s", event)
                longPressRunnable?.let { handler.removeCallbacks(it) }
                // Move end is sent only if at least one move reached the listener.
                if (moveDetected) {
                    touchListener?.onMoveEndEvent(event, touch, zoomState.scale)
                }
                moveDetected = false

                // A click depends on time alone: a 150 ms tap that also moved reports move end and
                // then click.
                if (System.currentTimeMillis() - lastDownTime < 200 && !suppressClick) {
                    touchListener?.onClickEvent(event, touch, zoomState.scale)
                }

                dragging = false
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                // CANCEL clears state without telling the listener.
                longPressRunnable?.let { handler.removeCallbacks(it) }
                moveDetected = false
                dragging = false
                true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // no handling needed
                true
            }
            else -> {
                // Returning false leaves the event unconsumed.
                Timber.e("Unknown action %s", event)
                false
            }
        }
    }

    fun adjustScaleFactor(adjust: Float) {
        // Clamps into [0.5, 4] like the pinch handler and leaves the focus point as it is.
        zoomState.scale = max(0.5f, min(zoomState.scale * adjust, 4.0f))
        invalidate()
    }

    fun setScaleFactor(factor: Float) {
        // The bounds are exclusive, so 0.5, 4.0 and anything outside them are ignored without
        // notice.
        if (factor > 0.5f && factor < 4.0f) {
            zoomState.scale = factor
            invalidate()
        }
    }

    fun resetZoom() {
        zoomState.scale  = 1.0f
        // Only the zoom is reset; dragDelta, dx and dy keep their values.
        zoomState.focusPoint.set(width / 2f, height / 2f)
        invalidate()
    }

    fun setCanvasTouchListener(listener: CanvasTouchListener?) {
        touchListener = listener
    }

    /**
     * Shared by onDraw and onTouchEvent; every scale change in this class keeps scale within [0.5,
     * 4].
     */
    class ZoomState {
        var scale = 1f
        val focusPoint = PointF()
    }

    companion object {
        /**
         * The companion holds one list, so every BlockEditorView draws the same shapes; the
         * copy-on-write list lets onDraw iterate a snapshot while it is replaced.
         */
        val shapes = CopyOnWriteArrayList<Shape>()
    }

    @MainThread
    fun setShapeToDrawList(shapesList: List<Shape>) {
        // Replaces the shared list, then hands each shape to an EditorViewAssigner built with this
        // view.
        shapes.clear()
        shapes.addAll(shapesList)
        shapes.forEach(EditorViewAssigner(this))
        invalidate()
    }
}
