package app.adapter;

import android.widget.LinearLayout;

import animation.NotificationItemBinding;

import v2.f1_2;

public final class CategoryViewHolder extends f1_2 {
    public final NotificationItemBinding binding;

    /**
     * The binding root must be a LinearLayout, or this cast throws.
     */
    public CategoryViewHolder(NotificationItemBinding notificationItemBinding) {
        super((LinearLayout) notificationItemBinding.root);
        this.binding = notificationItemBinding;
    }
}
