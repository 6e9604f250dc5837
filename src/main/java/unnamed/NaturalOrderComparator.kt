/*
 * Comparator that orders values by their own compareTo, while reversed() returns the shared
 * ReverseComparator.REVERSE_ORDER instance cast to this comparator's type.
 */
package unnamed

import java.util.Comparator

@Suppress("UNCHECKED_CAST")
object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> =
        ReverseComparator.REVERSE_ORDER as Comparator<Comparable<Any?>>
}
