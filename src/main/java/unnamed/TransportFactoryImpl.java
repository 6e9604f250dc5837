/*
 * Factory that builds TransportImpl instances sharing one TransportContext and TransportBackend.
 * The overload without an encoding asks for "proto". Either overload checks the requested encoding
 * against the set given at construction and throws IllegalArgumentException if it is absent.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportImpl;

import java.util.Set;

public final class TransportFactoryImpl implements TransportFactory {
    /**
     * Membership is tested with contains, so it relies on Encoding's equals and hashCode.
     */
    public final Set<Encoding> supportedEncodings;
    public final TransportContext transportContext;

    public final TransportBackend backend;

    public TransportFactoryImpl(Set<Encoding> set, TransportContext transportContext, TransportBackend backend) {
        this.supportedEncodings = set;
        this.transportContext = transportContext;
        this.backend = backend;
    }

    @Override // com.google.android.datatransport.TransportFactory
    public final <T> Transport<T> getTransport(String str, Class<T> cls, Transformer<T, byte[]> transformer) {
        // If "proto" is not in the supported set, this default call throws just like an explicit
        // request would.
        return getTransport(str, cls, Encoding.of("proto"), transformer);
    }

    @Override // com.google.android.datatransport.TransportFactory
    public final <T> Transport<T> getTransport(String str, Class<T> cls, Encoding encoding, Transformer<T, byte[]> transformer) {
        Set<Encoding> set = this.supportedEncodings;
        if (set.contains(encoding)) {
            return new TransportImpl<>(this.transportContext, str, encoding, transformer, this.backend);
        }
        // The message lists the whole supported set so the rejected encoding can be compared
        // against it.
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, set));
    }
}
