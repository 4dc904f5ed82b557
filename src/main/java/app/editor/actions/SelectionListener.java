package app.editor.actions;

/**
 * The editor screen, told by the canvas when its selection changes (through selectText and
 * selectShape it switches the tool tab to match).
 */
public interface SelectionListener {
}
