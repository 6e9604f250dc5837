/*
 * Carries the thrown exception of a failed outcome typed as T.
 */
package unnamed

class Failure<T>(val exception: Throwable) : Result<T>()
