/*
 * Declares index-based reads of bytes, primitives and strings from a buffer, with access to its
 * raw data and limit.
 */
package unnamed;

/**
 * Generic Buffer Reader interface
 */
public interface BufferReader {

    byte[] data();

    byte get(int index);

    short getShort(int index);

    int getInt(int index);

    long getLong(int index);

    float getFloat(int index);

    double getDouble(int index);

    String getString(int position, int length);

    int limit();
}
