/*
 * Gets a gravity value for the clock plus the cell's position.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told which clock position cell was picked. */
public interface TexLayoutGravityPositionListener {
    void onPositionGravityClick(int gravity, int position);
}
