/*
 * Immutable holder pairing a panel item with the value it stands for.
 */
package selection;

/**
 * An item of a selection panel, with the value it stands for.
 */
public final class SelectableItem {
    public final Object value;

    public SelectableItem(Object value) {
        this.value = value;
    }
}
