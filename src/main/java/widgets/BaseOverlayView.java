/*
 * Abstract base for custom views that exposes a shared border padding constant, which the static
 * initializer fixes at zero.
 */
package widgets;

import android.content.Context;
import android.view.View;

import app.editor.actions.FileUtils;

public abstract class BaseOverlayView extends View {
    public static final int borderPadding;

    static {
        borderPadding = 0;
        // result is discarded
        FileUtils.dpToPx(7);
    }

    public BaseOverlayView(Context context) {
        super(context);
    }
}
