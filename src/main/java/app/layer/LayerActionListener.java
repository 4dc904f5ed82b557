package app.layer;

/**
 * The layers panel, told of row actions.
 */
public interface LayerActionListener {
}
