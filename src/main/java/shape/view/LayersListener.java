package shape.view;

/**
 * Layer-list listener of a player shape layer (ShapeEditView); nothing is delivered.
 */
public interface LayersListener {
}
