package app.widgets;

import android.animation.ArgbEvaluator;
import android.view.View;

import app.editor.actions.BackgroundGradient;

import myviews.wallaodd.editor.controls.widgets.gradientTool_controls;

/**
 * One listener class serves several controls, told apart by the action code fixed at construction.
 * Action 0 returns without doing anything. 1 adds a colour stop, 2 removes the selected one, 3
 * and 4 select the stop to the left or right, any other action mirrors the gradient.
 */
public final class GradientControlClickListener implements View.OnClickListener {
    public final int action;
    public final gradientTool_controls controls;

    /**
     * The action code chooses which switch branch onClick runs.
     */
    public GradientControlClickListener(gradientTool_controls gradienttool_controls, int i) {
        this.action = i;
        this.controls = gradienttool_controls;
    }

    public final void onClick(View view) {
        int i = this.action;
        gradientTool_controls controls = this.controls;
        BackgroundGradient gradient = controls.gradient;
        if (i == 0 || gradient == null) {
            return;
        }
        int[] colors = gradient.colors;
        float[] positions = gradient.positions;
        int count = colors.length;
        switch (i) {
            case 1: {
                // Add a stop in the middle of the widest gap, coloured half way between its
                // neighbours.
                int gap = 0;
                for (int k = 1; k < count - 1; k++) {
                    if (positions[k + 1] - positions[k] > positions[gap + 1] - positions[gap]) {
                        gap = k;
                    }
                }
                int[] newColors = new int[count + 1];
                float[] newPositions = new float[count + 1];
                for (int k = 0, n = 0; k < count; k++) {
                    newColors[n] = colors[k];
                    newPositions[n++] = positions[k];
                    if (k == gap) {
                        newColors[n] = (int) new ArgbEvaluator().evaluate(0.5f, colors[k], colors[k + 1]);
                        newPositions[n++] = (positions[k] + positions[k + 1]) / 2.0f;
                    }
                }
                gradient.setColors(newColors, newPositions);
                controls.selectedStop = gap + 1;
                break;
            }
            case 2: {
                // Remove the selected stop; a gradient keeps at least two.
                if (count <= 2) {
                    return;
                }
                int remove = Math.max(0, Math.min(count - 1, controls.selectedStop));
                int[] newColors = new int[count - 1];
                float[] newPositions = new float[count - 1];
                for (int k = 0, n = 0; k < count; k++) {
                    if (k != remove) {
                        newColors[n] = colors[k];
                        newPositions[n++] = positions[k];
                    }
                }
                gradient.setColors(newColors, newPositions);
                controls.selectedStop = Math.min(remove, count - 2);
                break;
            }
            case 3:
                controls.selectedStop = Math.max(0, controls.selectedStop - 1);
                break;
            case 4:
                controls.selectedStop = Math.min(count - 1, controls.selectedStop + 1);
                break;
            default: {
                // Mirror the stops: colours reversed, positions mirrored.
                int[] newColors = new int[count];
                float[] newPositions = new float[count];
                for (int k = 0; k < count; k++) {
                    newColors[k] = colors[count - 1 - k];
                    newPositions[k] = 1.0f - positions[count - 1 - k];
                }
                gradient.setColors(newColors, newPositions);
                controls.selectedStop = count - 1 - controls.selectedStop;
                break;
            }
        }
        if (controls.changeListener != null) {
            controls.changeListener.run();
        }
    }
}
