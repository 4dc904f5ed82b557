/*
 * Holds one row of the AOD notification list. The binding's root becomes the item view, and the
 * binding stays with the holder so the row's fields can be filled when it is bound.
 */
package app.adapter;

import android.widget.LinearLayout;

import animation.NotificationItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final NotificationItemBinding binding;

    /**
     * The binding root must be a LinearLayout, or this cast throws.
     */
    public NotificationViewHolder(NotificationItemBinding notificationItemBinding) {
        super((LinearLayout) notificationItemBinding.root);
        this.binding = notificationItemBinding;
    }
}
