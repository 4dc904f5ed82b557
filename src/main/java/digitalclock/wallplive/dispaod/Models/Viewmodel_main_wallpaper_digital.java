/*
 * Maps each digital wallpaper theme to its full-size layout resource. Declaration order is theme
 * order, so theme n sits at ordinal n - 1, and THEME_9B, the eleventh entry, is theme 11.
 */
package digitalclock.wallplive.dispaod.Models;

import digitalclock.wallplive.dispaod.R;

/** Full-size face of each digital wallpaper theme (themes 1 to 11), in theme order. */
public enum Viewmodel_main_wallpaper_digital {
    /**
     * This set ends at THEME_9B, one entry shorter than the digital AOD sets, which also have
     * THEME_9C.
     */
    THEME_1(R.layout.wall_templayout1),
    THEME_2(R.layout.wall_templayout2),
    THEME_3(R.layout.wall_templayout3),
    THEME_4(R.layout.wall_templayout4),
    THEME_5(R.layout.wall_templayout5),
    THEME_6(R.layout.wall_templayout6),
    THEME_7(R.layout.wall_templayout7),
    THEME_8(R.layout.wall_templayout8),
    THEME_9(R.layout.wall_templayout9),
    THEME_9A(R.layout.wall_templayout9a),
    THEME_9B(R.layout.wall_templayout9b);

    private final int layoutResId;

    Viewmodel_main_wallpaper_digital(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
