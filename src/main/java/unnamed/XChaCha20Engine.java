package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * XChaCha20 derives a subkey from the key and the first 128 nonce bits, then runs ChaCha20 with
 * that subkey and the last 64 nonce bits.
 */
public final class XChaCha20Engine extends ChaChaCipherBase {

    @Override
    public int getNonceSize() {
        // 24 bytes, which is six 32-bit nonce words.
        return 24;
    }

    /**
     * Creates a XChaCha20Engine instance
     *
     * @param keyBytes
     *            The key
     * @param roundCount
     *            Passed on to the base cipher
     * @throws InvalidKeyException
     *             If the base cipher rejects the key
     */
    public XChaCha20Engine(byte[] keyBytes, int roundCount) throws InvalidKeyException {
        super(keyBytes, roundCount);
    }

    @Override
    public int[] createInitialState(final int blockNumber, final int[] nonce) {
        // The nonce arrives as 32-bit words, so exactly 6 are required. Passing 4 words reports a
        // 128-bit nonce.
        if (nonce.length != 6) {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", nonce.length * 32));
        }
        int[] subKeyNonce = new int[16];

        int[] hChaChaKeyNonce = new int[16];

        // Prepare key and initial nonce ...
        // ... first constants
        System.arraycopy(ChaChaCipherBase.CONSTANTS, 0, hChaChaKeyNonce, 0, ChaChaCipherBase.CONSTANTS.length);

        // ... then the 256-bit key
        System.arraycopy(this.key, 0, hChaChaKeyNonce, ChaChaCipherBase.CONSTANTS.length, 8);

        // ... and the first 128-bit of a 192-bit initial nonce
        hChaChaKeyNonce[12] = nonce[0];
        hChaChaKeyNonce[13] = nonce[1];
        hChaChaKeyNonce[14] = nonce[2];
        hChaChaKeyNonce[15] = nonce[3];

        // Mix the state
        ChaChaCipherBase.shuffleState(hChaChaKeyNonce);

        // The subkey is made of words 0..3 and 12..15 of the mixed state
        hChaChaKeyNonce[4] = hChaChaKeyNonce[12];
        hChaChaKeyNonce[5] = hChaChaKeyNonce[13];
        hChaChaKeyNonce[6] = hChaChaKeyNonce[14];
        hChaChaKeyNonce[7] = hChaChaKeyNonce[15];

        final int[] subKey = Arrays.copyOf(hChaChaKeyNonce, 8);

        // Initialize ChaCha20 block
        System.arraycopy(ChaChaCipherBase.CONSTANTS, 0, subKeyNonce, 0, ChaChaCipherBase.CONSTANTS.length);

        // Now copy prepared subkey
        System.arraycopy(subKey, 0, subKeyNonce, ChaChaCipherBase.CONSTANTS.length, 8);

        // block count
        subKeyNonce[12] = blockNumber;
        // block count high word
        subKeyNonce[13] = 0;
        // Then the remaining extended nonce (last two words)
        subKeyNonce[14] = nonce[4];
        subKeyNonce[15] = nonce[5];

        return subKeyNonce;
    }

}
