package editor;

/**
 * The layers panel that mirrors the canvas children.
 */
public interface LayerContainer {
}
