/*
 * Maps each digital AOD theme to the full-size layout that AODService inflates, looked up as
 * values()[theme - 1]. Theme 1 gives THEME_1 and theme 10 gives THEME_9A.
 */
package digitalclock.wallplive.dispaod.Models;

import digitalclock.wallplive.dispaod.R;

/** Full-size face of each digital AOD theme (themes 1 to 12), in theme order. */
public enum Viewmodel_main_digital {
    /**
     * A stored theme outside 1 to 12 has no entry here, and the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    THEME_1(R.layout.templayout1),
    THEME_2(R.layout.templayout2),
    THEME_3(R.layout.templayout3),
    THEME_4(R.layout.templayout4),
    THEME_5(R.layout.templayout5),
    THEME_6(R.layout.templayout6),
    THEME_7(R.layout.templayout7),
    THEME_8(R.layout.templayout8),
    THEME_9(R.layout.templayout9),
    THEME_9A(R.layout.templayout9a),
    THEME_9B(R.layout.templayout9b),
    THEME_9C(R.layout.templayout9c);

    private final int layoutResId;

    Viewmodel_main_digital(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
