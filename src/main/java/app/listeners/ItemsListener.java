package app.listeners;

/**
 * Marker for a holder of a list that a dialog works on (the category row of a tapped template).
 */
public interface ItemsListener {
}
