/*
 * Gets only the tapped row's position, not the emoji theme.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told which emoji theme row was tapped. */
public interface PreemojiclockThemesPositionListener {
    void onPreemojiclockThemeClick(int position);
}
