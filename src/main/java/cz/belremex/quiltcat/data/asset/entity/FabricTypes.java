/*
 * Holds fabric types read from JSON. fromJson has Gson fill the types array from the top-level
 * "themes" key, not from a "types" key, and each Type takes its id and description from keys of
 * the same names. Type is a non-static inner class, so serializing a Type also writes its
 * enclosing FabricTypes.
 */
package cz.belremex.quiltcat.data.asset.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Typy látek
 */
@Keep
public class FabricTypes implements Serializable {

    /**
     * Typ látky
     */
    @Keep
    public class Type implements Serializable {

        @SerializedName("id")
        private final Integer id;

        @SerializedName("description")
        private final String description;

        public Type(Integer id, String description) {
            this.id = id;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public Integer getId() {
            return id;
        }

        @NonNull
        @Override
        public String toString() {
            return "Type{" +
                    "id=" + id +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * A document without a "themes" key leaves this null, and getType then returns null.
     */
    @SerializedName("themes")
    private Type[] types;

    public Type[] getType() {
        return types;
    }

    public static FabricTypes fromJson(String json) {
        return new Gson().fromJson(json, FabricTypes.class);
    }

    @NonNull
    @Override
    public String toString() {
        return "FabricTypes{" +
                "types=" + Arrays.toString(types) +
                '}';
    }
}
