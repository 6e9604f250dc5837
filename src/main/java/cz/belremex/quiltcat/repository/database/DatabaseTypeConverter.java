package cz.belremex.quiltcat.repository.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Class to work with Date in the DB.
 */
@SuppressWarnings("unused")
public class DatabaseTypeConverter {

    /**
     * One formatter shared by both string converters. Each of them sets its time zone before use.
     */
    public static @NonNull
    DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Null passes through in both directions. The Long is milliseconds since the epoch.
     */
    @TypeConverter
    @Nullable
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    @Nullable
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }


    /**
     * Only 1 maps to true. Values such as 0, 2 or -1 all give false.
     */
    @TypeConverter
    @NonNull
    public static Boolean toBoolean(int number) {
        return number == 1 ? true : false;
    }

    @TypeConverter
    public static int toInt(boolean bool) {
        return bool ? 1 : 0;
    }


    /**
     * Transform timestamp into String format.
     *
     * @param date timestamp in Date
     * @return date in String
     */
    @TypeConverter
    public static synchronized String dateToTimestamp(Date date) {
        timestampFormat.setTimeZone(TimeZone.getTimeZone("IST"));
        // The pattern keeps whole seconds, so milliseconds are dropped. A null date gives null.
        return date == null ? null : timestampFormat.format(date);
    }

    /**
     * Transform String into timestamp format.
     *
     * @param value date in String
     * @return date in Date
     */
    @TypeConverter
    public static synchronized Date fromTimestamp(String value) {
        if (value != null) {
            try {
                timestampFormat.setTimeZone(TimeZone.getTimeZone("IST"));
                return timestampFormat.parse(value);
            } catch (ParseException e) {
                // A string that does not parse gives null once the stack trace is printed.
                e.printStackTrace();
            }

        }
        return null;
    }
}
