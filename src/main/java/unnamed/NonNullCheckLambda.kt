/*
 * Returns true for any non-null value and false for null, without suspending.
 */
package unnamed

suspend fun NonNullCheckLambda(value: Any?): Boolean {
    return value != null
}
