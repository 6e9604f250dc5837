/*
 * Room type converters that store a Date either as formatted text or as epoch milliseconds, and a
 * boolean as the integer 0 or 1.
 */
package cz.belremex.quiltcat.data.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatabaseTypeConverter {
    /**
     * Every use locks on this shared formatter, because SimpleDateFormat keeps mutable parse state
     * and setTimeZone changes it too. The text keeps only whole seconds, so a Date 345 ms past a
     * second reads back 345 ms earlier.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @TypeConverter
    public static String dateToTimestamp(Date date) {
        // Strings are written in the IST zone, and fromTimestamp reads them in the same zone.
        synchronized (dateFormat) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
            return date == null ? null : dateFormat.format(date);
        }
    }

    @TypeConverter
    public static Date fromTimestamp(String value) {
        if (value != null) {
            try {
                TimeZone timeZone = TimeZone.getTimeZone("IST");
                synchronized (dateFormat) {
                    dateFormat.setTimeZone(timeZone);
                    return dateFormat.parse(value);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Nullable
    @TypeConverter
    public static Date toDate(Long timestamp) {
        // The value is milliseconds since the epoch, the same unit fromDate produces, so these two
        // round-trip exactly.
        return timestamp == null ? null : new Date(timestamp);
    }

    @Nullable
    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    // fromDate under the name PatternDao_Impl calls.
    @Nullable
    public static Long toLong(Date date) {
        return fromDate(date);
    }

    @NonNull
    @TypeConverter
    public static Boolean toBoolean(int value) {
        // Only 1 maps to true; 2 or -1 map to false, unlike the nonzero test used for hidden in
        // BrandDao_Impl.
        return value == 1;
    }

    @TypeConverter
    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
