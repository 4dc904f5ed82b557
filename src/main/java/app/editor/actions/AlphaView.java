package app.editor.actions;

/**
 * Dialog that edits a colour's alpha.
 */
public class AlphaView {
}
