/*
 * Shows template thumbnails in a RecyclerView grid in one of two modes fixed at construction:
 * viewType 0 for backgrounds and any other value for stickers. The mode decides which row layout
 * is inflated, which holder class wraps it, which item class the raw list is cast to and how each
 * card is sized. Rows are read from the public items list, which callers replace and then refresh
 * with notify calls. selectedPosition marks one highlighted row, and clearSelection resets it.
 * Each bound thumbnail gets an ItemClickHandler carrying this adapter, its position and its
 * holder.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemClickHandler;

import items.ThumbnailItemBinding;


import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import cydetec.waeditor.wamaker.newadd.background.CatDataItem;

public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide loads and the premium check during binding.
     */
    public final Context context;
    /**
     * Compared with each holder's adapter position when binding; -1 never matches a real position,
     * so no mark is shown.
     */
    public int selectedPosition = -1; // No selection initially
    public final Object listener;
    /**
     * 0 selects background rows and every other value selects sticker rows. It stands in for
     * RecyclerView's own view type, which this adapter ignores.
     */
    public final int viewType;
    /**
     * Raw list of background or sticker CatDataItem objects, which must match viewType or binding
     * fails with a ClassCastException. Null counts as empty.
     */
    public List items;

    /**
     * The last argument becomes viewType. The list is kept by reference, so later changes to it
     * appear after a notify call.
     */
    public TemplateAdapter(FragmentActivity context, ArrayList objects, Object continueCallback, int i) {
        this.viewType = i;
        this.context = context;
        this.listener = continueCallback;
        this.items = objects;
    }

    /**
     * Both modes reset the same way and redraw every row, so any old selection mark disappears.
     */
    public final void clearSelection() {
        switch (viewType) {
            case 0:
                selectedPosition = -1;
                notifyDataSetChanged();
                break;
            default:
                selectedPosition = -1;
                notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // Both modes count the same list, and a null list yields 0 rows.
                return items != null ? items.size() : 0;
            default:
                return items != null ? items.size() : 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int position) {
        // Records which child view was not found. It starts at the last child, so that case needs
        // no else branch of its own.
        int missingId = R.id.txt_pro;
        // The int parameter is never consulted; the viewType field picks the layout, so every row
        // in one adapter has the same layout.
        switch (viewType) {
            case 0: {
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_item_bg_wallpaper, recyclerView, false);
                // Children are looked up in the order card, thumbnail, selection mark, pro label,
                // and the first one missing is named in the exception below.
                CardView card = (CardView) ViewBindings.findChildViewById(itemView, R.id.card);
                if (card != null) {
                    AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivTemplateThumbnail);
                    if (thumbnail != null) {
                        AppCompatImageView selectionMark = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivTemplateThumbnailSel);
                        if (selectionMark != null) {
                            TextView proLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.txt_pro);
                            if (proLabel != null) {
                                // The trailing 0 mirrors this mode; sticker rows pass 1.
                                return new BackgroundViewHolder(new ThumbnailItemBinding((ConstraintLayout) itemView, card, thumbnail, selectionMark, proLabel, 0));
                            }
                        } else {
                            missingId = R.id.ivTemplateThumbnailSel;
                        }
                    } else {
                        missingId = R.id.ivTemplateThumbnail;
                    }
                } else {
                    missingId = R.id.card;
                }
                // Reached only when a child is missing; the message carries the resource name held
                // in missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            default: {
                // Sticker rows inflate their own layout but look up the same four child ids.
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.wa_item_bg_sticker, recyclerView, false);
                CardView card = (CardView) ViewBindings.findChildViewById(itemView, R.id.card);
                if (card != null) {
                    AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivTemplateThumbnail);
                    if (thumbnail != null) {
                        AppCompatImageView selectionMark = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivTemplateThumbnailSel);
                        if (selectionMark != null) {
                            TextView proLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.txt_pro);
                            if (proLabel != null) {
                                return new StickerViewHolder(new ThumbnailItemBinding((ConstraintLayout) itemView, card, thumbnail, selectionMark, proLabel, 1));
                            }
                        } else {
                            missingId = R.id.ivTemplateThumbnailSel;
                        }
                    } else {
                        missingId = R.id.ivTemplateThumbnail;
                    }
                } else {
                    missingId = R.id.card;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
                ThumbnailItemBinding binding = backgroundViewHolder.binding;

                AppCompatImageView thumbnailView = binding.thumbnail;
                // A 5-pixel padding lets the background image nearly fill its card.
                thumbnailView.setPadding(5,5,5,5);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.card.getLayoutParams();
                // Width to height is 1:2, so cards are twice as tall as they are wide; the 500 by
                // 1000 Glide size below keeps that ratio.
                layoutParams.dimensionRatio = "1:2";
                binding.card.setLayoutParams(layoutParams);

                Log.e("TESTHOLDER", "onBindViewHolder: "+ UtilSharedPreference.getInstance(context).isPremium());

                // Premium status is read on every bind, so a notifyDataSetChanged after it changes
                // updates every pro label.
                if(UtilSharedPreference.getInstance(context).isPremium()){
                    binding.proLabel.setVisibility(View.GONE);
                }
                else{
                    binding.proLabel.setVisibility(View.VISIBLE);
                }

                // Loads the item's thumbnail URL resized to 500 by 1000 and shows a placeholder
                // until it arrives; the cast requires background items in this mode.
                Glide.with(context)
                        .load(((CatDataItem) items.get(position)).getBgThumbnailUrl())
                        .override(500, 1000)
                        .placeholder(R.drawable.place_holder_bg_wallpaper)
                        .into(backgroundViewHolder.binding.thumbnail);

                // The handler receives the position as it was at bind time, the holder, and the
                // constant 2 that background rows use.
                backgroundViewHolder.binding.thumbnail.setOnClickListener(new ItemClickHandler(this, position, backgroundViewHolder, 2));

                // Highlight selected item
                if (selectedPosition == backgroundViewHolder.getAdapterPosition()) {
                    binding.selectionMark.setVisibility(View.VISIBLE);
                }
                else{
                    // INVISIBLE rather than GONE keeps the mark's space, so a row's size does not
                    // change with selection.
                    binding.selectionMark.setVisibility(View.INVISIBLE);
                }


                break;
            default:



                StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
                ThumbnailItemBinding binding1 = stickerViewHolder.binding;
                // Stickers get a 40-pixel padding, so the artwork sits well inside its square
                // card.
                binding1.thumbnail.setPadding(40, 40, 40, 40);

                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) binding1.card.getLayoutParams();
                // Square cards, matched by the 300 by 300 Glide size below.
                layoutParams1.dimensionRatio = "1:1";
                binding1.card.setLayoutParams(layoutParams1);


                if(UtilSharedPreference.getInstance(context).isPremium()){
                    binding1.proLabel.setVisibility(View.GONE);
                }
                else{
                    binding1.proLabel.setVisibility(View.VISIBLE);
                }

                // The cast requires sticker CatDataItem objects, and a different placeholder is
                // shown while the image loads.
                Glide.with(context).load(((cydetec.waeditor.wamaker.newadd.sticker.CatDataItem) items.get(position)).getStickerUrl()).override(300, 300).placeholder(R.drawable.appiconland).into(stickerViewHolder.binding.thumbnail);

                // Sticker rows pass 3 where background rows pass 2.
                stickerViewHolder.binding.thumbnail.setOnClickListener(new ItemClickHandler(this, position, stickerViewHolder, 3));

                // Highlight selected item
                if (selectedPosition == stickerViewHolder.getAdapterPosition()) {
                    binding1.selectionMark.setVisibility(View.VISIBLE);
                }
                else{
                    binding1.selectionMark.setVisibility(View.INVISIBLE);
                }




        }
    }
}
