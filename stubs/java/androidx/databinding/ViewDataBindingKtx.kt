/*
 * Stand-in for androidx.databinding.ViewDataBindingKtx of the data-binding runtime (not served):
 * the listener that lets a binding observe a Kotlin Flow. It collects the flow in the scope of
 * the binding's lifecycle owner and reports each value as a change of the whole field (the
 * binding holds the rebind back until the owner is started).
 */
package androidx.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.BindingListener

object ViewDataBindingKtx {

    class StateFlowListener(
        binding: ViewDataBinding,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>
    ) : BindingListener.Source {

        val listener = BindingListener(binding, localFieldId, this, referenceQueue)
        private var owner: WeakReference<LifecycleOwner>? = null
        private var job: Job? = null

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            if (owner?.get() === lifecycleOwner) return
            owner = lifecycleOwner?.let { WeakReference(it) }
            val target = listener.target
            if (target != null) addListener(target)
        }

        override fun addListener(target: Any) {
            job?.cancel()
            job = null
            val lifecycleOwner = owner?.get() ?: return
            val flow = target as Flow<*>
            job = lifecycleOwner.lifecycleScope.launch {
                flow.collect { listener.onChange(0) }
            }
        }

        override fun removeListener(target: Any) {
            job?.cancel()
            job = null
        }
    }
}
