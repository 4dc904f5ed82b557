/*
 * Row for one preset, with public label, icon and action button fields plus optional delete and
 * share buttons found by id. Each setter makes its view visible, and the action setters wrap the
 * caller's Runnable in a RunnableClickListener.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.R;

public final class PresetItemView extends LinearLayout {

    public PresetItemView(Context context) {
        super(context);
    }
    /**
     * These fields are assigned by the code that builds the row; setLabel fails if labelView is
     * still null.
     */
    public TextView labelView;
    public ImageView icon;
    public ImageButton actionButton;

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setDeleteAction(Runnable runnable) {
        // The row must already contain a child with this id, because findViewById returns null
        // otherwise.
        View view = findViewById(R.id.preset_delete);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new RunnableClickListener(runnable, 0));
    }

    public void setLabel(String text) {
        TextView labelView = this.labelView;
        labelView.setVisibility(View.VISIBLE);
        labelView.setText(text);
    }

    public void setShareAction(Runnable runnable) {
        View view = findViewById(R.id.preset_share);
        view.setVisibility(VISIBLE);
        view.setOnClickListener(new RunnableClickListener(runnable, 1));
    }
}
