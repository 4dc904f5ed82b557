package app.adapter;

import android.widget.LinearLayout;

import animation.NotificationItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final NotificationItemBinding binding;

    /**
     * The binding root must be a LinearLayout, or this cast throws.
     */
    public CategoryViewHolder(NotificationItemBinding notificationItemBinding) {
        super((LinearLayout) notificationItemBinding.root);
        this.binding = notificationItemBinding;
    }
}
