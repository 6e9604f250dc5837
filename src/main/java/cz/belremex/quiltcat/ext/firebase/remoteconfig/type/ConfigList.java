/*
 * Holds a list of strings that Gson deserializes from a JSON object whose "values" field is an
 * array, for example {"values":["a","b"]}. Both accessors tolerate a missing field: contains
 * returns false and getValues returns a new empty list.
 */
package cz.belremex.quiltcat.ext.firebase.remoteconfig.type;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigList implements Serializable {

    /**
     * This stays null when the JSON lacks a "values" key, because Gson fills the field by its
     * name.
     */
    @Nullable
    public List<String> values;

    public boolean contains(String string) {
        try {
            if (string == null || values == null) {
                return false;
            }

            return values.contains(string);
        } catch (Exception e) {
            // Any exception is reported to Crashlytics and the lookup counts as not found.
            QxFirebaseCrashlytics.recordException(e);
            return false;
        }
    }

    @NonNull
    public List<String> getValues() {
        // A new list is returned on each call when values is null, so adding to it does not change
        // this object.
        return values != null ? values : new ArrayList<>();
    }

    public static class Builder {
        public final String json;

        public Builder(@NonNull String json) {
            this.json = json;
        }

        public ConfigList build() {
            Gson gson = new Gson();
            return gson.fromJson(json, ConfigList.class);
        }
    }
}
