/*
 * Gets the picked text colour value with its list position.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told which text colour was picked. */
public interface TexColourPositionListener {
    void onTextColorClick(int colour, int position);
}
