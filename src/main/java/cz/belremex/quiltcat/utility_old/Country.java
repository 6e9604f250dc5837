package cz.belremex.quiltcat.utility_old;

/**
 * Holds two-letter country code constants only. It is never instantiated directly.
 */
public abstract class Country {


    /** 2-leteré označení země v ISO normě  */
    public static final String US = "US";
    public static final String CA = "CA";

}
