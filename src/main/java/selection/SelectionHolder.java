/*
 * Immutable link from a checkable item to its host panel, fixed at construction.
 */
package selection;

/**
 * Holds the panel that a checkable item belongs to.
 */
public final class SelectionHolder {
    public final SelectionHost host;

    public SelectionHolder(SelectionHost host) {
        this.host = host;
    }
}
