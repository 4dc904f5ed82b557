package textoverlay;

/**
 * Text renderer of a text layer.
 */
public class StyledTextView extends androidx.appcompat.widget.AppCompatTextView {
}
