/*
 * Validates a list of Firebase components without reordering it. It rejects a second provider for
 * a key whose flag is false, and any cycle among direct-injection dependencies. Components become
 * nodes grouped by provided key, and nodes are linked through their direct dependencies. A
 * Kahn-style pass then removes each node once no remaining node consumes it. If fewer nodes are
 * removed than the list holds, the leftovers on cycles are reported in a DependencyCycleException.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ComponentSorter {
    @SuppressWarnings("unchecked")
    public static void sortComponents(ArrayList list) {
        // node for each declared component
        HashMap<ComponentKey, Set<ComponentNode>> map0 = new HashMap<ComponentKey, Set<ComponentNode>>(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Component<?> component = (Component<?>) iterator.next();
            ComponentNode componentNode = new ComponentNode(component);
            for (Qualified qualified : component.getProvidedInterfaces()) {
                // The flag is true for non-value components, so one interface provided by both a
                // value and a non-value component yields two distinct keys.
                ComponentKey componentKey = new ComponentKey(qualified, !component.isValue());
                // the key is an interface, each interface can have multiple providers
                if (!map0.containsKey(componentKey)) {
                    map0.put(componentKey, new HashSet<ComponentNode>());
                }
                Set set = (Set) map0.get(componentKey);
                // Example: two value components providing one interface both map to a false-flag
                // key, so the second one throws.
                if (!(set.isEmpty() || componentKey.isSet)) {
                    // found multiple components that provide same interface
                    throw new IllegalArgumentException("Multiple components provide " + qualified + ".");
                }
                set.add(componentNode);
            }
        }

        // for each provided interface (KEY) for each interface provider
        for (Set<ComponentNode> componentNodes : map0.values()) {
            for (ComponentNode componentNode : componentNodes) {
                // Only direct-injection dependencies create edges, so no other kind of dependency
                // can form a cycle here.
                for (Dependency dependency : componentNode.component.getDependencies()) {
                    if (!dependency.isDirectInjection()) {
                        continue;
                    }
                    // link every node with the providers of its direct dependencies
                    Set<ComponentNode> set = map0.get(new ComponentKey(dependency.getInterface(), dependency.isSet()));
                    // A dependency that no component provides adds no edge and is not reported.
                    if (set == null) continue;
                    for (ComponentNode componentNode2 : set) {
                        // A node's dependents set ends up holding the providers it injects, and a
                        // provider's dependencies set holds its consumers. So empty dependencies
                        // means no node consumes it.
                        componentNode.dependents.add(componentNode2);
                        componentNode2.dependencies.add(componentNode);
                    }
                }
            }
        }

        // A node providing several interfaces sits in several sets; collecting them into this set
        // counts it once.
        Set<ComponentNode> allNodes = new HashSet<ComponentNode>();
        // all declared components
        for (Set<ComponentNode> componentNodes : map0.values()) {
            allNodes.addAll(componentNodes);
        }

        Set<ComponentNode> initialNodes = new HashSet<ComponentNode>();
        // nodes with no dependencies
        for (ComponentNode node : allNodes) {
            if (node.dependencies.isEmpty()) {
                initialNodes.add(node);
            }
        }
        int n = 0;
        // Kahn's algorithm (find optimal order, find cycles)
        while (!initialNodes.isEmpty()) {
            Iterator iterator6 = initialNodes.iterator();
            // some node with no dependencies
            ComponentNode currentNode = (ComponentNode)iterator6.next();
            iterator6.remove();
            ++n;
            // remove currentNode from dependencies of each affected node
            for (ComponentNode bottomNode : currentNode.dependents) {
                bottomNode.dependencies.remove(currentNode);
                //  if this node has no more dependencies, it is ready to be executed
                if (!bottomNode.dependencies.isEmpty()) continue;
                initialNodes.add(bottomNode);
            }
        }

        // Equal counts mean there is no cycle; the order found is discarded and the list is
        // untouched.
        if (n == list.size()) {
            return;
        }

        ArrayList<Component<?>> componentsInCycle = new ArrayList<>();
        for (ComponentNode componentNode3 : allNodes) {
            // Removed nodes have empty dependencies, and a node with no providers left cannot lie
            // on a cycle, so only nodes with both links remaining are reported.
            if (componentNode3.dependencies.isEmpty() || componentNode3.dependents.isEmpty()) continue;
            componentsInCycle.add(componentNode3.component);
        }

        throw new DependencyCycleException(componentsInCycle);
    }

    // wrapper of Component<?>
    // keeps dependencies and dependents nodes
    public static final class ComponentNode {
        public final Component<?> component;
        public final HashSet<ComponentNode> dependents;
        public final HashSet<ComponentNode> dependencies;

        public ComponentNode(Component<?> component) {
            this.dependents = new HashSet<ComponentNode>();
            this.dependencies = new HashSet<ComponentNode>();
            this.component = component;
        }
    }

    // key for each declared component
    // Map<ComponentKey, Set<ComponentNode>>
    public static final class ComponentKey {
        public final Qualified<?> qualified;
        public final boolean isSet;

        public ComponentKey(Qualified<?> qualified, boolean bl) {
            this.qualified = qualified;
            this.isSet = bl;
        }

        public ComponentKey() {
            throw null;
        }

        @Override
        public final boolean equals(Object object) {
            if (!(object instanceof ComponentKey)) {
                return false;
            }
            ComponentKey componentKey = (ComponentKey)object;
            return componentKey.qualified.equals(this.qualified) && componentKey.isSet == this.isSet;
        }

        @Override
        public final int hashCode() {
            // Mixes both fields that equals compares, so equal keys hash alike.
            return (this.qualified.hashCode() ^ 0xF4243) * 1000003 ^ Boolean.valueOf(this.isSet).hashCode();
        }
    }
}
