/*
 * Maps each emoji wallpaper theme to its full-size layout resource. Themes are numbered from 71,
 * so theme t sits at ordinal t - 71, running from THEME_1 for 71 to THEME_9A for 80.
 */
package digitalclock.wallplive.dispaod.Models;

import digitalclock.wallplive.dispaod.R;

/** Full-size face of each emoji wallpaper theme (themes 71 to 80), in theme order. */
public enum Viewmodel_main_wallpaper_emoji {
    /**
     * Ten constants cover exactly the theme numbers 71 to 80, so the order here fixes which layout
     * each number gets.
     */
    THEME_1(R.layout.wall_tempemojilayout1),
    THEME_2(R.layout.wall_tempemojilayout2),
    THEME_3(R.layout.wall_tempemojilayout3),
    THEME_4(R.layout.wall_tempemojilayout4),
    THEME_5(R.layout.wall_tempemojilayout5),
    THEME_6(R.layout.wall_tempemojilayout6),
    THEME_7(R.layout.wall_tempemojilayout7),
    THEME_8(R.layout.wall_tempemojilayout8),
    THEME_9(R.layout.wall_tempemojilayout9),
    THEME_9A(R.layout.wall_tempemojilayout9a);

    private final int layoutResId;

    Viewmodel_main_wallpaper_emoji(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
