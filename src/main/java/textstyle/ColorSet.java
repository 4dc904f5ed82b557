package textstyle;

/**
 * Colours of a text by character range.
 */
public class ColorSet {
}
