/*
 * Maps each digital AOD theme to the layout of its list preview, one constant per theme. A theme's
 * position in the declaration is its number minus one, so THEME_9A is theme 10 and THEME_9C is
 * theme 12.
 */
package digitalclock.wallplive.dispaod.Models;

import digitalclock.wallplive.dispaod.R;

/** Preview row of each digital AOD theme (themes 1 to 12), in theme order. */
public enum Viewmodel_digital {
    /**
     * Order is significant: inserting or moving a constant renumbers every theme after it.
     */
    THEME_1(R.layout.temp_adapterlayout1),
    THEME_2(R.layout.temp_adapterlayout2),
    THEME_3(R.layout.temp_adapterlayout3),
    THEME_4(R.layout.temp_adapterlayout4),
    THEME_5(R.layout.temp_adapterlayout5),
    THEME_6(R.layout.temp_adapterlayout6),
    THEME_7(R.layout.temp_adapterlayout7),
    THEME_8(R.layout.temp_adapterlayout8),
    THEME_9(R.layout.temp_adapterlayout9),
    THEME_9A(R.layout.temp_adapterlayout9a),
    THEME_9B(R.layout.temp_adapterlayout9b),
    THEME_9C(R.layout.temp_adapterlayout9c);

    private final int layoutResId;

    Viewmodel_digital(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
