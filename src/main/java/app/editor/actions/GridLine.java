/*
 * A guide line stored as a fraction of its ControlsView's size, so its pixel position follows
 * resizes of the view.
 */
package app.editor.actions;

/**
 * One guide line of a ControlsView at a fraction (0 to 1) of the area's height (horizontal
 * lines) or width (vertical lines).
 */
public final class GridLine {
    public final ControlsView owner;
    public float fraction;
    public final boolean horizontal;

    public GridLine(ControlsView owner, float fraction, boolean horizontal) {
        this.owner = owner;
        this.fraction = fraction;
        this.horizontal = horizontal;
    }

    /** The line's position in pixels. */
    public float position() {
        // Worked out on every call from the view's current size. Example: fraction 0.5 on a view
        // 800 pixels high gives 400 for a horizontal line. It is 0 before layout.
        return horizontal ? fraction * owner.getHeight() : fraction * owner.getWidth();
    }
}
