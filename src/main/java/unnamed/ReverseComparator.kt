/*
 * Orders comparables largest first by swapping the operands. reversed() returns
 * NaturalOrderComparator.INSTANCE instead of wrapping this comparator.
 */
package unnamed

class ReverseComparator : Comparator<Comparable<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any>> {
        val naturalOrder = NaturalOrderComparator.INSTANCE as Comparator<Comparable<Any>>
        return naturalOrder
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // For example, compare(1, 2) computes 2.compareTo(1), which is positive, so 2 sorts before
        // 1.
        return b.compareTo(a)
    }

    companion object {
        @JvmField
        val INSTANCE = ReverseComparator()
    }
}
