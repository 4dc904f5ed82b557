/*
 * Gets the image's asset path together with its list position.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told which background image was picked. */
public interface BgImagePositionListener {
    void onBgClick(String assetPath, int position);
}
