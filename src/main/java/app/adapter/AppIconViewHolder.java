/*
 * Uses the binding's root as the item view and keeps the binding, so the adapter can reach the
 * cell's views when binding a position without looking them up again.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AppCountBinding;

/**
 * Holder of one app-icon cell (layout_app_icon) on the AOD screen.
 */
public final class AppIconViewHolder extends RecyclerView.ViewHolder {
    public final AppCountBinding binding;

    /**
     * The binding root must be a LinearLayout, or this cast throws.
     */
    public AppIconViewHolder(AppCountBinding appCountBinding) {
        super((LinearLayout) appCountBinding.root);
        this.binding = appCountBinding;
    }
}
