package cydetec.waeditor.wamaker.effects;

/**
 * Noise effect over the background.
 */
public class noise_bg extends android.view.View {
}
