package app.wallpaper.ui;

import items.ThumbnailItemBinding;

import v2.f1_2;

/**
 * Wraps a background cell's binding and passes its root view to the superclass.
 */
public final class BackgroundViewHolder extends f1_2 {
    public final ThumbnailItemBinding binding;

    public BackgroundViewHolder(ThumbnailItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
