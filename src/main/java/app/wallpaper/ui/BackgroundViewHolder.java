/*
 * Holds a thumbnail row binding for a RecyclerView, using the binding's root view as the item
 * view.
 */
package app.wallpaper.ui;

import items.ThumbnailItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailItemBinding binding;

    public BackgroundViewHolder(ThumbnailItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
