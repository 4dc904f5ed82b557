/*
 * Gathers editor-wide values as compile-time constants. Java callers copy these values in when
 * compiled, so a change here needs them rebuilt.
 */
package app.editor.actions;

import android.graphics.Color;

/**
 * Editor constants.
 */
public final class AppConstants {
    /** Project format version written by the editor. */
    public static final int version = 1;
    /** Tint of the option panels' icons. */
    public static final int iconTint = Color.WHITE;
    /** Colour filter of the slider step buttons. */
    public static final int FILTER_COLOR = Color.WHITE;
    /** Range of the text size slider, in pixels. */
    public static final int minTextSize = 5;
    public static final int maxTextSize = 300;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private AppConstants() {
    }
}
