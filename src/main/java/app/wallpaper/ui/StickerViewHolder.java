/*
 * Wraps a thumbnail row binding as a RecyclerView holder; TemplateAdapter creates it for its
 * non-background view type.
 */
package app.wallpaper.ui;

import items.ThumbnailItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailItemBinding binding;

    public StickerViewHolder(ThumbnailItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
