/*
 * Gets the emoji's asset path together with its list position.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told which emoji was picked. */
public interface BgEmojiPositionListener {
    void onEmojiClick(String assetPath, int position);
}
