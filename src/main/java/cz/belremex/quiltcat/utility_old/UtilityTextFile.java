/*
 * Reads a whole input stream into a String decoded as UTF-8.
 */
package cz.belremex.quiltcat.utility_old;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class UtilityTextFile {


    /** Načtení textového streamu (appassets, inputStream čteného textového souboru) do Stringu */
    @NonNull
    public static String readTextStream(InputStream stream) throws IOException {
        Preconditions.checkNotNull(stream);
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // Copies 1024-byte chunks until read returns -1 and decodes once at the end, so a
        // multi-byte character split between chunks survives. The stream is left open for the
        // caller.
        while ((length = stream.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        return result.toString("UTF-8");
    }

}
