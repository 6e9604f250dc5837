/*
 * Hashes a string with MD5 and returns the 16-byte digest as lowercase hex, always 32 characters
 * long.
 */
package cz.belremex.quiltcat.utility_old;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class MD5 {

    public static String getMD5Hex(String md5) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");

        md.update(md5.getBytes());
        byte byteData[] = md.digest();

        //convert the byte to hex format
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteData.length; i++) {
            // Adding 0x100 forces three hex digits, so byte 0x0f gives "10f", and substring(1)
            // keeps "0f" with its leading zero.
            sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }




}
