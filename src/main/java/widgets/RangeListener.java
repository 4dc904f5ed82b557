/*
 * Callback that receives a min–max pair together with a BackgroundGradient control.
 */
package widgets;

import app.editor.actions.BackgroundGradient;

public interface RangeListener {
    public void onRangeChanged(int min, int max, BackgroundGradient bgControlView);
}
