/*
 * Graph node for one Firebase component, with sets of the nodes it depends on and the nodes that
 * depend on it.
 */
package unnamed;

import com.google.firebase.components.Component;

import java.util.HashSet;
import java.util.Set;

public class DependencyNode {
    /**
     * The node does not override equals, so these sets compare by identity, and two nodes for the
     * same component stay distinct.
     */
    public final Set<DependencyNode> dependents = new HashSet<DependencyNode>();
    public final Set<DependencyNode> dependencies = new HashSet<DependencyNode>();
    public final Component<?> holder;

    public DependencyNode(Component<?> entry) {
        this.holder = entry;
    }

    public boolean hasNoDependencies() {
        return this.dependencies.isEmpty();
    }
}
