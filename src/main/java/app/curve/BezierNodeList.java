/*
 * Keeps the two ends of a doubly linked chain of BezierNode. The nodes carry the links themselves,
 * so the list holds no array and no size.
 */
package app.curve;

/**
 * The node chain of a BezierEditor. Nodes are linked both ways; walking from first along the
 * previous links visits them in the order the path is built, and last is the newest node.
 */
public final class BezierNodeList {
    public final BezierEditor owner;
    public BezierNode first;
    public BezierNode last;

    public BezierNodeList(BezierEditor owner) {
        this.owner = owner;
    }

    public boolean isEmpty() {
        // An empty list has no first node, and last is also null until the first add.
        return first == null;
    }

    /** Appends a node after the last one. */
    public void add(BezierNode node) {
        // The first node becomes both ends. Each later node hangs off last's previous link and
        // points back to it through next.
        if (first == null) {
            first = node;
        } else {
            last.previous = node;
            node.next = last;
        }
        last = node;
    }

    /** The number of nodes from the given one along the previous links. */
    public static int count(BezierNode node) {
        int n = 0;
        // After adding a, b and c, first is a and last is c, so count(a) is 3, count(b) is 2 and
        // count(null) is 0.
        for (BezierNode current = node; current != null; current = current.previous) {
            n++;
        }
        return n;
    }
}
