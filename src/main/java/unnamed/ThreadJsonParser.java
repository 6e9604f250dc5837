/*
 * Reads one Crashlytics thread object from JSON into a thread builder, taking importance, frames
 * and name and skipping other keys. Frames are parsed element by element with FrameParser. The
 * class also acts as a task continuation that always yields -1, and holds two static helpers, one
 * arithmetic and one for strings.
 */
package unnamed;

import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;

public final class ThreadJsonParser
implements CrashlyticsReportJsonTransform.ObjectParser, Continuation {
    /**
     * Returns coefficient × p × value + constPart; for example, arguments 2, 3, 4, 1 give 25.
     */
    public static double multiplyAdd(double coefficient, double p, double value, double constPart) {
        return coefficient * p * value + constPart;
    }

    /**
     * Appends the decimal form of i after str; appendLong(42, "id") gives "id42".
     */
    public static String appendLong(long i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public ThreadJsonParser() {
    }

    @Override
    public Object then(Task task) {
        return -1;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder dataEncoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
        CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Keys may arrive in any order; each recognised key sets one builder field.
            switch (name) {
                case "importance": {
                    builder.setImportance(jsonReader.nextInt());
                    break;
                }
                case "frames": {
                    builder.setFrames(CrashlyticsReportJsonTransform.parseArray(jsonReader, new FrameParser()));
                    break;
                }
                case "name": {
                    builder.setName(jsonReader.nextString());
                    break;
                }
                // Other keys are consumed with skipValue so the reader stays positioned on the
                // next name.
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return builder.build();
    }
}
