package app.editor.actions;

/**
 * Editor constants.
 */
public class AppConstants {
}
