package fonts;

/**
 * A span that draws text in a typeface.
 */
public class TypefaceSpan {
}
