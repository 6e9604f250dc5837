package cz.belremex.quiltcat;

public final class BuildConfig {

    public static final String APPLICATION_ID = "cz.belremex.quiltcat";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final boolean analyticsCollectionEnabled = true;
    public static final boolean crashlyticsCollectionEnabled = true;

    public static final int VERSION_CODE = 1022282;
    public static final String VERSION_NAME = "2.6.11";

}
