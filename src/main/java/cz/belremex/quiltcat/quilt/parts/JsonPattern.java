/*
 * Holds a quilt block pattern in a form Gson can write and read: IDs, name, hash, counts, and a
 * list of patches, each with a group, a hash, polygon vertex coordinates and a colour. Builder
 * produces a pattern either by parsing JSON text or by copying a QuiltBlock, turning each patch
 * polygon's vertices into coordinates. toJson serialises with Gson limited to version 2,
 * optionally pretty-printed. saveExternal writes that text to external storage as idBlok plus
 * ".json". JsonPatch reads colours from both the older colour field and the newer fill colour, and
 * prefers the older one when it is present.
 */
package cz.belremex.quiltcat.quilt.parts;

import android.graphics.Color;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Since;

import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility.UtilityColors;
import cz.belremex.quiltcat.utility.UtilityJson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Json Format
 */
public class JsonPattern {

    private static final float VERZE = 2f;
    @Since(VERZE)
    public String isomorph;
    private static final String TAG = "JsonPattern";
    public String idBlok;

    public String idGrid;

    public String name;


    public String hash;
    public int numberOfColors;
    public int numberOfPatches;
    public int numberOfGroups;
    public List<JsonPatch> patches;

    @Deprecated
    public void saveExternal(@NonNull String storageLocation) {

        String storage = Environment.getExternalStorageDirectory().toString();

        File targetDirectory = new File(storage + File.separator + storageLocation);

        // mkdir creates only the last directory level. The mkdirs call below creates any missing
        // parents, and any failure on the way is caught and logged.
        targetDirectory.mkdir();

        File file = new File(targetDirectory, idBlok + ".json");

        FileOutputStream out = null;
        try {

            file.getParentFile().mkdirs();
            // An earlier file with the same block ID is removed before the new JSON is written.
            if (file.exists()) file.delete();

            out = new FileOutputStream(file);
            // The JSON text is written in one call using the platform default charset, which on
            // Android is UTF-8.
            out.write(toJson(true).getBytes());

            String info = "Json zapsan do souboru " + file.getPath();
            Log.i(TAG, info);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "saveExternal", e);
        } finally {
            // The stream is flushed and closed even after a failed write. Errors raised while
            // closing are ignored.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Prevede model na JSON format
     *
     * @return json
     */
    @CheckResult
    public @NonNull String toJson(boolean format) {
        // Chci zapsat aplikaci verze
        Gson gson = new GsonBuilder().setVersion(VERZE).create();
        // Gson skips static fields by default, so TAG and VERZE are never written. Only instance
        // fields such as the patches list are serialised.
        String json = gson.toJson(this);
        // With format set to true, UtilityJson reformats the compact Gson output into an indented
        // form.
        return format ? UtilityJson.toPrettyFormat(json) : json;
    }

    /**
     * Each constructor sets exactly one of its two sources and leaves the other null. build
     * branches on whichever source is present.
     */
    public static class Builder {

        @Nullable
        private final QuiltBlock quiltBlock;
        @Nullable
        private final String textJson;
        private static final String TAG = "Builder";

        public Builder(@NonNull String json) {
            // A null argument makes checkNotNull throw NullPointerException immediately, instead
            // of failing later in build.
            Preconditions.checkNotNull(json);
            this.textJson = json;
            quiltBlock = null;
        }

        public Builder(@NonNull QuiltBlock quiltBlock) {
            Preconditions.checkNotNull(quiltBlock);
            this.textJson = null;
            this.quiltBlock = quiltBlock;
        }

        /**
         * @return JsonPattern podle predlohy
         */
        public JsonPattern build() {
            if (this.textJson != null) {
                // This Gson has no version set, so @Since fields are read regardless of version.
                // Fields missing from the text keep their Java defaults, for example zero for the
                // counts.
                return new Gson().fromJson(this.textJson, JsonPattern.class);

            } else if (this.quiltBlock != null) {
                JsonPattern jsonPattern = new JsonPattern();
                // The counts are copied from the block's own accessors at build time.
                // numberOfPatches comes from getNumberOfPatches, not from the size of the patches
                // list built below.
                jsonPattern.numberOfColors = quiltBlock.getColors().size();
                jsonPattern.numberOfGroups = quiltBlock.getGroups().size();
                jsonPattern.hash = quiltBlock.getBlockHash();
                jsonPattern.isomorph = quiltBlock.getIsomorphism();
                jsonPattern.idBlok = quiltBlock.getIdPattern();

                jsonPattern.idGrid = quiltBlock.getIdGrid();
                jsonPattern.name = quiltBlock.getName();
                jsonPattern.numberOfPatches = quiltBlock.getNumberOfPatches();
                jsonPattern.patches = new ArrayList<>();

                // Each patch is converted on its own. Its fill colour is stored in the V2
                // JsonFillColor form, and each polygon vertex becomes one JsonCoordinate, in the
                // polygon's vertex order.
                for (Patch patch : quiltBlock.getPatchList()) {
                    JsonPatch patchJson = new JsonPatch();
                    patchJson.setFillColor(patch.getFillColor());
                    patchJson.setGroup(patch.getGroup());
                    patchJson.setHash(patch.getHash());
                    patchJson.coordinates = new ArrayList<>();

                    for (Point2D s : patch.getPolygon().vertices()) {
                        JsonCoordinate coordinate = new JsonCoordinate(s);
                        patchJson.coordinates.add(coordinate);
                    }

                    // A patch whose polygon has no vertices makes build throw
                    // IllegalStateException, and no pattern is returned.
                    Preconditions.checkState(patchJson.coordinates.size() > 0, "Interni chyba, nemam coordinaty");
                    jsonPattern.patches.add(patchJson);
                }

                return jsonPattern;
            } else {
                throw new IllegalStateException("Nepodarilo se inicializovat JsonPattern");
            }
        }

        @Deprecated
        public Builder newJsonPattern(@NonNull String idPattern, @NonNull final String idGrid,
                @NonNull String name) {
            return this;
        }
    }

    /**
     * One patch in serialised form. The older colour field and the V2 fill colour field can both
     * appear in JSON, and getFillColor decides which one is used.
     */
    public static class JsonPatch {

        private ArrayList<JsonCoordinate> coordinates;
        private int group;
        private String hash;

        //Puvodni ... mam V2
        private JsonColor color;

        // V2
        private JsonFillColor fillColor;

        /**
         * Gson uses this no-argument constructor when parsing. If the JSON has no coordinates, the
         * list therefore stays empty instead of null.
         */
        public JsonPatch() {
            coordinates = new ArrayList<>();
        }

        public ArrayList<JsonCoordinate> getCoordinates() {
            return coordinates;
        }

        /**
         * The legacy colour wins whenever it is present, even if setFillColor was called later.
         * Its hex string is used if set, otherwise its float RGB channels are used. Without a
         * legacy colour, the V2 fill colour goes to the FillColor builder.
         */
        public FillColor getFillColor() {
            if (color != null) {

                @ColorInt int colorInt = color.getHex() == null
                        ? color.getGraphicsColor()
                        : UtilityColors.colorHexToColorInt(color.getHex());
                return new FillColor.Builder(colorInt).build();

            } else {
                return new FillColor.Builder(fillColor).build();
            }
        }

        public int getGroup() {
            return group;
        }

        public String getHash() {
            return hash;
        }

        public void setCoordinates(@NonNull SimplePolygon2D coordinates) {
            Preconditions.checkNotNull(coordinates);

            // The list is presized to the vertex count and rebuilt from scratch, so earlier
            // coordinates are discarded.
            this.coordinates = new ArrayList<>(coordinates.vertices().size());
            for (Point2D s : coordinates.vertices()) {
                JsonCoordinate coordinate = new JsonCoordinate(s);
                this.coordinates.add(coordinate);
            }
        }

        /**
         * Only the V2 field is written here: the hex string, plus the bitmap URI as a string when
         * one exists. The legacy colour field is left unchanged.
         */
        public void setFillColor(@NonNull FillColor fillColor) {
            this.fillColor = new JsonFillColor();
            this.fillColor.hex = fillColor.getColorHex();

            if (fillColor.getBitmapUri() != null) {
                this.fillColor.uri = fillColor.getBitmapUri().toString();
            }
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public void setHash(@NonNull final String hash) {
            this.hash = hash;
        }

        /**
         * The legacy colour format holds either a hex string or RGBA float channels in the range 0
         * to 1.
         */
        public static class JsonColor {
            @Deprecated
            private Float r;
            @Deprecated
            private Float g;
            @Deprecated
            private Float b;
            @Deprecated
            private Float a;
            private String hex;

            public JsonColor(@NonNull String hex) {
                this.hex = hex;
            }

            public JsonColor() {
            }

            @Deprecated
            public @ColorInt
            int getGraphicsColor() {
                // Without a hex string, each channel is scaled by 255 and truncated, so r=1,
                // g=0.5, b=0 gives (255, 127, 0). Alpha is ignored, and a null channel throws
                // NullPointerException when it is unboxed.
                if (getHex() == null) {
                    return Color.rgb(
                            (int) (r * 255),
                            (int) (g * 255),
                            (int) (b * 255));
                } else {
                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB. An unparseable
                    // string is reported to Crashlytics and then rethrown as an AssertionError
                    // that includes the bad value.
                    try {
                        return Color.parseColor(getHex());
                    } catch (Exception e) {
                        getHex();
                        Crashlytics.recordException(e);
                        throw new AssertionError("Chyba hex barva " + getHex(), e);
                    }
                }
            }

            public String getHex() {
                return hex;
            }

            public void setHex(String hex) {
                this.hex = hex;
            }
        }

        /**
         * The V2 colour: a hex string, plus an optional bitmap URI, which setFillColor leaves null
         * when the fill has no bitmap.
         */
        public static class JsonFillColor {
            public String hex;
            public String uri;
        }
    }
}
