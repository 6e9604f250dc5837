/*
 * Creates data-binding listeners by wrapping the binding, source id and reference queue in a
 * state-flow listener and returning that listener. The companion object adds static helpers that
 * build strings and fill a linked map.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.LinkedHashMap

class BindingListenerFactory : BindingListenerCreator {

    override fun createListener(
        viewDataBinding: ViewDataBinding,
        sourceId: Int,
        arg: ReferenceQueue<ViewDataBinding>?
    ): BindingListener {
        // The queue parameter is nullable here, but `arg!!` throws NullPointerException when it is
        // null.
        return ViewDataBindingKtx.StateFlowListener(viewDataBinding, sourceId, arg!!).listener
    }

    companion object {
        @JvmStatic
        fun concat(first: String, second: String): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun joinWithInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        // stores a new empty list under the key and returns it
        @JvmStatic
        fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            // Any value already stored under the key is replaced by the new empty list.
            map.put(key, list)
            return list
        }
    }
}
