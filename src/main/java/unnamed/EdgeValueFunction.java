/*
 * Maps an EndpointPair to the value stored on that edge of the graph; if no edge joins nodeU to
 * nodeV, the null default makes requireNonNull throw NullPointerException.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class EdgeValueFunction implements Function {
    public final ValueGraph graph;

    public EdgeValueFunction(ValueGraph graph) {
        this.graph = graph;
    }

    @Override
    public Object apply(Object input) {
        EndpointPair pair = (EndpointPair) input;
        return Objects.requireNonNull(graph.edgeValueOrDefault(pair.nodeU(), pair.nodeV(), null));
    }
}
