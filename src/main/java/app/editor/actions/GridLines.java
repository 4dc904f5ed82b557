/*
 * An ArrayList of one direction's guide lines that also records its owner view and direction.
 */
package app.editor.actions;

import java.util.ArrayList;

/**
 * The guide lines of one direction of a ControlsView.
 */
public final class GridLines extends ArrayList<GridLine> {
    public final ControlsView owner;
    public final boolean horizontal;

    public GridLines(ControlsView owner, boolean horizontal) {
        this.owner = owner;
        this.horizontal = horizontal;
    }

    public GridLine first() {
        // Returns null instead of throwing when the list is empty.
        return isEmpty() ? null : get(0);
    }
}
