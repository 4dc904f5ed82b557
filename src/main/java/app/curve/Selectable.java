package app.curve;

/**
 * A row of the layers panel, told when its shape layer changes.
 */
public interface Selectable {
}
