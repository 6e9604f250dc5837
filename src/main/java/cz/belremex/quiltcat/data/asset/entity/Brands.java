package cz.belremex.quiltcat.data.asset.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Značky
 */
@Keep
public class Brands implements Serializable {

    /**
     * Značka
     */
    public class Brand implements Serializable {

        @SerializedName("url")
        public String url;

        public Brand() {
        }

        /**
         * Always returns null. Only url is read from JSON, while id, name and bargello are never
         * set.
         */
        public String getId() {
            return null;
        }

        public String getName() {
            return null;
        }

        public String getBargello() {
            return null;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            // Prints the literal text 'null' for the three fields that are never set.
            return "Brand{" +
                    "id='null'" +
                    ", name='null'" +
                    ", bargello='null'" +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Filled from the JSON key "brands". It stays null when the key is absent.
     */
    @SerializedName("brands")
    private Brand[] brands;

    public Brands() {
    }

    public Brand[] getBrands() {
        return brands;
    }

    public static Brands fromJson(String json) {
        // Gson returns null for empty input, so this result can be null.
        return new Gson().fromJson(json, Brands.class);
    }

    @Override
    public String toString() {
        return "Brands{" +
                "brands=" + Arrays.toString(brands) +
                '}';
    }
}
