/*
 * Represents a whole pattern block for Gson: identifiers, name, stored counts of colors, patches
 * and groups, a hash, and the list of JsonPatch entries. Instances come from Gson parsing
 * (fromJson or the deprecated Builder's text mode), from the deprecated Builder copying a
 * QuiltBlock, from the validating Builder2, or from the public no-argument constructor plus
 * setters. The counts are plain stored numbers: only the QuiltBlock route derives them, and
 * nothing recomputes them when the patch list changes. toJson writes the object back using the
 * same JSON key names.
 */
package cz.belremex.quiltcat.domain.pattern;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import math.geom2d.Point2D;
import cz.belremex.quiltcat.quilt.parts.JsonCoordinate;
import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.patterneditor2.QxUtilities;
import cz.belremex.quiltcat.utility.ColorUtility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Trida na praci s patchovacim blokem (polygony, patche)
 *
 * @see JsonPatch
 */
@Keep
public class JsonPattern implements Serializable {

    /**
     * Read and written under the JSON key "idBlok"; the annotation, not the field name, decides
     * which key Gson uses.
     */
    @SerializedName("idBlok")
    @Keep
    private String idPattern;

    @SerializedName("idGrid")
    @Keep
    private String idGrid;

    @SerializedName("name")
    @Keep
    private String name;

    /**
     * A stored number, not derived from patches; when built through setters or Builder2 it can
     * disagree with the patch list.
     */
    @SerializedName("numberOfColors")
    @Keep
    private int numberOfColors;

    @SerializedName("numberOfPatches")
    @Keep
    private int numberOfPatches;

    @SerializedName("numberOfGroups")
    @Keep
    private int numberOfGroups;

    @SerializedName("hash")
    @Keep
    private String hash;

    @SerializedName("patches")
    @Keep
    private List<JsonPatch> patches;

    /*---------------------------------------------------------*/

    //region Constructors & Builders

    /**
     * Builder pro tridu JsonPattern
     */
    @Deprecated
    public static class Builder {
        /**
         * Exactly one of jsonText and quiltBlock is non-null, depending on the constructor used;
         * build checks jsonText first.
         */
        public final String jsonText;
        public final QuiltBlock quiltBlock;

        @Deprecated
        public Builder(@NonNull String jsonText) {
            Preconditions.checkNotNull(jsonText);
            this.jsonText = jsonText;
            this.quiltBlock = null;
        }

        @Deprecated
        public Builder(@NonNull QuiltBlock quiltBlock) {
            Preconditions.checkNotNull(quiltBlock);
            this.jsonText = null;
            this.quiltBlock = quiltBlock;
        }


        /**
         * Vytvori JsonPattern z JSONu nebo z QuiltBlock
         *
         * @return jsonPattern
         */
        @Deprecated
        public JsonPattern build() {
            if (jsonText != null) {
                Gson gson = new Gson();
                return gson.fromJson(jsonText, JsonPattern.class);
            }
            if (quiltBlock != null) {
                JsonPattern jsonPattern = new JsonPattern();

                jsonPattern.setIdPattern(quiltBlock.getIdPattern());
                jsonPattern.setIdGrid(quiltBlock.getIdGrid());
                jsonPattern.setName(quiltBlock.getName());
                // The color and group counts are the sizes of the block's lists, and the patch
                // count is taken from the block's own counter.
                jsonPattern.setNumberOfColors(quiltBlock.getColors().size());
                jsonPattern.setNumberOfPatches(quiltBlock.getNumberOfPatches());
                jsonPattern.setNumberOfGroups(quiltBlock.getGroups().size());
                // The pattern hash is computed by QxUtilities over the block's whole patch list.
                jsonPattern.setHash(QxUtilities.createPatternHash(quiltBlock.getPatchList()));
                // Must come before the loop: while patches is null, getPatches hands back a fresh
                // list that is thrown away, so adds made before this call would be lost.
                jsonPattern.setPatches(new ArrayList<>());
                for (Patch patch : quiltBlock.getPatchList()) {

                    JsonPatch p = new JsonPatch();
                    // The patch's fill color int becomes a hex string wrapped in JsonColor, whose
                    // constructor rejects a string that is empty or lacks the leading '#'.
                    String hexColor = ColorUtility.colorIntToColorHex(patch.getFillColor().getColor());
                    p.setColor(new JsonColor(hexColor));
                    p.setGroup(patch.getGroup());
                    // Order is not copied, so every patch built here keeps order 0.
                    p.setHash(patch.getHash());

                    ArrayList<JsonCoordinate> jsonCoordinateList = new ArrayList<>();
                    // Vertices are copied in polygon order, one JsonCoordinate each.
                    for (Point2D vertex : patch.getPolygon().vertices()) {
                        JsonCoordinate jc = new JsonCoordinate(vertex);
                        jsonCoordinateList.add(jc);
                    }
                    p.setCoordinates(jsonCoordinateList);

                    jsonPattern.getPatches().add(p);
                }

                return jsonPattern;
            }
            throw new IllegalStateException("Nepodarilo se inicializovat JsonPattern");
        }


    }

    /**
     * Called only by Builder2.build after its checks; the patch list is stored by reference as
     * given.
     */
    private JsonPattern(
            @NonNull String idPattern,
            @NonNull String idGrid,
            @NonNull String name,
            int numberOfColors,
            int numberOfPatches,
            int numberOfGroups,
            @NonNull String hash,
            @NonNull List<JsonPatch> patches
    ) {
        this.idPattern = idPattern;
        this.idGrid = idGrid;
        this.name = name;
        this.numberOfColors = numberOfColors;
        this.numberOfPatches = numberOfPatches;
        this.numberOfGroups = numberOfGroups;
        this.hash = hash;
        this.patches = patches;
    }

