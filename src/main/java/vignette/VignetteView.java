package vignette;

/**
 * Vignette effect over the canvas.
 */
public class VignetteView extends android.view.View {
}
