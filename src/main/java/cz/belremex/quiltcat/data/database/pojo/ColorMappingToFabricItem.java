/*
 * Room query result pairing a row id with a real size, a hex color and a stored URI string. getUri
 * parses that string, and getPath returns the path part of the parsed URI.
 */
package cz.belremex.quiltcat.data.database.pojo;

import android.net.Uri;

import androidx.room.ColumnInfo;

public final class ColorMappingToFabricItem {

    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "realSize")
    public Double realSize;

    @ColumnInfo(name = "color")
    public String hexColor;

    @ColumnInfo(name = "uri")
    public String uri;


    public Integer getId() {
        return id;
    }

    public Uri getUri() {
        // A new Uri is parsed from the string on every call, including each getPath call.
        return Uri.parse(uri);
    }

    public String getPath() {
        return getUri().getPath();
    }
}
