/*
 * Reads a whole input stream into a UTF-8 string.
 */
package cz.belremex.quiltcat.utility;

import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class UtilityTextFile {

    public static String readTextStream(InputStream inputStream)
            throws IOException {
        Preconditions.checkNotNull(inputStream);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read returns -1, and the stream is left open for the caller.
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        // Decoding runs once over all the bytes, so multi-byte characters split across chunks
        // still decode correctly.
        return outputStream.toString("UTF-8");
    }

}
