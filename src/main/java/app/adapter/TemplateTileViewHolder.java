/*
 * Uses the binding's root as the tile's item view. That root must be a ConstraintLayout, or
 * construction throws ClassCastException.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.callbacks.SubCategoryItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one template tile (sub_category_item_list) in a home category row. It keeps the
 * binding so its views can be reached after the holder is created.
 */
public final class TemplateTileViewHolder extends RecyclerView.ViewHolder {
    public final SubCategoryItemBinding binding;

    /**
     * Runs once per created tile; when RecyclerView binds the same holder to another position,
     * these views are reused.
     */
    public TemplateTileViewHolder(SubCategoryItemBinding subCategoryItemBinding) {
        super((ConstraintLayout) subCategoryItemBinding.root);
        this.binding = subCategoryItemBinding;
    }
}
