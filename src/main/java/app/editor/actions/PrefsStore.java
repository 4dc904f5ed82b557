package app.editor.actions;

/**
 * The editor's preferences.
 */
public class PrefsStore {
}
