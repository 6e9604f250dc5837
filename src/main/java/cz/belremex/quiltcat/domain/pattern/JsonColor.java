/*
 * Holds one color as a hex string that Gson reads and writes under the "hex" JSON key; JsonPatch
 * stores one as its current color. The constructor only requires a non-empty string that starts
 * with '#': "#12345678" passes, while "" or "12345678" throw IllegalArgumentException.
 */
package cz.belremex.quiltcat.domain.pattern;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Trida na praci s JSON barvou
 *
 * @see JsonPatch
 * @see JsonPattern
 */
@Keep
public class JsonColor implements Serializable {
    @SerializedName("hex")
    @NonNull
    private String hex;
        

    /*---------------------------------------------------------*/

    /**
     * Konstruktor pro vytvoreni barvy
     *
     * @param hex Hex kod barvy (ve tvaru &#35;AARRGGBB)
     */
    public JsonColor(@NonNull String hex) {
        // Tested before charAt(0), so an empty string gets the format error rather than an index
        // exception.
        if (hex.isEmpty()) {
            throw new IllegalArgumentException("Hex barva musi byt ve tvaru #AARRGGBB");
        }
        if (hex.charAt(0) != '#') {
            throw new IllegalArgumentException("Hex barva musi byt ve tvaru #AARRGGBB");
        }
        this.hex = hex;
    }

    @NonNull
    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    @NonNull
    @Override
    public String toString() {
        return "JsonColor{" +
                "hex='" + hex + '\'' +
                '}';
    }

}
