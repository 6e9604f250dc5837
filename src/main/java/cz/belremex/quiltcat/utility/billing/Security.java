package cz.belremex.quiltcat.utility.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Security-related methods. For a secure implementation, all of this code should be implemented on
 * a server that communicates with the application on the device.
 */
@SuppressWarnings("WeakerAccess")
public final class Security {

    /** Generates a PublicKey instance from a string containing the  Base64-encoded public key.
     * @param encodedPublicKey Base64-encoded public key
     * @throws java.io.IOException if key specification is invalid
     * @return the decoded PublicKey
     */
    public static PublicKey generatePublicKey(final String  encodedPublicKey) throws IOException {
        try {
            // Expects Base64 of an X.509-encoded RSA public key. A bad spec is rethrown as
            // IOException.
            final byte[]  decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            final String  msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }

    /**
     * Verifies that the signature matches the signed transaction object using the given public key.
     * @param publicKey the developer public key
     * @param transactionObject the serialized purchase receipt
     * @param encodedSignature the Base64-encoded signature of the receipt
     * @return true if the signature is valid for the transaction object
     */
    public static boolean verify(final PublicKey publicKey, final String  transactionObject, final String  encodedSignature) {
        final byte[]  signature;

        {
            try {
                // A signature that is not valid Base64 gives false instead of an exception.
                signature = Base64.decode(encodedSignature, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }

        // An invalid key or a signature error leaves this false, so any verification failure
        // counts as an invalid purchase.
        boolean verify = false;
        {
            try {
                // Must match the algorithm the signature was made with; otherwise every check
                // fails.
                final Signature sig = Signature.getInstance("SHA1withRSA");
                sig.initVerify(publicKey);
                // Uses the platform default charset, which is UTF-8 on Android.
                sig.update(transactionObject.getBytes());
                verify = sig.verify(signature);
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeyException e) {
            } catch (SignatureException e) {
            }
        }

        return verify;
    }

    /** Verifies that the serialized purchase receipt matches its signature using the developer public key (base64-encoded).
     * @param base64PublicKey base64-encoded public key
     * @param signedData signed data
     * @param signature signature
     * @throws IOException if key specification is invalid
     * @return true if receipt serialization is valid
     */
    public static boolean verifyPurchase(final String  base64PublicKey, final String  signedData, final String  signature) throws IOException {
        // A null or empty argument returns false before any key parsing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        
        final PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }
}
