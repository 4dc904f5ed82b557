package app.curve;

/**
 * Told by a BezierEditView about its curves.
 */
public interface BezierCallback {
}
