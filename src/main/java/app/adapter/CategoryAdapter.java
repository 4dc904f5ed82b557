/*
 * Shows a grid of watch-face templates from items and can turn its last row into a loading
 * indicator. showLoading sets showProgress and appends an empty CatDataItem, after which
 * getItemViewType reports type 1 for the last index. onCreateViewHolder then builds a progress
 * holder for type 1 and a watch-face holder for type 0. Binding a watch-face row loads its image,
 * sets the premium badge and attaches a CardClickListener with action 1, which hands the click to
 * the SeeAllActivityHolder host.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.handlers.SeeAllActivityHolder;


import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final SeeAllActivityHolder host;
    public final ArrayList items;
    /**
     * When true, the last row of items is treated as a progress row rather than a template.
     */
    public boolean showProgress;

    public CategoryAdapter(Context context, SeeAllActivityHolder seeAllActivityHolder) {
        this.context = context;
        this.host = seeAllActivityHolder;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int i) {
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNull(arrayList);
        // Only the last index can be type 1, and only while showProgress is set; with 5 items and
        // showProgress true, index 4 returns 1 and indexes 0 to 3 return 0.
        return (i != arrayList.size() - 1 || !this.showProgress) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int viewType = getItemViewType(i);
        if (viewType != 0) {
            if (viewType != 1) {
                return;
            }
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            if (this.showProgress) {
                Intrinsics.checkNotNull(progressViewHolder.progressContainer);
                progressViewHolder.progressContainer.setVisibility(0);
                return;
            } else {
                Intrinsics.checkNotNull(progressViewHolder.progressContainer);
                progressViewHolder.progressContainer.setVisibility(8);
                return;
            }
        }
        WatchFaceViewHolder watchFaceViewHolder = (WatchFaceViewHolder) holder;
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNull(arrayList);
        Glide.with(this.context).load(((CatDataItem) arrayList.get(i)).getTemplateUrl()).placeholder(R.drawable.place_holder).into(watchFaceViewHolder.watchFaceImage);
        Log.e("url__", "onBindViewHolder: " + ((CatDataItem) arrayList.get(i)).getTemplateUrl());
        // Premium users never see the badge; for everyone else it shows only when templatePremium
        // equals "1" exactly, since the comparison does not ignore case.
        if (UtilSharedPreference.getInstance(this.context).isPremium()) {
            watchFaceViewHolder.proImage.setVisibility(8);
        } else if (kotlin.text.StringsKt.equals(((CatDataItem) arrayList.get(i)).getTemplatePremium(), "1", false)) {
            watchFaceViewHolder.proImage.setVisibility(0);
        } else {
            watchFaceViewHolder.proImage.setVisibility(8);
        }
        // Action 1 routes the click to CardClickListener's CategoryAdapter branch, carrying this
        // row's index.
        watchFaceViewHolder.cardMain.setOnClickListener(new CardClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(recyclerView.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 0 or 1 leaves viewHolder null, which the not-null check below
        // turns into an exception.
        if (i != 0) {
            if (i != 1) {
                viewHolder = null;
            } else {
                View viewInflate = layoutInflaterFrom.inflate(R.layout.item_progress, recyclerView, false);
                viewHolder = new ProgressViewHolder(viewInflate);
            }
        } else {
            Intrinsics.checkNotNull(layoutInflaterFrom);
            View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_watch_faces_grid_list, recyclerView, false);
            Intrinsics.checkNotNull(viewInflate2);
            viewHolder = new WatchFaceViewHolder(viewInflate2);
        }
        Intrinsics.checkNotNull(viewHolder);
        return viewHolder;
    }

    public final void addItem(CatDataItem catDataItem) {
        Intrinsics.checkNotNullParameter(catDataItem, "r");
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNull(arrayList);
        arrayList.add(catDataItem);
        int size = arrayList.size();
        // The inserted row is the new last index: adding to a list of 2 makes size 3, and row 2 is
        // announced.
        notifyItemRangeInserted(size - 1, 1);
    }

    /**
     * Adds and announces items one at a time, so a list of n items produces n separate insert
     * notifications.
     */
    public final void addItems(List<CatDataItem> list) {
        Intrinsics.checkNotNullParameter(list, "moveResults");
        Iterator<CatDataItem> it = list.iterator();
        while (it.hasNext()) {
            addItem(it.next());
        }
    }

    public final void showLoading() {
        this.showProgress = true;
        // The placeholder only gives the progress row an index; it is bound as a progress row
        // rather than a template only while it stays last and showProgress is true.
        addItem(new CatDataItem());
    }
}
