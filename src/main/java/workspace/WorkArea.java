package workspace;

/**
 * Geometry of the editor canvas.
 */
public class WorkArea {
}
