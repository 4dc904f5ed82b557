package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.callbacks.SubCategoryItemBinding;

/**
 * Holder of one template tile (sub_category_item_list) in a home category row.
 */
public final class MultiViewHolder extends RecyclerView.ViewHolder {
    public final SubCategoryItemBinding binding;

    public MultiViewHolder(SubCategoryItemBinding subCategoryItemBinding) {
        super((ConstraintLayout) subCategoryItemBinding.root);
        this.binding = subCategoryItemBinding;
    }
}
