package cz.belremex.quiltcat.utility;

/**
 * Country codes kept as plain string constants.
 */
public abstract class Country
{
    /**
     * Canada
     */
    public static final String CA = "CA";
    /**
     * United States of America
     */
    public static final String US = "US";
}
