/*
 * Pairs a loaded typeface with the path it came from; both are fixed at construction. The path may
 * be kept even when the typeface is only the default fallback.
 */
package fonts;

import android.graphics.Typeface;

/**
 * A font: its typeface and the path it was loaded from (an asset path such as
 * "fonts/serif/Lora.ttf", or a file path for user fonts). The path is what projects store.
 */
public final class FontChoice {
    public final Typeface typeface;
    public final String path;

    public FontChoice(Typeface typeface, String path) {
        this.typeface = typeface;
        this.path = path;
    }
}
