/*
 * Forwards every put call to each underlying Hasher in array order and returns itself for
 * chaining, so all hashers see the same input sequence. hash() then collects each hasher's code
 * and writes the codes one after another into a single byte array sized from the composite
 * function's bits. The byte layout of the result follows the order of the hashers array.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Hasher which hashes data to multiple hash functions at once. Returns a hash code which is
 * the concatenation of the hash codes of all of the underlying hashers.
 */
public final class MultiHasher implements Hasher {
    public final CompositeHashFunction hashing;
    /**
     * The array order fixes where each hasher's bytes land in the combined hash code.
     */
    public final Hasher[] hashers;

    public MultiHasher(
            CompositeHashFunction hashing,
            Hasher[] hashers) {
        this.hashing = hashing;
        this.hashers = hashers;
    }

    @Override
    public Hasher putBoolean(boolean b) {
        for (Hasher hasher : hashers) {
            hasher.putBoolean(b);
        }
        return this;
    }

    @Override
    public Hasher putByte(byte b) {
        for (Hasher hasher : hashers) {
            hasher.putByte(b);
        }
        return this;
    }

    @Override
    public Hasher putChar(char c) {
        for (Hasher hasher : hashers) {
            hasher.putChar(c);
        }
        return this;
    }

    @Override
    public Hasher putDouble(double d) {
        for (Hasher hasher : hashers) {
            hasher.putDouble(d);
        }
        return this;
    }

    @Override
    public Hasher putFloat(float f) {
        for (Hasher hasher : hashers) {
            hasher.putFloat(f);
        }
        return this;
    }

    @Override
    public Hasher putInt(int i) {
        for (Hasher hasher : hashers) {
            hasher.putInt(i);
        }
        return this;
    }

    @Override
    public Hasher putLong(long l) {
        for (Hasher hasher : hashers) {
            hasher.putLong(l);
        }
        return this;
    }

    @Override
    public Hasher putShort(short s) {
        for (Hasher hasher : hashers) {
            hasher.putShort(s);
        }
        return this;
    }

    @Override
    public Hasher putString(CharSequence s, Charset charset) {
        for (Hasher hasher : hashers) {
            hasher.putString(s, charset);
        }
        return this;
    }

    @Override
    public Hasher putUnencodedChars(CharSequence charSequence) {
        for (Hasher hasher : hashers) {
            hasher.putUnencodedChars(charSequence);
        }
        return this;
    }

    @Override
    public Hasher putBytes(byte[] bytes) {
        for (Hasher hasher : hashers) {
            hasher.putBytes(bytes);
        }
        return this;
    }

    @Override
    public Hasher putBytes(byte[] bytes, int offset, int length) {
        for (Hasher hasher : hashers) {
            hasher.putBytes(bytes, offset, length);
        }
        return this;
    }

    @Override
    public Hasher putBytes(ByteBuffer bytes) {
        // A ByteBuffer put consumes the buffer's remaining bytes, so the start position is saved
        // and restored before each hasher; otherwise only the first hasher would see the data. The
        // buffer is left where the last hasher moved it.
        int pos = bytes.position();
        for (Hasher hasher : hashers) {
            bytes.position(pos);
            hasher.putBytes(bytes);
        }
        return this;
    }

    @Override
    public HashCode hash() {
        // The length in bytes is the composite bit count divided by 8; for example, 256 bits gives
        // 32 bytes.
        byte[] bytesResult = new byte[((Hashing.b) hashing).bits() / Byte.SIZE];
        int pos = 0;
        for (Hasher hasher : hashers) {
            HashCode hash = hasher.hash();
            // writeBytesTo returns the number of bytes written, which advances pos. With two
            // 16-byte codes, the first fills bytes 0 to 15 and the second fills 16 to 31.
            pos += hash.writeBytesTo(bytesResult, pos, hash.bits() / Byte.SIZE);
        }
        return new HashCode.a(bytesResult);
    }

    @Override
    public <T> Hasher putObject(T instance, Funnel<? super T> funnel) {
        for (Hasher hasher : hashers) {
            hasher.putObject(instance, funnel);
        }
        return this;
    }
}
