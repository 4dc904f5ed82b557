package app.editor.actions;

/**
 * Told when a text layer is resized by touch.
 */
public interface TextSizeListener {
}
