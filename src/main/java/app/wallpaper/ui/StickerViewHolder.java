package app.wallpaper.ui;

import items.ThumbnailItemBinding;

import v2.f1_2;

/**
 * Holds a sticker cell's binding. TemplateAdapter casts to this type when viewType is not 0.
 */
public final class StickerViewHolder extends f1_2 {
    public final ThumbnailItemBinding binding;

    public StickerViewHolder(ThumbnailItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
