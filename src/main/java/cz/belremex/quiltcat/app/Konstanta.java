/*
 * Holds app-wide static settings: build flags, display minimums, asset and file-system paths, file
 * names, format strings and billing or import options. Nested classes group the development
 * switches and the file suffixes.
 */
package cz.belremex.quiltcat.app;

public class Konstanta {

    /**
     * Because these flags are compile-time constants set to false, the Java compiler drops code
     * that is guarded only by them.
     */
    public static final boolean DEBUG = false;
    public static final boolean CHECK_STRICT_MODE = false;

    public static final double DOUBLE_TOLERANCE = 0.0001D;

    //Minimalni pocet vzoru a gridu k zobrazeni uzivateli
    public static final long MINIMALNI_POCET_PATTERNS = 600;

    public static final long MINIMALNI_POCET_GRIDS = 12;


    public static final String PICK_IMAGE_RESULT_JPEG = "pickImageResult.jpeg";
    public static final int UNDO_DURATION = 0;
    /**
     * As a regular expression this matches any text that starts with "2020", followed by anything.
     */
    public static final String EXPORT_REGEX = "2020.*";
    public static final boolean EXPORT_INTERNAL = true;

    public static final String FILESDIR_PATTERNS = "patterns";

    public static final String FIREBASEDB_PATTERN = "pattern";

    /**
     * Each unit format takes one %s argument, so "2.5" becomes "2.5 cm" or "2.5\"", with a double
     * quote marking inches.
     */
    public static final String FORMAT_SYMBOL_CM = "%s cm";
    public static final String FORMAT_SYMBOL_INCH = "%s\"";
    public static final String PATTERN_TEMPLATE_PDF = "PatternTemplate.pdf";
    public static final String PATTERN_COLOR_IMAGE_PDF = "PatternImage.pdf";
    public static final String CACHE_DIR_PDF = "pdf";

    //Umisteni assets
    public static final String ASSETS_PATTERNS_PRODUCTS_DIRECTORY = "patterns/produkty";
    public static final String ASSETS_GRIDS_PRODUCTS_DIRECTORY = "grids/produkty";
    public static final String TEST_PATTERN_GRIDS_DIRECTORY = "quiltcat/grids";
    public static final String FABRIC_IMAGES_DIRECTORY = "fabrics";
    /**
     * Built from FABRIC_IMAGES_DIRECTORY, so it resolves to "fabrics/preview" and follows any
     * change to that base folder.
     */
    public static final String FABRIC_IMAGES_PREVIREW_DIRECTORY = FABRIC_IMAGES_DIRECTORY + "/preview";
    @Deprecated
    public static final String QUILT_IMAGES_DIRECTORY = "quilts";
    @Deprecated
    public static final String ASSETS_PATTERNS_PRODUCTS_IMAGES_DIRECTORY = "patterns/images";

    public static final String FILE_PREFIX_CROPPED = "cropped";

    @Deprecated
    public static final String UNIT_INCH = "in";
    @Deprecated
    public static final String UNIT_CM = "cm";
    @Deprecated
    public static final String PICASSO_PREFIX_FILE_FILESYSTEM = "file://";
    @Deprecated
    public static final String PICASSO_PREFIX_FILE_ANDROID_ASSET = "file:///android_asset/";

    public static final class Development {
        public static final boolean NOLIMITS = false;
        public static final boolean AUTO_CLOSE_ADS = false;
    }

    /**
     * Each suffix includes its leading dot, so it can be appended directly to a base name;
     * FILE_PREFIX_CROPPED + PNG gives "cropped.png".
     */
    public static class FileSuffix {
        public static final String PNG = ".png";
        public static final String JSON = ".json";
        public static final String PDF = ".pdf";
    }

    public static final int PREMIUM_SUBSCRIPTION_PRODUKT = 1;
    public static final boolean IMPORT_BARGELLO = false;


    public static int IMPORT_BARGELLO_DAYS = 7;
}
