/*
 * Checks purchase signatures against an RSA public key. verifyPurchase rejects empty input first,
 * then builds the key with generatePublicKey and passes it to verify.
 */
package cz.belremex.quiltcat.utility_old.billing2;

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

public final class Security {

  public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
    try {
      // Expects a Base64 X.509 SubjectPublicKeyInfo. A malformed Base64 string throws
      // IllegalArgumentException from here uncaught, while a bad key structure is turned into
      // IOException below.
      byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
    } catch (NoSuchAlgorithmException e) {
      // "RSA" is guaranteed to be available.
      throw new RuntimeException(e);
    } catch (InvalidKeySpecException e) {
      String msg = "Invalid key specification: " + e;
      throw new IOException(msg);
    }
  }

  public static boolean verify(PublicKey publicKey, String signedData, String signature) {
    byte[] signatureBytes;
    try {
      // A signature that is not valid Base64 counts as not verified instead of throwing.
      signatureBytes = Base64.decode(signature, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      return false;
    }

    try {
      Signature sig = Signature.getInstance("SHA1withRSA");
      sig.initVerify(publicKey);
      // getBytes uses the platform default charset, so the bytes match only if the signer used the
      // same encoding.
      sig.update(signedData.getBytes());
      if (!sig.verify(signatureBytes)) {
        return false;
      }
      return true;
    } catch (NoSuchAlgorithmException e) {
      // "RSA" is guaranteed to be available.
      throw new RuntimeException(e);
    } catch (InvalidKeyException | SignatureException e) {
      // ingnorovat
      return false;
    }
  }

  public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
      throws IOException {
    // An empty key, data or signature returns false before any key parsing, so only non-empty
    // input can reach the IOException path.
    if (TextUtils.isEmpty(signedData)
        || TextUtils.isEmpty(base64PublicKey)
        || TextUtils.isEmpty(signature)) {
      return false;
    }
    PublicKey key = generatePublicKey(base64PublicKey);
    return Security.verify(key, signedData, signature);
  }
}
