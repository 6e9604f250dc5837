/*
 * Gson record for the quilt centre: block size, grid counts, padding, placement, sashing and the
 * block list. Placement and sash style are stored as names. Builder converts numbers to names when
 * setting them, and getPlacement and getSashingStyle convert the names back through the same
 * tables. Builder fills a single instance, and build() returns it.
 */
package cz.belremex.quiltcat.quilt.parts.quilt.gson;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import math.geom2d.Point2D;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Blocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ConcatHelper;
import unnamed.TextHelper;

@Keep
public class JsonQuiltCenter implements Serializable {


    /**
     * patternWidth and patternHeight hold the size of one block, set together by blockSize().
     */
    @SerializedName("bwidth")
    public double patternWidth;

    @SerializedName("bheight")
    public double patternHeight;

    @SerializedName("across")
    public int across;

    @SerializedName("down")
    public int down;

    @SerializedName("vpadding")
    public float verticalPadding;

    @SerializedName("hpadding")
    public float horizontalPadding;

    @SerializedName("placement")
    public String placement;

    @SerializedName("sequence")
    public int sequence;

    @SerializedName("absolutePosition")
    public Point2D absolutePosition;

    @SerializedName("sashing")
    public ArrayList<JsonQuiltPart> sashing;

    @SerializedName("sashStyle")
    public String sashStyle;

    @SerializedName("sashSize")
    public SizeD sashSize;

    @SerializedName("blocks")
    public ArrayList<JsonQuiltBlock> blocks;

    private JsonQuiltCenter() {}


    public static class Builder {
        private final JsonQuiltCenter json;

        /**
         * Placement numbers start at 1; there is no entry for 0.
         */
        private final static String[][] placements = {
                {String.valueOf(1),"SINGLE"},
                {String.valueOf(2),"ALTERNATE"},
                {String.valueOf(3),"SAMPLER"},
                {String.valueOf(4),"SEQUENCE"}
        } ;

        /**
         * Sash style numbers 0 to 3 with their stored names.
         */
        private final static String[][] sash_styles = {
                {String.valueOf(0),"NONE"},
                {String.valueOf(1),"VERTICAL"},
                {String.valueOf(2),"HORIZONTAL"},
                {String.valueOf(3),"CORNER"}
        } ;

        public Builder() {
            json = new JsonQuiltCenter();
        }

        /**
         * Linear scan by name, e.g. "SEQUENCE" in placements gives 4; an unknown or null name
         * matches no row and throws IllegalArgumentException.
         */
        private static int intValue(@NonNull String[][] sTab, String value) {
            for (String[] strings : sTab) {
                if (strings[1].equals(value)) return Integer.parseInt(strings[0]);
            }

            throw new IllegalArgumentException(TextHelper.concat("hodnota ", value, " neni v prevodni tabulce"));
        }

        /**
         * Number to name, e.g. 2 in sash_styles gives "HORIZONTAL"; a number with no row throws
         * IllegalArgumentException.
         */
        private static String stringValue(@NonNull String[][] sTab, int value) {
            for (String[] strings : sTab) {
                if (strings[0].equals(String.valueOf(value))) return strings[1];
            }

            throw new IllegalArgumentException(ConcatHelper.concat(value, "hodnota ", " neni v prevodni tabulce"));
        }


        public static String strValueSashing(int value) {
            return stringValue(sash_styles, value);
        }

        /**
         * placement(0) throws, since the placements table starts at 1.
         */
        public Builder placement(int placement) {
            json.placement = Builder.stringValue(placements, placement);
            return this;
        }


        public Builder blockSize(@NonNull SizeD blockSize) {
            Preconditions.checkNotNull(blockSize);
            json.patternHeight = blockSize.getHeight();
            json.patternWidth = blockSize.getWidth();
            return this;
        }

        /**
         * Returns nothing, so it cannot be chained like the other setters and must be called as
         * its own statement.
         */
        public void absolutePosition(@NonNull Point2D absPosition) {
            Preconditions.checkNotNull(absPosition);
            json.absolutePosition = absPosition;
        }


        public Builder numberOfBlock(@NonNull NumberOfBlocks numberOfBlocks) {
            Preconditions.checkNotNull(numberOfBlocks);

            json.across = numberOfBlocks.getAcross();
            json.down = numberOfBlocks.getDown();


            return this;
        }
        /**
         * Accepts null, which Gson by default leaves out of the output.
         */
        public Builder sashSize(SizeD blockSashing) {
            json.sashSize = blockSashing;
            return this;
        }

        public Builder sashing(@NonNull ArrayList<JsonQuiltPart> blocksSashing) {
            Preconditions.checkNotNull(blocksSashing);
            json.sashing = blocksSashing;
            return this;
        }

        public Builder sashStyle(int style){
            json.sashStyle = Builder.stringValue(sash_styles, style);
            return this;
        }

        public Builder sequenceLenght(int sequenceBlock) {
            json.sequence = sequenceBlock;
            return this;
        }

        public Builder padding(@NonNull Blocks.BlockPadding padding) {
            json.verticalPadding = padding.getVertical();
            json.horizontalPadding = padding.getHorizontal();
            return this;
        }

        public JsonQuiltCenter build() {
            return json;
        }

        public Builder blocks(@NonNull ArrayList<JsonQuiltBlock> jsonBlocks) {
            Preconditions.checkNotNull(jsonBlocks);
            json.blocks = jsonBlocks;
            return this;
        }
    }

    /**
     * Throws IllegalArgumentException when placement is null or not a table name, e.g. for a
     * centre built without placement().
     */
    public int getPlacement(){
        return Builder.intValue(Builder.placements,placement);
    }

    /**
     * Same conversion for sashStyle; a centre built without sashStyle() throws here.
     */
    public int getSashingStyle(){

        int x = Builder.intValue(Builder.sash_styles, sashStyle);

        return x;
    }

    /**
     * e.g. across 4 and down 5 give "4 x 5".
     */
    public String getSizeAsString(){
        return across + " x " + down;
    }
}
