package fonts;

/**
 * A font: an asset, a file or a system family.
 */
public class FontInfo {
}
