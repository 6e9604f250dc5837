/*
 * Ties one observed value of a data binding to that binding through a weak reference. setTarget
 * changes which value is watched: it detaches from the old value through the Source, then attaches
 * to the new one. onChange forwards each reported change to the binding under this listener's
 * local field id. Because the binding is held weakly, a change that arrives after the binding was
 * collected detaches the listener instead of being forwarded. The target field is the shared state
 * that setTarget and unregister keep in step with what the Source has attached.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Watches one observed value (local field) of a data binding. It holds the binding weakly, so a
 * binding whose views are gone can be collected while its model lives on; the queue then tells
 * the binding runtime to detach the listener. The source says how to attach to the kind of value
 * (Observable, LiveData, Flow).
 */
public class BindingListener extends WeakReference<ViewDataBinding> {

    /**
     * Attaches the listener to one kind of observed value.
     */
    public interface Source {
        void addListener(Object target);

        void removeListener(Object target);

        void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner);
    }

    public final int localFieldId;
    public final Source source;
    public Object target;

    public BindingListener(ViewDataBinding binding, int localFieldId, Source source,
            ReferenceQueue<ViewDataBinding> referenceQueue) {
        super(binding, referenceQueue);
        this.localFieldId = localFieldId;
        this.source = source;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        source.setLifecycleOwner(lifecycleOwner);
    }

    public void setTarget(@Nullable Object target) {
        // Detaching first means at most one value is watched at a time. Passing null only
        // detaches.
        unregister();
        this.target = target;
        if (target != null) {
            source.addListener(target);
        }
    }

    @Nullable
    public Object getTarget() {
        return target;
    }

    public boolean unregister() {
        // The result tells whether a value was being watched, so a second call in a row returns
        // false and removes nothing.
        boolean wasRegistered = target != null;
        if (wasRegistered) {
            source.removeListener(target);
        }
        target = null;
        return wasRegistered;
    }

    /**
     * The observed value reported a change of the property fieldId (0 = the whole value).
     */
    public void onChange(int fieldId) {
        ViewDataBinding binding = get();
        if (binding == null) {
            // The binding has been collected, so there is nothing to forward to and the listener
            // detaches itself from the value.
            unregister();
        } else if (target != null) {
            binding.handleFieldChange(localFieldId, target, fieldId);
        }
    }
}
