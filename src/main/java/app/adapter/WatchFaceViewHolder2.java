package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import v2.ItemHolder;
import v3.GridItemBinding;

/**
 * Keeps the binding so onBindViewHolder can reach the preview image, pro icon and container.
 */
public final class WatchFaceViewHolder2 extends ItemHolder {

    public final GridItemBinding binding;

    public WatchFaceViewHolder2(GridItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
