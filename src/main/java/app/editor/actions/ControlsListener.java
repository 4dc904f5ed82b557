/*
 * Lets the host of a ControlsView react when the guide grid is shown or hidden; the default does
 * nothing.
 */
package app.editor.actions;

/**
 * Host of a ControlsView, told when the guide grid is shown or hidden.
 */
public interface ControlsListener {
    default void onGridToggled(boolean shown) {
    }
}
