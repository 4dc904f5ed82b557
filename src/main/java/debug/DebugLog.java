/*
 * A single static slot with no locking; each write replaces the previous path.
 */
package debug;

/**
 * Debug record of the player: the last background image file a FilterImageView decoded.
 */
public final class DebugLog {
    public static String lastImagePath;
}
