/*
 * Numeric ids for data-binding variable names. DataBinderMapperImpl.InnerBrLookup maps these same
 * numbers back to strings, so the two must stay in step.
 */
package cz.belremex.quiltcat;

public class BR {
    public static final int _all = 0;
    public static final int eventHandlers = 1;
    public static final int favorite = 2;
    public static final int free = 3;
    public static final int handler = 4;
    public static final int item = 5;
    public static final int model = 6;
    public static final int name = 7;
    public static final int palette = 8;
    public static final int pattern = 9;
}
