/*
 * Gson record for a quilt border: its absolute position, horizontal and vertical widths, style
 * name and border parts. Builder fills one instance, mostly from Border.Params, and build()
 * returns it. The style is stored as a name and converted through the stylesTable lookups.
 */
package cz.belremex.quiltcat.quilt.parts.quilt.gson;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import math.geom2d.Point2D;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ConcatHelper;
import unnamed.TextHelper;

@Keep
public class JsonQuiltBorder implements Serializable{

    /**
     * Position absolute x, y
     */
    public Point2D absolutePosition;

    @SerializedName("whorizontal")
    public  float widthHorizontal;

    @SerializedName("wvertical")
    public float widthVertical;

    @SerializedName("style")
    public String style;

    public ArrayList<JsonQuiltPart> parts = new ArrayList<>();

    private JsonQuiltBorder() {}


    public static final class Builder {

        private final JsonQuiltBorder json;

        /**
         * Maps style numbers to stored names; lookups scan every row, so row order does not
         * matter.
         */
        private final static String[][] stylesTable = {
                {String.valueOf(0),"NONE"},
                {String.valueOf(2),"HORIZONTAL"},
                {String.valueOf(1),"VERTICAL"},
                {String.valueOf(3),"CORNER"},
                {String.valueOf(4),"MITERED"}
        };


        public Builder() {
            json = new JsonQuiltBorder();
        }


        /**
         * Reverse lookup by name, e.g. "MITERED" gives 4; a name not in the table throws
         * IllegalArgumentException.
         */
        public static int intValueStyle(@NonNull String value) {
            Preconditions.checkNotNull(value);
            for (String[] strings : stylesTable) {
                if (strings[1].equals(value)) return Integer.parseInt(strings[0]);
            }

            throw new IllegalArgumentException(TextHelper.concat("hodnota ", value, " neni v tabulce"));
        }

        /**
         * Number to name, e.g. 3 gives "CORNER"; a number outside 0 to 4 throws
         * IllegalArgumentException.
         */
        public static String  strValueStyle(int value) {
            for (String[] strings : stylesTable) {
                if (strings[0].equals(String.valueOf(value))) return strings[1];
            }

            throw new IllegalArgumentException(ConcatHelper.concat(value, "hodnota ", " neni v tabulce"));
        }

        /**
         * Position of left corner absolute x, y
         */
        public Builder absolutePosition(@NonNull Point2D absolutePosition) {
            Preconditions.checkNotNull(absolutePosition);
            json.absolutePosition = absolutePosition;
            return this;
        }

        public Builder params(@NonNull Border.Params params) {
            Preconditions.checkNotNull(params);
            // An unknown style number makes params() throw before the widths are copied.
            json.style = strValueStyle(params.getStyle());
            json.widthHorizontal = params.getWidthHorizontal();
            json.widthVertical = params.getWidthVertical();
            return this;
        }

        public JsonQuiltBorder build() {
            return json;
        }



        public Builder parts(@NonNull ArrayList<JsonQuiltPart> parts) {
            Preconditions.checkNotNull(parts);
            // Stores the caller's list itself, so later changes to that list show up in the
            // border.
            json.parts = parts;
            return this;
        }
    }
}
