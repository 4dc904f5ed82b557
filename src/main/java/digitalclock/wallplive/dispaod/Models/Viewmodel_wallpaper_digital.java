/*
 * Maps each digital wallpaper theme to the layout of its list preview. It runs parallel to
 * Viewmodel_main_wallpaper_digital: the same ordinal names the same theme in both.
 */
package digitalclock.wallplive.dispaod.Models;

import digitalclock.wallplive.dispaod.R;

/** Preview row of each digital wallpaper theme (themes 1 to 11), in theme order. */
public enum Viewmodel_wallpaper_digital {
    /**
     * Theme n is the constant at ordinal n - 1, so THEME_9A is theme 10 and THEME_9B is theme 11;
     * inserting an entry shifts all later themes.
     */
    THEME_1(R.layout.wall_temp_adapterlayout1),
    THEME_2(R.layout.wall_temp_adapterlayout2),
    THEME_3(R.layout.wall_temp_adapterlayout3),
    THEME_4(R.layout.wall_temp_adapterlayout4),
    THEME_5(R.layout.wall_temp_adapterlayout5),
    THEME_6(R.layout.wall_temp_adapterlayout6),
    THEME_7(R.layout.wall_temp_adapterlayout7),
    THEME_8(R.layout.wall_temp_adapterlayout8),
    THEME_9(R.layout.wall_temp_adapterlayout9),
    THEME_9A(R.layout.wall_temp_adapterlayout9a),
    THEME_9B(R.layout.wall_temp_adapterlayout9b);

    private final int layoutResId;

    Viewmodel_wallpaper_digital(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
