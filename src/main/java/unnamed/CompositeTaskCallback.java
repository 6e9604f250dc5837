/*
 * Bundles four unrelated single-method callbacks in one stateless class: an accelerate easing
 * curve, a task completion listener that does nothing, a filter for parts that are selected and
 * pass their square check, and a task continuation that unwraps the first element of a list
 * result. With no fields, one instance can serve every role.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java.util.List;

import java8.util.function.Predicate;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

public final class CompositeTaskCallback
implements OnCompleteListener,
Predicate,
Continuation,
Interpolator {

    public static KotlinNothingValueException noImplException() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    @Override
    public float getInterpolation(float x) {
        return (float) Easing.getInterpolator("accelerate").get(x);
    }

    // Completion is deliberately ignored.
    @Override
    public void onComplete(Task task) {
    }

    @Override
    public boolean test(Object obj) {
        // Any object that is not a Part makes this cast throw ClassCastException.
        Part part = (Part) obj;
        return part.getSelected() && part.checkSquare();
    }

    /** Maps a task with a list result to a task holding its first element, or null when empty. */
    @Override
    public Object then(Task task) {
        Task object;
        if (!task.isSuccessful()) {
            // A failed task stays failed with the same exception, so anything chained after it
            // sees the original error.
            object = Tasks.forException(task.getException());
        } else {
            List list = (List) task.getResult();
            // The first element is cast to String, so the list must hold strings.
            object = list.isEmpty() ? Tasks.forResult(null) : Tasks.forResult((String) list.get(0));
        }
        return object;
    }
}
