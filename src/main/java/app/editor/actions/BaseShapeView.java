package app.editor.actions;

/**
 * Base of the movable layers of the editor canvas (texts and shapes) and of their player copies.
 */
public abstract class BaseShapeView extends android.widget.FrameLayout {
}
