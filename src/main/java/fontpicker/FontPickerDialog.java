package fontpicker;

/**
 * The font picker dialog.
 */
public class FontPickerDialog extends androidx.fragment.app.DialogFragment {
}
