/*
 * Gson adapter that converts an AtomicLongArray to and from a JSON array, handing each element to
 * the wrapped element adapter. Reading collects the values into a list first, because the array
 * length is only known at the closing bracket. Writing emits every slot in index order.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayAdapter extends TypeAdapter {

    public final TypeAdapter elementAdapter;

    public AtomicLongArrayAdapter(final TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final Object read(final JsonReader in) throws IOException {
        final List<Long> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            // The element adapter's result is cast to Number and narrowed to long, so a Double of
            // 2.9 would become 2.
            final long element = ((Number) this.elementAdapter.read(in)).longValue();
            list.add(element);
        }
        in.endArray();
        final int length = list.size();
        // Sized from the list, so [1, 2, 3] gives a length-3 array holding 1, 2 and 3 at indices 0
        // to 2, and an empty JSON array gives length 0.
        final AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, list.get(i));
        }
        return array;
    }

    @Override
    public final void write(final JsonWriter out, final Object value)
            throws IOException {
        final AtomicLongArray array = (AtomicLongArray) value;
        out.beginArray();
        for (int i = 0, length = array.length(); i < length; i++) {
            // get returns a primitive long, which is boxed to Long so the generic element adapter
            // can write it.
            final Long element = array.get(i);
            this.elementAdapter.write(out, element);
        }
        out.endArray();
    }
}
