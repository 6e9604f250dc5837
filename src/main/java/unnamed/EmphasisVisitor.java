/*
 * Renders an Emphasis node. The output length is recorded before the children are visited, so the
 * optional span covers exactly the text they add from that position.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Emphasis;
import org.commonmark.node.Node;

public final class EmphasisVisitor implements MarkwonVisitor.NodeVisitor {
    @Override
    public final void visit(@NonNull MarkwonVisitor visitor, @NonNull Node node) {
        Emphasis emphasis = (Emphasis) node;
        int length = visitor.length();
        visitor.visitChildren(emphasis);
        visitor.setSpansForNodeOptional(emphasis, length);
    }
}
