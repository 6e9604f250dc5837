/*
 * Wraps a raw map that Gson parses from a JSON object string, and reads entries as strings or ints
 * with caller-supplied defaults.
 */
package cz.belremex.quiltcat.ext.firebase.remoteconfig.type;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.Map;

public class ConfigMap {
    public final Map values;

    public ConfigMap(Map values) {
        this.values = values;
    }

    public int getInt(@NonNull String key, int defaultValue) {
        // The default goes through String.valueOf and is parsed back, so {"n":"12"} gives 12 for
        // getInt("n", 0). A non-numeric string throws NumberFormatException.
        return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
    }

    public String getString(@NonNull String key, String defaultValue) {
        if (values == null) {
            return defaultValue;
        }
        // Each value must be a JSON string for the cast to succeed. The default is used only when
        // the key is absent.
        return (String) values.getOrDefault(key, defaultValue);
    }

    public static class Builder {
        public final String json;

        public Builder(@NonNull String json) {
            this.json = json;
        }

        public ConfigMap build() {
            Gson gson = new Gson();
            Map map = gson.fromJson(json, Map.class);
            return new ConfigMap(map);
        }
    }
}
