/*
 * Groups the views of one thumbnail cell with kind, which records which of the two layouts they
 * came from, so one holder type serves both pickers. All fields are fixed at construction and held
 * exactly as given: the root, the card, the thumbnail, the selection mark and the pro label.
 */
package items;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one picker cell, layout_item_bg_wallpaper (kind 0, backgrounds) or wa_item_bg_sticker
 * (kind 1, stickers). The card is a direct child of the root ConstraintLayout.
 */
public final class ThumbnailItemBinding {
    public final ConstraintLayout root;
    public final CardView card;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView selectionMark;
    public final TextView proLabel;
    public final int kind;

    public ThumbnailItemBinding(ConstraintLayout root, CardView card, AppCompatImageView thumbnail,
            AppCompatImageView selectionMark, TextView proLabel, int kind) {
        this.root = root;
        this.card = card;
        this.thumbnail = thumbnail;
        this.selectionMark = selectionMark;
        this.proLabel = proLabel;
        this.kind = kind;
    }
}
