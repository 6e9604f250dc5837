/*
 * Declares writes of single bytes, byte ranges and each primitive type on top of BufferReader,
 * plus a writePosition() query.
 */
package unnamed;

public interface ByteWriter extends BufferReader {
    void put(byte value);

    void put(byte[] bytes, int offset, int length);

    void putDouble(double value);

    void putFloat(float value);

    void putInt(int value);

    void putLong(long value);

    void putShort(short value);

    int writePosition();
}
