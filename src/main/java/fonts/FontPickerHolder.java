/*
 * Holds one FontPickerView under two field names; both always refer to the list given at
 * construction.
 */
package fonts;

/**
 * The font list that a font import refreshes once the fonts are in place (read as view when files
 * were copied, as picker when a user font folder was added).
 */
public final class FontPickerHolder {
    public final FontPickerView view;
    public final FontPickerView picker;

    public FontPickerHolder(FontPickerView view) {
        this.view = view;
        this.picker = view;
    }
}
