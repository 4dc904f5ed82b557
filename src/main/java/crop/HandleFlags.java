/*
 * Eight mutable booleans that are all false on construction, so every handle starts disabled until
 * a caller sets it.
 */
package crop;

/**
 * Which drag handles of an ImageCropPreview are enabled: the four corners and the four edge
 * middles.
 */
public final class HandleFlags {
    public boolean topLeft;
    public boolean topRight;
    public boolean bottomRight;
    public boolean bottomLeft;
    public boolean top;
    public boolean right;
    public boolean bottom;
    public boolean left;
}
