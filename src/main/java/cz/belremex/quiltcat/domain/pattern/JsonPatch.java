/*
 * Models one patch of a pattern as Gson reads and writes it: color, group, hash, order and the
 * outline as a list of coordinates. A color comes either from the current color field or, in older
 * data, from the deprecated fillColor object. getHexColor, getColor and getFillColor each resolve
 * one of the two into a hex string or a color int through ColorUtility, and the conversion can
 * throw QuiltcatException. The deprecated polygon setter turns geometry vertices into coordinates.
 */
package cz.belremex.quiltcat.domain.pattern;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.quilt.parts.JsonCoordinate;
import cz.belremex.quiltcat.utility.ColorUtility;
import cz.belremex.quiltcat.utility.FillColor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Trida na praci s JSON patchem (obsahuje body kontury, barvu atd.)
 *
 * @see JsonPattern
 */
@Keep
public class JsonPatch implements Serializable {

    @SerializedName("color")
    private JsonColor color;

    @SerializedName("group")
    private int group;

    //hash patche - id
    @SerializedName("hash")
    private String hash;

    @SerializedName("order")
    private int order;

    @SerializedName("coordinates")
    private List<JsonCoordinate> coordinates;

    /**
     * Legacy color object still read from the "fillColor" key; toString leaves it out, so a patch
     * that only has this prints color=null.
     */
    @Deprecated
    @SerializedName("fillColor")
    private JsonFillColor fillColor;

    /*---------------------------------------------------------*/

    @Keep
    @Deprecated
    public static class JsonFillColor implements Serializable {
        @SerializedName("uri")
        public String uri;

        @SerializedName("hex")
        private String hex;

        @Deprecated
        public String getHex() {
            return hex;
        }

        private void setHex(String hex) {
            this.hex = hex;
        }

        @NonNull
        @Override
        public String toString() {
            return "JsonFillColor{" +
                    "uri='" + uri + '\'' +
                    ", hex='" + hex + '\'' +
                    '}';
        }
    }

    //region Constructors

    public JsonPatch() {

    }

    //endregion

    //region Getters

    @ColorInt
    public int getColor() throws QuiltcatException {
        // Goes through getHexColor, so color takes precedence over fillColor here, and a failed
        // hex conversion surfaces as QuiltcatException.
        String color = getHexColor();

        return ColorUtility.colorHexToColorInt(color);
    }

    public List<JsonCoordinate> getCoordinates() {
        return coordinates;
    }

    @Deprecated
    @NonNull
    public FillColor getFillColor() throws QuiltcatException {
        // The precedence is the reverse of getHexColor: a patch carrying both objects yields the
        // legacy fillColor here but the current color there.
        if (fillColor != null) {
            String hex = fillColor.getHex();
            int color = ColorUtility.colorHexToColorInt(hex);
            return new FillColor.Builder(color).build();
        }
        else if (this.color != null){
            String hex = color.getHex();
            int color = ColorUtility.colorHexToColorInt(hex);
            return new FillColor.Builder(color).build();
        }
        else {
            throw new QuiltcatException("JsonPatch.getFillColor() - color is null");
        }

    }

    public int getGroup() {
        return group;
    }

    public String getHash() {
        return hash;
    }

    @NonNull
    public String getHexColor() throws QuiltcatException {
        // Falls back to the legacy object only when the current color is absent.
        if (color == null) {
            return fillColor.getHex();
        }
        return color.getHex();
    }

    public int getOrder() {
        return order;
    }

    //endregion

    //region Setters

    public void setColor(JsonColor color) {
        this.color = color;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setHash(@NonNull String hash) {
        this.hash = hash;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setCoordinates(@NonNull List<JsonCoordinate> coordinates) {
        this.coordinates = coordinates;
    }

    @Deprecated
    public void setCoordinates(@NonNull SimplePolygon2D polygon) {
        Preconditions.checkNotNull(polygon);
        // Replaces any earlier list rather than appending to it; a polygon with four vertices
        // gives four coordinates, in vertex order.
        coordinates = new ArrayList<>(polygon.vertices().size());
        for (Point2D vertex : polygon.vertices()) {
            JsonCoordinate jsonCoordinate = new JsonCoordinate(vertex);
            coordinates.add(jsonCoordinate);
        }
    }

    //endregion

    //region Other Methods

    @NonNull
    @Override
    public String toString() {
        return "JsonPatch{" +
                "color=" + color +
                ", group=" + group +
                ", hash='" + hash + '\'' +
                ", order=" + order +
                ", coordinates=" + coordinates +
                '}';
    }

    //endregion
}
