package app.editor.actions;

/**
 * The canvas host of a layer or a bezier editor.
 */
public interface EditorHost {
}
