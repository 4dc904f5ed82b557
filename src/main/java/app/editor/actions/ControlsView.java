package app.editor.actions;

/**
 * Guide lines over the canvas, with snapping of the dragged object.
 */
public class ControlsView extends android.view.View {
}
