/*
 * Shifts a 16-byte block left by one bit across all its bytes and, when the top bit of the first
 * byte was set, XORs 0x87 into the last byte.
 */
package unnamed;

public final class CmacBlockDoubler {
    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            byte shifted = result[i] = (byte) (block[i] << 1 & 0xfe);
            if (i < 15) {
                // Carries the top bit of the next byte into this byte's low bit; the last byte
                // gets no carry.
                result[i] = (byte) ((byte) (block[i + 1] >> 7 & 1) | shifted);
            }
        }
        byte last = result[15];
        // block[0] >> 7 sign-extends: a first byte of 0x80 gives -1, masked to 0x87; 0x7F gives 0
        // and leaves the byte as shifted.
        result[15] = (byte) ((byte) (block[0] >> 7 & 0x87) ^ last);
        return result;
    }
}
