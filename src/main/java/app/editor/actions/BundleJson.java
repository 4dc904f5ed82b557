package app.editor.actions;

/**
 * Converts a project Bundle to JSON and back (data.qc files).
 */
public class BundleJson {
}
