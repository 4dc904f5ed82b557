/*
 * Gets the picked colour value together with its list position.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told which background colour was picked. */
public interface BgColourPositionListener {
    void onBgColorClick(int colour, int position);
}
