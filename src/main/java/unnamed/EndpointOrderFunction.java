/*
 * Guava function that pairs the source's node with each input, producing an ordered endpoint pair
 * with the source node first.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;

public final class EndpointOrderFunction implements Function {
    public final EndpointSource source;

    public EndpointOrderFunction(EndpointSource endpointSource) {
        this.source = endpointSource;
    }

    @Override
    public final Object apply(Object obj) {
        return EndpointPair.ordered(this.source.node, obj);
    }
}
