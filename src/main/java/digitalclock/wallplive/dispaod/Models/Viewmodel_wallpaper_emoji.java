/*
 * Maps each emoji wallpaper theme to the layout of its list preview. Its ordinals line up with
 * Viewmodel_main_wallpaper_emoji, so one index selects both the preview and the full face of a
 * theme.
 */
package digitalclock.wallplive.dispaod.Models;

import digitalclock.wallplive.dispaod.R;

/** Preview row of each emoji wallpaper theme (themes 71 to 80), in theme order. */
public enum Viewmodel_wallpaper_emoji {
    /**
     * Theme t is the constant at ordinal t - 71: theme 71 is THEME_1, theme 79 is THEME_9 and
     * theme 80 is THEME_9A.
     */
    THEME_1(R.layout.wall_temp_emojiadapterlayout1),
    THEME_2(R.layout.wall_temp_emojiadapterlayout2),
    THEME_3(R.layout.wall_temp_emojiadapterlayout3),
    THEME_4(R.layout.wall_temp_emojiadapterlayout4),
    THEME_5(R.layout.wall_temp_emojiadapterlayout5),
    THEME_6(R.layout.wall_temp_emojiadapterlayout6),
    THEME_7(R.layout.wall_temp_emojiadapterlayout7),
    THEME_8(R.layout.wall_temp_emojiadapterlayout8),
    THEME_9(R.layout.wall_temp_emojiadapterlayout9),
    THEME_9A(R.layout.wall_temp_emojiadapterlayout9a);

    private final int layoutResId;

    Viewmodel_wallpaper_emoji(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
