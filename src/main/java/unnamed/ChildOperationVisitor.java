/*
 * Walks the children of a tree and, for each child key, narrows the node, the write tree reference
 * and the operation to that child before handing them to the sync tree. The lists it gets back are
 * appended to the caller's results list. That list is shared across every visited entry and holds
 * the combined output once the walk finishes.
 */
package unnamed;

import com.google.firebase.database.collection.LLRBNode;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.WriteTreeRef;
import com.google.firebase.database.core.operation.Operation;
import com.google.firebase.database.core.utilities.ImmutableTree;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitor that applies an operation to each child subtree and collects the results.
 *
 * @see Operation
 */
public final class ChildOperationVisitor extends LLRBNode.NodeVisitor {

    public final SyncTree syncTree;
    public final Node node;
    public final WriteTreeRef writeRef;
    public final Operation operation;
    public final List results;

    public ChildOperationVisitor(
            SyncTree syncTree,
            Node node,
            WriteTreeRef writeRef,
            Operation operation,
            ArrayList results) {
        super();
        this.syncTree = syncTree;
        this.node = node;
        this.writeRef = writeRef;
        this.operation = operation;
        this.results = results;
    }

    @Override
    public final void visitEntry(Object key, Object tree) {
        ChildKey childKey = (ChildKey) key;
        ImmutableTree childTree = (ImmutableTree) tree;
        // The node may be null, in which case the child node stays null instead of being looked
        // up.
        Node childNode = null;
        if (node != null) {
            childNode = node.getImmediateChild(childKey);
        }
        WriteTreeRef childWriteTreeRef = writeRef.child(childKey);
        Operation childOperation = operation.operationForChild(childKey);
        // When operationForChild gives null, the entry is skipped and adds no results.
        if (childOperation != null) {
            ArrayList childResults =
                    syncTree.c(childOperation, childTree, childNode, childWriteTreeRef);
            results.addAll(childResults);
        }
    }
}
