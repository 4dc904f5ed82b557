/*
 * Single callback that receives the clicked View itself.
 */
package components;

import android.view.View;

/**
 * Receives the clicks of the editor's top-bar buttons (grid, layers, save, undo, back).
 */
public interface ActionButtonListener {
    void actionButtonClicked(View view);
}
