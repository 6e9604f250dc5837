/*
 * Factory contract: given a binding, the id of a local field and the reference queue, it returns
 * the BindingListener to register for that field's kind of value.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;

/**
 * Makes the listener that a data binding registers on one kind of observed value.
 */
public interface BindingListenerCreator {
    BindingListener createListener(ViewDataBinding viewDataBinding, int sourceId,
            ReferenceQueue<ViewDataBinding> referenceQueue);
}
