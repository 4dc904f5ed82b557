package app.editor.actions;

/**
 * A touch in both raw and view-local coordinates, handed to the layers of the canvas.
 */
public class TouchEvent {
}
