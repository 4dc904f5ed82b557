/*
 * Attachment check that always throws, with NullPointerException first when node is null.
 */
package app.preferences;

public abstract class LayoutNodes {
    public static final void checkAttached(NodeBase node) {
        node.getClass();
        throw new IllegalStateException("LayoutNode should be attached to an owner");
    }
}
