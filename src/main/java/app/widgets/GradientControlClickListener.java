package app.widgets;

import android.view.View;

import myviews.wallaodd.editor.controls.widgets.gradientTool_controls;

/**
 * One listener class serves several controls, told apart by the action code fixed at construction.
 * Action 0 returns without doing anything.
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
        // Every action other than 0 has no working handler and fails with a NullPointerException.
        switch (i) {
            case 0:
                return;
            case 1:
                throw null;
            case 2:
                throw null;
            case 3:
                throw null;
            case 4:
                throw null;
            default:
                throw null;
        }
    }
}
