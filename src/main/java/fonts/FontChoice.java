package fonts;

/**
 * The fonts of a text by character range.
 */
public class FontChoice {
}
