package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AppCountBinding;

public final class ProgressViewHolder2 extends RecyclerView.ViewHolder {
    public final AppCountBinding binding;

    /**
     * The binding root must be a LinearLayout, or this cast throws.
     */
    public ProgressViewHolder2(AppCountBinding appCountBinding) {
        super((LinearLayout) appCountBinding.root);
        this.binding = appCountBinding;
    }
}
