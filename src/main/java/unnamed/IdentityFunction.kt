/*
 * A one-argument function that returns its argument unchanged, reused through INSTANCE.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IdentityFunction(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return value
    }

    companion object {
        @JvmField
        val INSTANCE = IdentityFunction(1)
    }
}
