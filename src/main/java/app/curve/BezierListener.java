package app.curve;

import app.editor.actions.EditorHost;

/**
 * The view that holds bezier editors and redraws when one of them changes.
 */
public interface BezierListener extends EditorHost {
}
