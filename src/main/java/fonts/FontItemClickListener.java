package fonts;

/**
 * Told when a font is picked.
 */
public interface FontItemClickListener {
}
