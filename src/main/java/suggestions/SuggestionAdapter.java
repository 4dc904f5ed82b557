/*
 * RecyclerView adapter whose constructor type fixes the row layout and binding for its whole life:
 * 0 binds history chips, any other value binds template cells. Taps go to CardClickListener and
 * ItemClickHandler, which receive this adapter and the bound position. The elements of items must
 * match the type, or binding throws ClassCastException.
 */
package suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.adapter.CardClickListener;
import app.adapter.ItemClickHandler;
import app.adapter.WatchFaceViewHolder;
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;
import digitalclock.wallplive.dispaod.searchclass.models.RecentSuggestionModel;

/**
 * Adapter of the two search screens, fixed by type: 0 lists RecentSuggestionModel chips on
 * SearchActivity (tap opens, the cross deletes the history row), 1 lists CatDataItem templates on
 * SearchMainActivity (tap opens the preview). The list is used by reference, so the screens refill
 * it and notify this adapter.
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final Object callback;
    public final int type;

    public SuggestionAdapter(Context context, ArrayList items, Object callback, int type) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row has the same view type, so the adapter's type alone picks the layout, and any
        // value but 0 inflates the grid cell.
        if (type == 0) {
            return new SuggestionViewHolder(inflater.inflate(R.layout.item_search_history, parent, false));
        }
        return new WatchFaceViewHolder(inflater.inflate(R.layout.item_watch_faces_grid_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (type == 0) {
            SuggestionViewHolder chip = (SuggestionViewHolder) holder;
            RecentSuggestionModel model = (RecentSuggestionModel) items.get(position);
            String text = model.getDISPLAY1();
            // Typed searches are stored with a "_0" suffix; the chip shows the text without it.
            chip.label.setText(text == null ? "" : text.replace("_0", ""));
            // The position is fixed at bind time, so the screens must notify the adapter after
            // changing the list for taps to reach the right item.
            chip.label.setOnClickListener(new CardClickListener(this, position, 4));
            // Online suggestions are not history rows, so they cannot be deleted.
            chip.deleteIcon.setVisibility(model.isONLINE() ? View.GONE : View.VISIBLE);
            // The holder goes along with the position for the delete action.
            chip.deleteIcon.setOnClickListener(new ItemClickHandler(this, position, holder, 1));
            return;
        }
        WatchFaceViewHolder cell = (WatchFaceViewHolder) holder;
        CatDataItem item = (CatDataItem) items.get(position);
        // A recycled cell gets a new load on each bind, and the placeholder shows until the image
        // arrives.
        Glide.with(context).load(item.getTemplateUrl()).placeholder(R.drawable.place_holder).into(cell.watchFaceImage);
        // The badge shows only for a non-premium user and a template whose premium flag is the
        // string "1"; both branches set visibility, so a recycled cell never keeps the last row's
        // badge.
        if (!UtilSharedPreference.getInstance(context).isPremium() && "1".equals(item.getTemplatePremium())) {
            cell.proImage.setVisibility(View.VISIBLE);
        } else {
            cell.proImage.setVisibility(View.GONE);
        }
        cell.cardMain.setOnClickListener(new CardClickListener(this, position, 5));
    }
}
