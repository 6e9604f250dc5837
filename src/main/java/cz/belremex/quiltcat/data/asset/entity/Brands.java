/*
 * Holds a brand list read from JSON. fromJson has Gson map the top-level "brands" array onto Brand
 * entries, and each entry takes its four strings from the keys named in its SerializedName
 * annotations. Brand is a non-static inner class, so each Brand keeps a reference to an enclosing
 * Brands, and Java serialization of a Brand also writes that enclosing object.
 */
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

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("bargello")
        public String bargello;

        @SerializedName("url")
        public String url;

        public Brand() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBargello() {
            return bargello;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "Brand{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", bargello='" + bargello + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Stays null when the JSON has no "brands" key, in which case getBrands returns null.
     */
    @SerializedName("brands")
    private Brand[] brands;

    public Brands() {
    }

    public Brand[] getBrands() {
        return brands;
    }

    /**
     * Builds a new default Gson on every call; malformed input surfaces as Gson's
     * JsonSyntaxException.
     */
    public static Brands fromJson(String json) {
        return new Gson().fromJson(json, Brands.class);
    }

    @Override
    public String toString() {
        return "Brands{" +
                "brands=" + Arrays.toString(brands) +
                '}';
    }
}
