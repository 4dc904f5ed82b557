/*
 * Maps each emoji AOD theme to the layout of its list preview. Theme numbers start at 71, so a
 * theme's position is its number minus 71: THEME_1 is 71 and THEME_9A is 80.
 */
package digitalclock.wallplive.dispaod.Models;

import digitalclock.wallplive.dispaod.R;

/** Preview row of each emoji AOD theme (themes 71 to 80), in theme order. */
public enum Viewmodel_emoji {
    /**
     * Declaration order carries the numbering, so reordering changes which layout a stored theme
     * number picks.
     */
    THEME_1(R.layout.temp_emojiadapterlayout1),
    THEME_2(R.layout.temp_emojiadapterlayout2),
    THEME_3(R.layout.temp_emojiadapterlayout3),
    THEME_4(R.layout.temp_emojiadapterlayout4),
    THEME_5(R.layout.temp_emojiadapterlayout5),
    THEME_6(R.layout.temp_emojiadapterlayout6),
    THEME_7(R.layout.temp_emojiadapterlayout7),
    THEME_8(R.layout.temp_emojiadapterlayout8),
    THEME_9(R.layout.temp_emojiadapterlayout9),
    THEME_9A(R.layout.temp_emojiadapterlayout9a);

    private final int layoutResId;

    Viewmodel_emoji(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
