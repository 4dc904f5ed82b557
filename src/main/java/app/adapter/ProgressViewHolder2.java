package app.adapter;

import android.widget.LinearLayout;

import appcount.AppCountBinding;

import v2.f1_2;

public final class ProgressViewHolder2 extends f1_2 {
    public final AppCountBinding binding;

    /**
     * The binding root must be a LinearLayout, or this cast throws.
     */
    public ProgressViewHolder2(AppCountBinding appCountBinding) {
        super((LinearLayout) appCountBinding.root);
        this.binding = appCountBinding;
    }
}
