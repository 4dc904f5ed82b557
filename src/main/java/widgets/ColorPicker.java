package widgets;

/**
 * Colour and gradient picker of the option panels.
 */
public class ColorPicker extends android.widget.LinearLayout {
}
