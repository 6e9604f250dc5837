/*
 * Callable that builds the complete node for a database query from a sync tree. It walks the tree
 * from the root along the query path, collecting the first complete server cache it finds and
 * whether any complete view exists. It then finds the sync point at the path, or creates and
 * stores one there, and asks it for a view built from that cache and the pending child writes.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.SyncPoint;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.utilities.ImmutableTree;
import com.google.firebase.database.core.view.CacheNode;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.core.view.View;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.concurrent.Callable;

public final class ViewCompleteNodeCallable implements Callable {

    public final SyncTree syncTree;
    public final QuerySpec querySpec;

    public ViewCompleteNodeCallable(SyncTree syncTree, QuerySpec querySpec) {
        this.syncTree = syncTree;
        this.querySpec = querySpec;
    }

    @Override
    public final Object call() {
        SyncTree syncTree = this.syncTree;
        syncTree.getClass();
        QuerySpec query = querySpec;
        Path path = query.getPath();
        ImmutableTree tree = syncTree.a;
        Node serverCache = null;
        Path relativePath = path;
        boolean hasCompleteView = false;

        // Walk down the tree along the path, keeping the first complete server cache found.
        while (!tree.isEmpty()) {
            SyncPoint syncPoint = (SyncPoint) tree.getValue();
            if (syncPoint != null) {
                // The cache found nearest the root is kept, and deeper sync points are asked only
                // while none has been found yet.
                if (serverCache == null) {
                    serverCache = syncPoint.getCompleteServerCache(relativePath);
                }
                // The hasCompleteView result is collected but is not used later in call.
                hasCompleteView = hasCompleteView || syncPoint.hasCompleteView();
            }
            tree = tree.getChild(relativePath.isEmpty() ? ChildKey.fromString("") : relativePath.getFront());
            relativePath = relativePath.popFront();
        }

        SyncPoint syncPoint = syncTree.a.get(path);
        // When no sync point exists at the path, a new one is stored in the tree; a later call for
        // the same path then finds this sync point instead of making a new one.
        if (syncPoint == null) {
            syncPoint = new SyncPoint(syncTree.g);
            syncTree.a = syncTree.a.set(path, syncPoint);
        } else if (serverCache == null) {
            // An existing sync point is asked for its own cache only when no ancestor supplied
            // one.
            serverCache = syncPoint.getCompleteServerCache(Path.getEmptyPath());
        }

        // With no cache found, an empty node is used, and the flag passed to CacheNode is false,
        // so the view treats the data as incomplete.
        IndexedNode indexedNode = IndexedNode.from(serverCache != null ? serverCache : EmptyNode.Empty(), query.getIndex());
        CacheNode cacheNode = new CacheNode(indexedNode, serverCache != null, false);
        // Child writes at the path are passed in so the view reflects local writes that the server
        // has not yet confirmed.
        View view = syncPoint.getView(query, syncTree.b.childWrites(path), cacheNode);
        return view.getCompleteNode();
    }
}
