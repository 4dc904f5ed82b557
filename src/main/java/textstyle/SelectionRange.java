package textstyle;

/**
 * A character range with a colour or gradient.
 */
public class SelectionRange {
}
