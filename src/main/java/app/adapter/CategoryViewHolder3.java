package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.callbacks.SubCategoryItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the sub-category binding so its views can be reached after the holder is created.
 */
public final class CategoryViewHolder3 extends RecyclerView.ViewHolder {
    public final SubCategoryItemBinding binding;

    public CategoryViewHolder3(SubCategoryItemBinding subCategoryItemBinding) {
        super((ConstraintLayout) subCategoryItemBinding.root);
        this.binding = subCategoryItemBinding;
    }
}
