package unnamed

import java.io.ByteArrayOutputStream

/**
 * To expose the internal buffer of [ByteArrayOutputStream].
 *
 * @param size Initial size of the internal buffer.
 */
private class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the live backing array, not a copy; it may be longer than size().
     */
    val buffer: ByteArray
        get() = buf
}
