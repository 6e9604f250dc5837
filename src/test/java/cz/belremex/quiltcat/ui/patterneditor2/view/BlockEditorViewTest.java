/*
 * Feeds hand-built MotionEvents straight into a BlockEditorView and records what its canvas
 * listener reports as strings, so each test compares a list of events. Long presses are reached by
 * moving the paused main looper's clock forward with pass, so no real time passes. The last test
 * adds a BlockEditorPresenter on the same view, whose shape listener writes to the same list.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The block editor's canvas turns a finger's touches into clicks, long presses and moves at the
 * block's coordinates, which the editor's shapes are then looked up by.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockEditorViewTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list and a new
     * view.
     */
    private final List<String> events = new ArrayList<>();
    private final BlockEditorView view = new BlockEditorView(RuntimeEnvironment.getApplication());

    {
        // The initializer runs after the field initializers, so view and events already exist
        // here.
        view.setCanvasTouchListener(new CanvasTouchListener() {
            @Override
            public void onClickEvent(@NonNull MotionEvent event, @NonNull PointF target, float tolerance) {
                // Floats joined to a string print with a decimal point, hence "100.0" in the
                // expected lists.
                events.add("click " + target.x + " " + target.y);
            }

            @Override
            public void onLongClickEvent(@NonNull MotionEvent event, @NonNull PointF target, float tolerance) {
                events.add("long " + target.x + " " + target.y);
            }

            @Override
            public void onMoveEvent(MotionEvent event, @NonNull PointF target, float tolerance) {
                events.add("move " + target.x + " " + target.y);
            }

            @Override
            public void onMoveEndEvent(MotionEvent event, @NonNull PointF target, float tolerance) {
                events.add("end " + target.x + " " + target.y);
            }
        });
    }

    @Test
    public void aTapOnAZoomedBlockWithPaddingLandsOnTheBlockPointUnderTheFinger() {
        // drawn at twice the size, 100 px in from the left edge
        view.setScaleFactor(2f);
        // The expected click fits x = 400 / 2 - 100 = 100 and y = 300 / 2 = 150.
        view.setDx(100f);

        touch(MotionEvent.ACTION_DOWN, 400, 300);
        touch(MotionEvent.ACTION_UP, 400, 300);

        assertEquals(List.of("click 100.0 150.0"), events);
    }

    @Test
    public void aLongPressReportsItsOwnPlaceNotAnEarlierTouchs() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        // The earlier tap is cleared so that only the long press is compared.
        events.clear();

        touch(MotionEvent.ACTION_DOWN, 300, 200);
        // 800 ms of looper time passes with the finger still down.
        pass(800);

        assertEquals(List.of("long 300.0 200.0"), events);
    }

    @Test
    public void aStraightDragMovesInsteadOfALongPressAndItsLiftEndsTheMove() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 150, 100);
        // The 50 px move comes before the wait, so only a move is reported and no long press.
        pass(800);
        assertEquals(List.of("move 150.0 100.0"), events);

        touch(MotionEvent.ACTION_UP, 150, 100);
        // Index 1, because the move sits at index 0.
        assertEquals("end 150.0 100.0", events.get(1));
    }

    @Test
    public void aCancelledGestureLeavesNoLongPressAndNoMoveBehind() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_CANCEL, 100, 100);
        pass(800);
        assertEquals(List.of(), events);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 150, 150);
        touch(MotionEvent.ACTION_CANCEL, 150, 150);
        // Clearing here drops whatever the cancelled drag left, so only the next gesture is
        // compared.
        events.clear();
        // the next touch barely moves: no move yet
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 102, 102);
        assertEquals(List.of(), events);
    }

    @Test
    public void aDragOnAZoomedBlockWithPaddingMovesTheShapeUnderTheFinger() {
        BlockEditorPresenter presenter = new BlockEditorPresenter(view, RuntimeEnvironment.getApplication());
        // the editor's shapes are held statically; an earlier editor's are dropped
        presenter.clear();
        presenter.addShape(new ShapeCircle.Builder().center(100, 160).radius(5).build());
        presenter.setShapeTouchListener(new ShapeClickListener() {
            @Override
            public boolean onShapeMove(@NonNull Shape shape, MotionEvent event) {
                // ArrayList.add returns true, so the listener always reports the move as handled.
                return events.add("move");
            }

            @Override
            public boolean onShapeMoveEnd(@NonNull Shape shape) {
                return events.add("end");
            }
        });
        view.setScaleFactor(2f);
        presenter.setPaddingLeft(100);

        touch(MotionEvent.ACTION_DOWN, 400, 300);
        touch(MotionEvent.ACTION_MOVE, 400, 320);
        touch(MotionEvent.ACTION_UP, 400, 320);
        // Cleared again so the circle does not stay in the static shapes for later tests.
        presenter.clear();

        assertEquals(List.of("move", "end"), events);
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both 0 and the meta state is 0; the event is recycled once
        // the view has had it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static void pass(int millis) {
        // idleFor moves the paused looper's clock forward and runs the tasks that fall due, which
        // is how delayed long-press callbacks get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
