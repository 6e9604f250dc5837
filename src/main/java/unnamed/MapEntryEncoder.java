/*
 * ObjectEncoder for Map.Entry values: it writes the key first, then the value, under two field
 * descriptors taken from com.google.firebase.encoders.proto.a.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so anything other than an entry and a context
        // fails with ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(com.google.firebase.encoders.proto.a.g, entry.getKey());
        objectEncoderContext.add(com.google.firebase.encoders.proto.a.h, entry.getValue());
    }
}
