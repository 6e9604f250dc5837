/*
 * Stores the edges incident to one node in two maps, out-edges to their target node and in-edges
 * to their source node, plus a counter of edges held in both maps. addOutEdge and removeOutEdge
 * keep that counter in step through their boolean flag, while addInEdge and removeInEdge change
 * only the in-edge map. edges(), outEdges() and inEdges() return views backed by the live maps, so
 * later changes show through them. adjacentNodes() merges predecessors() and successors() from the
 * EdgeConnections contract.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.graph.Graphs;
import com.google.common.math.IntMath;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractEdgeMapNetwork<N, E> implements EdgeConnections<N, E> {
    public final Map<E, N> outEdgeTargets;
    public final Map<E, N> inEdgeSources;
    /**
     * size() subtracts this counter once, so it stands for edges that are keys of both maps; each
     * such edge is then counted one time.
     */
    public int parallelEdges;

    public AbstractEdgeMapNetwork(Map<E, N> outEdgeTargets, Map<E, N> inEdgeSources, int parallelEdges) {
        this.outEdgeTargets = Preconditions.checkNotNull(outEdgeTargets);
        this.inEdgeSources = Preconditions.checkNotNull(inEdgeSources);
        Graphs.a(parallelEdges);
        this.parallelEdges = parallelEdges;
        // A counter larger than either map is rejected, since each counted edge must be present in
        // both.
        Preconditions.checkState(parallelEdges <= outEdgeTargets.size() && parallelEdges <= inEdgeSources.size());
    }

    @Override
    public final Set<N> adjacentNodes() {
        // A live union view, so a node that is both predecessor and successor appears once.
        return Sets.union(predecessors(), successors());
    }

    @Override
    public N removeOutEdge(E edge, boolean parallel) {
        if (parallel) {
            // The counter drops before the removal, so the flag must match the one used in
            // addOutEdge for the same edge.
            Graphs.a(--this.parallelEdges);
        }
        N node = this.outEdgeTargets.remove(edge);
        // An edge that is not an out-edge makes remove return null, and this throws
        // NullPointerException.
        Objects.requireNonNull(node);
        return node;
    }

    @Override
    public final Set<E> edges() {
        return new AbstractSet<E>() {
            @Override
            public final boolean contains(@CheckForNull Object element) {
                AbstractEdgeMapNetwork<N, E> network = AbstractEdgeMapNetwork.this;
                return network.outEdgeTargets.containsKey(element) || network.inEdgeSources.containsKey(element);
            }

            @Override
            public final Iterator iterator() {
                AbstractEdgeMapNetwork<N, E> network = AbstractEdgeMapNetwork.this;
                int parallelEdges = network.parallelEdges;
                Map<E, N> inSources = network.inEdgeSources;
                Map<E, N> outTargets = network.outEdgeTargets;
                // When the counter is zero, the two key sets are concatenated with no membership
                // check; otherwise Sets.union yields an edge held by both maps only once.
                return Iterators.unmodifiableIterator((parallelEdges == 0
                        ? Iterables.concat(outTargets.keySet(), inSources.keySet())
                        : Sets.union(outTargets.keySet(), inSources.keySet()))
                        .iterator());
            }

            @Override
            public final int size() {
                AbstractEdgeMapNetwork<N, E> network = AbstractEdgeMapNetwork.this;
                // Example: 3 out-edges, 2 in-edges and a counter of 1 give 3 + (2 - 1) = 4;
                // saturatedAdd caps the sum at Integer.MAX_VALUE instead of wrapping.
                return IntMath.saturatedAdd(network.outEdgeTargets.size(), network.inEdgeSources.size() - network.parallelEdges);
            }
        };
    }

    @Override
    public final N source(E edge) {
        N node = this.inEdgeSources.get(edge);
        // Throws NullPointerException when the edge is not an in-edge of this node.
        Objects.requireNonNull(node);
        return node;
    }

    @Override
    public final Set<E> outEdges() {
        return Collections.unmodifiableSet(this.outEdgeTargets.keySet());
    }

    @Override
    public N removeInEdge(E edge) {
        N node = this.inEdgeSources.remove(edge);
        Objects.requireNonNull(node);
        return node;
    }

    @Override
    public final Set<E> inEdges() {
        return Collections.unmodifiableSet(this.inEdgeSources.keySet());
    }

    @Override
    public void addInEdge(E edge, N node) {
        Preconditions.checkNotNull(edge);
        Preconditions.checkNotNull(node);
        // put returns the previous source, so adding an edge that is already present throws
        // IllegalStateException.
        Preconditions.checkState(this.inEdgeSources.put(edge, node) == null);
    }

    @Override
    public void addOutEdge(E edge, N node, boolean parallel) {
        Preconditions.checkNotNull(edge);
        Preconditions.checkNotNull(node);
        boolean duplicate = false;
        if (parallel) {
            int newParallelEdges = ++this.parallelEdges;
            // Fails if the increment overflows past Integer.MAX_VALUE into a negative count.
            Preconditions.checkArgument(newParallelEdges > 0, "Not true that %s is positive.", newParallelEdges);
        }
        // Because duplicate stays false, an edge already in the out-edge map throws
        // IllegalStateException.
        Preconditions.checkState(this.outEdgeTargets.put(edge, node) == null ? true : duplicate);
    }
}
