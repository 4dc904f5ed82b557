package shape.view;

/**
 * Receives touches of a player shape layer (ShapeEditView); the player layers are not touchable,
 * so nothing is delivered.
 */
public interface TouchListener {
}
