/*
 * Builds and feeds the Markwon renderer used for in-app help text. createMarkwon assembles a
 * themed Markwon with tables, with images from files and drawables, and with .md links that
 * navigate to other help pages. readRawFile loads a help page's text from a raw resource, and
 * createSpanned turns that text into styled text. parseUnitValue and setBoundsFromUnits size
 * drawable images from parameters such as "24dp".
 */
package cz.belremex.quiltcat.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.utility.ColorUtility;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tables.TableTheme;
import io.noties.markwon.image.ImagesPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public final class MarkwonHelpHelper {
    /**
     * Bundle key under which NavigatingLinkResolver passes the raw resource id of the help page to
     * open.
     */
    public static final String ID_RESOURCE = "idResource";

    /**
     * A parsed size such as "24dp", held as its leading number and the text after it.
     */
    public static final class UnitValue {
        public final int value;
        public final String unit;

        public UnitValue(int value, String unit) {
            this.value = value;
            this.unit = unit;
        }
    }


    /**
     * Splits input into its leading decimal digits and the remaining unit text, so "24dp" gives 24
     * and "dp". Returns null for null input and for any input that fails to parse: "dp" and ""
     * have no digits, "-5dp" starts with a sign, and a digit run past Integer.MAX_VALUE overflows
     * parseInt.
     */
    @Nullable
    @Contract("_ -> new")
    public static UnitValue parseUnitValue(String input) {
        if (input == null) {
            return null;
        }
        try {
            int i = 0;
            while (i < input.length() && Character.isDigit(input.charAt(i))) {
                i++;
            }
            // input without a unit leaves no digits to parse and fails below
            if (i >= input.length()) {
                i = 0;
            }

            int value = Integer.parseInt(input.substring(0, i));
            String unit = input.substring(i);
            return new UnitValue(value, unit);
        } catch (Exception exception) {
            Timber.e(exception, "Failed to parse unit value: %s", input);
            return null;
        }
    }

    /**
     * Sets the drawable's bounds from the origin to the given width and height. Only values in
     * "dp" count; a null, unparsable or other-unit value gives 0 on that side. Each dp value is
     * scaled by the system display density and truncated, so "24dp" at density 2.75 gives 66.
     */
    @NonNull
    @Contract("_, _, _ -> param1")
    public static void setBoundsFromUnits(Drawable drawable, String widthString, String heightString) {
        UnitValue widthValue = MarkwonHelpHelper.parseUnitValue(widthString);
        UnitValue heightValue = MarkwonHelpHelper.parseUnitValue(heightString);

        int calculatedHeight = 0;
        int calculatedWidth = 0;
        if (heightValue != null && heightValue.unit.equals("dp")) {
            calculatedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightValue.value, Resources.getSystem().getDisplayMetrics());
        }
        if (widthValue != null && widthValue.unit.equals("dp")) {
            calculatedWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthValue.value, Resources.getSystem().getDisplayMetrics());
        }

        drawable.setBounds(0, 0, calculatedWidth, calculatedHeight);
    }

    /**
     * The link colour falls back to Color.BLUE when the hex string fails to parse, and the failure
     * is recorded.
     */
    @NonNull
    public static Markwon createMarkwon(@NonNull Context context) {
        String colorHexLink = "#303F9F";
        int colorInt;
        try {
            colorInt = ColorUtility.colorHexToColorInt(colorHexLink);
        } catch (QuiltcatException exception) {
            QxFirebaseCrashlytics.recordException(exception, "Failed to parse color: %s", colorHexLink);
            colorInt = Color.BLUE;
        }
        final int colorLink = colorInt;
        // Plugins are added in this order: theme, tables, images through ResourceImagesConfigure
        // for the file and drawable schemes, and link handling through LinkResolverPlugin.
        Markwon markwon = Markwon.builder(context)
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        builder
                                .codeTextColor(Color.BLACK)
                                .linkColor(colorLink)
                                .isLinkUnderlined(false);
                    }
                })
                .usePlugin(TablePlugin
                        .create(new TableTheme.Builder()
                                .tableBorderColor(Color.RED)
                                .tableHeaderRowBackgroundColor(Color.GRAY)
                                .tableEvenRowBackgroundColor(Color.LTGRAY)
                                .tableOddRowBackgroundColor(Color.WHITE)
                                .build()))
                .usePlugin(ImagesPlugin.create(new ResourceImagesConfigure(context)))
                .usePlugin(new LinkResolverPlugin(context))
                .build();
        return markwon;
    }

    @NonNull
    public static Spanned createSpanned(@NonNull Markwon markwon, @NonNull String text) {
        // Parses the markdown into a node tree, then renders that tree into styled text.
        return markwon.render(markwon.parse(text));
    }

    /**
     * Reads the raw resource line by line and ends each line with '\n', so "a\r\nb" comes back as
     * "a\nb\n". On a missing resource or a read error it logs and returns whatever was read so
     * far, which is empty when the resource was not found; the result is never null.
     */
    @Nullable
    public static String readRawFile(@NonNull Context context, @RawRes int resource) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = context.getResources().openRawResource(resource);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
            reader.close();
        } catch (Resources.NotFoundException exception) {
            Timber.e("Resource not found: %s", exception.getMessage());
        } catch (IOException exception) {
            Timber.e("Error reading file: %s", exception.getMessage());
            exception.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
