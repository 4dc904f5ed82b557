package app.editor.actions;

/**
 * The attribute arrays of the editor's custom views (R.styleable stand-in).
 */
public class AttrStyleables {
}
