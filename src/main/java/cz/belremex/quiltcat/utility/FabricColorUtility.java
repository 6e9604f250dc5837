/*
 * Maps colours onto the nearest entry of a primary-colour palette by RGB distance, with alpha
 * ignored. The string overload reads the palette from resources and returns the matching palette
 * string; the int overload wraps it through ColorUtility's hex conversions.
 * findNearestPrimaryColor takes a caller-supplied palette, assigns every bitmap pixel to its
 * nearest entry, logs each entry's share and returns the most frequent one.
 */
package cz.belremex.quiltcat.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;

import timber.log.Timber;

public class FabricColorUtility {
// == static methods =============================================================================

    public static String findNearestColor(@NonNull Context context, @NonNull String colorHex) {
        // pole hexadecimálních kódů základních barev z resources
        String[] primaryColors = context.getResources().getStringArray(R.array.primary_colors);

        // vypočítejte nejbližší základní barvu pro daný kód
        String closestPrimaryColor = primaryColors[0];
        // Starting at MAX_VALUE lets the first entry always win; strict < keeps the earlier entry
        // on ties. An empty palette already fails on primaryColors[0] above.
        double closestDistance = Double.MAX_VALUE;
        // An unparseable colorHex throws IllegalArgumentException here, unwrapped.
        int color = Color.parseColor(colorHex);
        for (String primaryColor : primaryColors) {
            int primaryColorInt = Color.parseColor(primaryColor);
            int primaryRed = Color.red(primaryColorInt);
            int primaryGreen = Color.green(primaryColorInt);
            int primaryBlue = Color.blue(primaryColorInt);
            int colorRed = Color.red(color);
            int colorGreen = Color.green(color);
            int colorBlue = Color.blue(color);
            // Euclidean distance over red, green and blue; e.g. #808080 is 128·√3 ≈ 221.7 from
            // #000000 and 127·√3 ≈ 220.0 from #FFFFFF, so white wins.
            double distance = Math.sqrt(Math.pow(primaryRed - colorRed, 2) + Math.pow(primaryGreen - colorGreen, 2) + Math.pow(primaryBlue - colorBlue, 2));
            if (distance < closestDistance) {
                closestPrimaryColor = primaryColor;
                closestDistance = distance;
            }
        }

        return closestPrimaryColor;
    }

    @ColorInt
    public static int findNearestColor(@NonNull Context context, @ColorInt int color) throws QuiltcatException {
        // The int to hex step drops alpha, so the returned alpha is whatever the palette string
        // gives.
        String nearcolor = findNearestColor(context, ColorUtility.colorIntToColorHex(color));
        return ColorUtility.colorHexToColorInt(nearcolor);
    }

    public static String findNearestPrimaryColor(@NonNull Bitmap bitmap, @NonNull String[] primaryColors) {
        // získat pole barev z celého bitmapového obrázku
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // vytvořit pole pro uchování počtu každé primární barvy
        int[] colorCount = new int[primaryColors.length];

        // projít celé pole barev a najít nejbližší primární barvu pro každý pixel
        for (int pixel : pixels) {
            // Each pixel goes to the palette index with the smallest squared distance; the square
            // root is skipped because it keeps the order, and the maximum 3·255² = 195075 fits an
            // int. Alpha is ignored, so transparent pixels count by their RGB.
            int closestPrimaryColorIndex = 0;
            int closestDistance = Integer.MAX_VALUE;
            for (int j = 0; j < primaryColors.length; j++) {
                int primaryColorInt = Color.parseColor(primaryColors[j]);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                int primaryRed = Color.red(primaryColorInt);
                int primaryGreen = Color.green(primaryColorInt);
                int primaryBlue = Color.blue(primaryColorInt);
                int distance = (red - primaryRed) * (red - primaryRed) + (green - primaryGreen) * (green - primaryGreen) + (blue - primaryBlue) * (blue - primaryBlue);
                if (distance < closestDistance) {
                    closestPrimaryColorIndex = j;
                    closestDistance = distance;
                }
            }
            colorCount[closestPrimaryColorIndex]++;
        }

        // Zobrazení procentního množství barev
        for (int i = 0; i < primaryColors.length; i++) {
            // Share of pixels as a percentage; e.g. 250 of 1000 pixels logs 25.0.
            Timber.d("color %s value %f", primaryColors[i], (float) colorCount[i] / pixels.length * 100f);
        }

        // vrátit primární barvu s nejvyšším počtem výskytů v bitmapovém obrázku
        int topColor = 0;
        // Strict > means the lowest index wins a tie in counts; an empty palette throws at the
        // final index lookup.
        for (int i = 1; i < colorCount.length; i++) {
            if (colorCount[i] > colorCount[topColor]) {
                topColor = i;
            }
        }

        return primaryColors[topColor];
    }
}
