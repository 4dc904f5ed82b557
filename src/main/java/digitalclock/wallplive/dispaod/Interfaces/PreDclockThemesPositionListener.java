/*
 * Gets only the tapped row's position, not the theme itself.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told which digital theme row was tapped. */
public interface PreDclockThemesPositionListener {
    void onPreDclockThemeClick(int position);
}
