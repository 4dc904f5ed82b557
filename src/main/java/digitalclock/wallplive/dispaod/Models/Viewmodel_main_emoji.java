/*
 * Maps each emoji AOD theme to the full-size layout that AODService inflates, looked up as
 * values()[theme - 71]. Theme 74 gives THEME_4 and theme 80 gives THEME_9A.
 */
package digitalclock.wallplive.dispaod.Models;

import digitalclock.wallplive.dispaod.R;

/** Full-size face of each emoji AOD theme (themes 71 to 80), in theme order. */
public enum Viewmodel_main_emoji {
    /**
     * The order must match the theme numbers, since index = theme - 71; a theme past 80 throws
     * ArrayIndexOutOfBoundsException.
     */
    THEME_1(R.layout.tempemojilayout1),
    THEME_2(R.layout.tempemojilayout2),
    THEME_3(R.layout.tempemojilayout3),
    THEME_4(R.layout.tempemojilayout4),
    THEME_5(R.layout.tempemojilayout5),
    THEME_6(R.layout.tempemojilayout6),
    THEME_7(R.layout.tempemojilayout7),
    THEME_8(R.layout.tempemojilayout8),
    THEME_9(R.layout.tempemojilayout9),
    THEME_9A(R.layout.tempemojilayout9a);

    private final int layoutResId;

    Viewmodel_main_emoji(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
