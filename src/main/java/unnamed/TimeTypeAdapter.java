/*
 * Gson type adapter that reads and writes java.sql.Time as 12-hour text such as "01:30:00 PM",
 * with JSON null mapping to null both ways. The nested factory gives Gson a new adapter only for
 * the exact Time type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter<Time> {

   public static final TimeTypeAdapterFactory FACTORY = new TimeTypeAdapterFactory();
   /**
    * SimpleDateFormat is not thread-safe, so read and write both lock on this adapter around it;
    * the AM/PM text follows the default locale.
    */
   public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

   public TimeTypeAdapter() {
   }

   @Override
   public Time read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         String s = reader.nextString();
         try {
            synchronized (this) {
               Date date = this.timeFormat.parse(s);
               // The Time keeps the parsed Date's millisecond value.
               return new Time(date.getTime());
            }
         } catch (ParseException e) {
            // Parse failures become a JsonSyntaxException that carries the offending text and the
            // JSON path.
            throw new JsonSyntaxException("Failed parsing \'" + s + "\' as SQL Time; at path " + reader.getPreviousPath(), e);
         }
      }
   }

   @Override
   public void write(JsonWriter writer, Time time) throws IOException {
      if (time == null) {
         writer.nullValue();
      } else {
         String s;
         synchronized (this) {
            s = this.timeFormat.format(time);
         }
         writer.value(s);
      }

   }

   public static final class TimeTypeAdapterFactory implements TypeAdapterFactory {
      @Override
      public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
         // Returning null for other types lets Gson try its next factory; subclasses of Time do
         // not match.
         return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
      }
   }
}
