/*
 * Maps hex color strings to the fabric assigned to each color. Entries arrive as
 * ColorMappingToFabricItem rows through put and are keyed by their hexColor, so a second row with
 * the same color replaces the first.
 */
package cz.belremex.quiltcat.quilt.utils;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import cz.belremex.quiltcat.data.database.pojo.ColorMappingToFabricItem;

import java.io.Serializable;
import java.util.HashMap;

public class ColorMap extends HashMap<String, ColorMap.FabricItem> implements Serializable {
    // region utils
    @NonNull
    public String getUriString(@NonNull String key, String defaultVal) {
        FabricItem super_result = super.get(key);
        // A missing key and a key mapped to null both return defaultVal.
        return super_result != null ? super_result.uri : defaultVal;
    }
    
    public int imageCount() {
        // Counts distinct color keys, not distinct fabrics, so two colors mapped to one fabric
        // count twice.
        return this.keySet().size();
    }
    
    // endregion
    
    //region Get/ Set
    public void put(@NonNull ColorMappingToFabricItem item) {
        // The row's id passes through intValue before FabricItem widens it back to long.
        FabricItem favbricItem = new FabricItem(item.getId().intValue(), item.uri, item.realSize);
        super.put(item.hexColor, favbricItem);
    }
    
    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }
    
    //endregion
    public static class FabricItem {
        @NonNull
        @ColumnInfo(name = "uri")
        public final String uri;
        @ColumnInfo(name = "id")
        public final long id;
        @ColumnInfo(name = "realSize")
        public final double realSize;
        
        public FabricItem(long id, String uri, double realSize) {
            this.id = id;
            this.uri = uri;
            this.realSize = realSize;
        }
        
        public Long getId() {
            return id;
        }
        
        public String getPath() {
            return getUri().getPath();
        }
        
        /**
         * Parses the stored string on every call. getPath builds on this method, so each getPath
         * call parses the string again.
         */
        public Uri getUri() {
            return Uri.parse(uri);
        }
    }
}
