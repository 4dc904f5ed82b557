/*
 * Holds the grid-cell binding, whose root becomes the item view, so WatchFaceAdapter can load the
 * thumbnail and attach the click handler.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import v3.GridItemBinding;

public final class WatchFaceViewHolder2 extends RecyclerView.ViewHolder {

    public final GridItemBinding binding;

    public WatchFaceViewHolder2(GridItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
