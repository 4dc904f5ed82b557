package fonts;

/**
 * A row of the font list.
 */
public class FontItem {
}
