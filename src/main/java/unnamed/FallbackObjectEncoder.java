/*
 * An ObjectEncoder that never writes anything: it always throws EncodingException naming the
 * value's canonical class, and a null value throws NullPointerException instead.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackObjectEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object encoderContext) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
