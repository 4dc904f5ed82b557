/*
 * Gets the font's asset path together with its list position.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told which font was picked. */
public interface TextFontPositionListener {
    void onFontStyleClick(String fontAssetPath, int position);
}