    /**
     * Fluent builder with public fields; the checks happen in build, not in the setters, so fields
     * can also be assigned directly before build is called.
     */
    public static class Builder2 {
        public String idPattern;

        public String idGrid;

        public String name;

        public int numberOfColors;

        public int numberOfPatches;

        public int numberOfGroups;

        public String hash;

        public List<JsonPatch> patches;

        /**
         * A null fails with NullPointerException, and a negative count or an empty patch list
         * fails with IllegalArgumentException, each with the shown message. For example, a builder
         * whose patches is an empty list stops at the size check even when everything else is set.
         * idPattern stays null, and build fails, unless idPattern(...) was called or the field was
         * assigned.
         */
        public JsonPattern build() {
            Preconditions.checkNotNull(idPattern, "idPattern is null");
            Preconditions.checkNotNull(idGrid, "idGrid is null");
            Preconditions.checkNotNull(name, "name is null");
            Preconditions.checkNotNull(hash, "hash is null");
            Preconditions.checkNotNull(patches, "patches is null");

            Preconditions.checkArgument(numberOfColors >= 0, "numberOfColors is negative");
            Preconditions.checkArgument(numberOfPatches >= 0, "numberOfPatches is negative");
            Preconditions.checkArgument(numberOfGroups >= 0, "numberOfGroups is negative");

            Preconditions.checkArgument(patches.size() > 0, "patches is empty");

            return new JsonPattern(
                    idPattern, idGrid, name, numberOfColors, numberOfPatches, numberOfGroups, hash, patches
            );
        }

        public Builder2 hash(String hash) {
            this.hash = hash;
            return this;
        }

        public Builder2 idGrid(@NonNull String idGrid) {
            this.idGrid = idGrid;
            return this;
        }

        /**
         * Passing null stores an id generated by QxUtilities instead of storing null.
         */
        public Builder2 idPattern(String idPattern) {
            if (idPattern == null)  {
                this.idPattern = QxUtilities.createIdPattern();
            }
            else {
                this.idPattern = idPattern;
            }
            return this;
        }

        public Builder2 name(String name) {
            this.name = name;
            return this;
        }

        public Builder2 numberOfColors(int numberOfColors) {
            this.numberOfColors = numberOfColors;
            return this;
        }

        public Builder2 numberOfGroups(int numberOfGroups) {
            this.numberOfGroups = numberOfGroups;
            return this;
        }

        public Builder2 numberOfPatches(int numberOfPatches) {
            this.numberOfPatches = numberOfPatches;
            return this;
        }

        public Builder2 order(int order) {
            return this;
        }

        public Builder2 patches(List<JsonPatch> patches) {
            this.patches = patches;
            return this;
        }

    }

    @NonNull
    public static Builder2 builder() {
        return new Builder2();
    }

    /**
     * Kept public for Gson and the deprecated Builder; every field starts as null or zero until it
     * is set.
     */
    @Deprecated
    public JsonPattern() {

    }

    //endregion

    //region Getters

    public String getHash() {
        return hash;
    }

    public String getIdGrid() {
        return idGrid;
    }

    public String getIdPattern() {
        return idPattern;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfColors() {
        return numberOfColors;
    }

    public int getNumberOfGroups() {
        return numberOfGroups;
    }

    public int getNumberOfPatches() {
        return numberOfPatches;
    }

    @NonNull
    public List<JsonPatch> getPatches() {
        // A missing list, for example after parsing JSON without a "patches" key, yields a new
        // empty list on each call; adding to that list does not change this pattern.
        if (patches == null) return new ArrayList<>();
        return patches;
    }

    //endregion

    //region Setters

    public void setHash(@NonNull String hash) {
        this.hash = hash;
    }

    public void setIdGrid(String idGrid) {
        this.idGrid = idGrid;
    }

    public void setIdPattern(String idPattern) {
        this.idPattern = idPattern;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfColors(int numberOfColors) {
        this.numberOfColors = numberOfColors;
    }

    public void setNumberOfGroups(int numberOfGroups) {
        this.numberOfGroups = numberOfGroups;
    }

    public void setNumberOfPatches(int numberOfPatches) {
        this.numberOfPatches = numberOfPatches;
    }

    public void setPatches(@NonNull List<JsonPatch> patches) {
        Preconditions.checkNotNull(patches, "patches is null");
        this.patches = patches;
    }

    //endregion

    //region Other Methods

    public static JsonPattern fromJson(String json) {
        // Creates a plain Gson on each call; JSON keys that match no @SerializedName are ignored,
        // and absent keys leave fields at null or zero.
        Gson gson = new Gson();

        return gson.fromJson(json, JsonPattern.class);
    }

    @CheckResult
    @NonNull
    public String toJson(boolean prettyPrint) {
        Gson gson;

        // Pretty printing only adds line breaks and indentation. Both modes use the same key names
        // and, with Gson defaults, leave out null fields.
        if (prettyPrint) {
            gson = new GsonBuilder().setPrettyPrinting().create();
        }
        else {
            gson = new Gson();
        }

        String toJson = gson.toJson(this);
        return toJson;
    }

    @NonNull
    @Override
    public String toString() {
        return "JsonPattern{" +
                "idPattern='" + idPattern + '\'' +
                ", patches=" + patches +
                ", idGrid='" + idGrid + '\'' +
                ", name='" + name + '\'' +
                ", numberOfColors=" + numberOfColors +
                ", numberOfPatches=" + numberOfPatches +
                ", numberOfGroups=" + numberOfGroups +
                ", hash='" + hash + '\'' +
                '}';
    }

    //endregion

}
