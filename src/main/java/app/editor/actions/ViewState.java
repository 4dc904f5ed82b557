/*
 * Plain holder pairing a view with a timestamp and an offset.
 */
package app.editor.actions;

import android.view.View;

public final class ViewState {
    public View anchorView;
    public long timestamp;
    public int offset;
}
