/*
 * Holds float size bounds in centimetres: heights and widths range from 10 to 80, and the default
 * width is 30.
 */
package cz.belremex.quiltcat.domain;

public class QxKonstanty {
    public static final float FOTKA_MIN_HEIGHT_CM = 10f;
    public static final float FOTKA_MIN_WIDTH_CM = 10f;
    public static final float FOTKA_MAX_HEIGHT_CM = 80f;
    public static final float FOTKA_MAX_WIDTH_CM = 80f;

    public static final float FOTKA_DEFAULT_WIDTH_CM = 30f;
}
