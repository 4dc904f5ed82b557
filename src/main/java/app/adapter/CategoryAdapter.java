package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;

import app.support.t0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.handlers.SeeAllActivityHolder;

import v2.f1_2;
import v2.h0_2;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

/**
 * Watch-face grid adapter. While showProgress is set, its last row becomes a progress row.
 */
public final class CategoryAdapter extends h0_2 {
    public final Context context;
    public final SeeAllActivityHolder host;
    public final ArrayList items;
    public boolean showProgress;

    public CategoryAdapter(Context context, SeeAllActivityHolder seeAllActivityHolder) {
        this.context = context;
        this.host = seeAllActivityHolder;
        this.items = new ArrayList();
    }

    @Override // v2.h0_2
    public final int a() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // v2.h0_2
    public final int c(int i) {
        ArrayList arrayList = this.items;
        t0_2.j(arrayList);
        return (i != arrayList.size() - 1 || !this.showProgress) ? 0 : 1;
    }

    @Override // v2.h0_2
    public final void h(f1_2 f1_2Var, int i) {
        int iC = c(i);
        if (iC != 0) {
            if (iC != 1) {
                return;
            }
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) f1_2Var;
            if (!this.showProgress) {
                t0_2.j(progressViewHolder.progressContainer);
                progressViewHolder.progressContainer.setVisibility(0);
                return;
            } else {
                t0_2.j(progressViewHolder.progressContainer);
                progressViewHolder.progressContainer.setVisibility(8);
                return;
            }
        }
        WatchFaceViewHolder watchFaceViewHolder = (WatchFaceViewHolder) f1_2Var;
        com.bumptech.glide.o_2 o_2VarD = com.bumptech.glide.b_2.d(this.context);
        ArrayList arrayList = this.items;
        t0_2.j(arrayList);
        ((com.bumptech.glide.m_2) o_2VarD.j(((CatDataItem) arrayList.get(i)).getTemplateUrl()).i(R.drawable.place_holder)).y(watchFaceViewHolder.watchFaceImage);
        Log.e("url__", "onBindViewHolder: " + ((CatDataItem) arrayList.get(i)).getTemplateUrl());
        // Premium users never see the pro badge. For everyone else it depends on templatePremium
        // compared with "1".
        if (UtilSharedPreference.getInstance(this.context).isPremium()) {
            watchFaceViewHolder.proImage.setVisibility(8);
        } else if (za.m_2.J(((CatDataItem) arrayList.get(i)).getTemplatePremium(), "1", false)) {
            watchFaceViewHolder.proImage.setVisibility(0);
        } else {
            watchFaceViewHolder.proImage.setVisibility(8);
        }
        // Action id 1 sends the click to the see-all preview path.
        watchFaceViewHolder.cardMain.setOnClickListener(new CardClickListener(this, i, 1));
    }

    @Override // v2.h0_2
    public final f1_2 i(RecyclerView recyclerView, int i) {
        t0_2.m(recyclerView, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(recyclerView.getContext());
        f1_2 viewHolder;
        if (i != 0) {
            if (i != 1) {
                viewHolder = null;
            } else {
                View viewInflate = layoutInflaterFrom.inflate(R.layout.item_progress, recyclerView, false);
                viewHolder = new ProgressViewHolder(viewInflate);
            }
        } else {
            t0_2.j(layoutInflaterFrom);
            View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_watch_faces_grid_list, recyclerView, false);
            t0_2.j(viewInflate2);
            viewHolder = new WatchFaceViewHolder(viewInflate2);
        }
        t0_2.j(viewHolder);
        return viewHolder;
    }

    public final void addItem(CatDataItem catDataItem) {
        t0_2.m(catDataItem, "r");
        ArrayList arrayList = this.items;
        t0_2.j(arrayList);
        arrayList.add(catDataItem);
        int size = arrayList.size();
        a.d(size - 1, 1);
    }

    /**
     * Adds one item at a time, so each item is reported separately.
     */
    public final void addItems(List<CatDataItem> list) {
        t0_2.m(list, "moveResults");
        Iterator<CatDataItem> it = list.iterator();
        while (it.hasNext()) {
            addItem(it.next());
        }
    }

    /**
     * Appends an all-null placeholder so the progress row has a position. The placeholder counts
     * in the item total, and while showProgress stays true, whatever item is last is bound as the
     * progress row.
     */
    public final void showLoading() {
        this.showProgress = true;
        addItem(new CatDataItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null));
    }
}
