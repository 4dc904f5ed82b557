/*
 * Shows one row per category, each with its display name, a nested list driven by a fresh
 * MultiViewAdapter, and a see-all link handled by SeeAllClickListener. Categories arrive one at a
 * time through addCategory. When showProgress is set, the last entry is drawn as a progress footer
 * instead of a category, and progressState decides whether that footer's container is hidden.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.mydata.AlldataItem;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;

import app.handlers.CategoryActivityHolder;

import java.util.ArrayList;
import java.util.List;


public final class MainCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final CategoryActivityHolder host;
    public final ArrayList items;

    /**
     * Both flags are read only while binding. Changing them does not redraw any row on its own.
     */
    public boolean showProgress;
    public int progressState;

    public MainCategoryAdapter(Context context, CategoryActivityHolder allCategoryMainWallpaperHolder) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.host = allCategoryMainWallpaperHolder;
        this.items = new ArrayList();
        // Starts at 1, the value at which bound footers hide their progress container.
        this.progressState = 1;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNull(arrayList);
        // The footer takes the last existing slot rather than adding one. With 5 items and
        // showProgress true, position 4 is type 1 and its entry is not drawn as a category.
        return (position == arrayList.size() - 1 && this.showProgress) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != 0 && viewType == 1) {
            ProgressFooterViewHolder progressFooterViewHolder = (ProgressFooterViewHolder) holder;
            if (this.progressState == 1) {
                // 8 is View.GONE. With any other progressState, the container keeps the visibility
                // set in its layout.
                progressFooterViewHolder.progressContainer.setVisibility(8);
            }
            return;
        }
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        ArrayList arrayList = this.items;

        Intrinsics.checkNotNull(arrayList);
        String catShowName = ((AlldataItem)arrayList.get(position)).getCat_show_name();
        categoryViewHolder.categoryName.setText(catShowName);
        List<CatDataItem> catData = ((AlldataItem)arrayList.get(position)).getCatData();
        Intrinsics.checkNotNull(catData);
        Context context = this.context;
        // A new nested adapter is built on every bind and is given this adapter and row position
        // through CategoryPosition.
        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(context, catData, new CategoryPosition(this, position));
        categoryViewHolder.watchFacesList.setAdapter(multiViewAdapter);
        // The same position is passed as both the category position and the item position.
        categoryViewHolder.seeAllLayout.setOnClickListener(new SeeAllClickListener(this, position, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(recyclerView.getContext());
        if (viewType == 0) {
            Intrinsics.checkNotNull(layoutInflaterFrom);
            View viewInflate = layoutInflaterFrom.inflate(R.layout.main_category_item_list, recyclerView, false);
            Intrinsics.checkNotNull(viewInflate);
            return new CategoryViewHolder(viewInflate);
        }
        // Any view type other than 0 or 1 reaches checkNotNull(null), which throws
        // NullPointerException.
        if (viewType != 1) {
            Intrinsics.checkNotNull(null);
            return null;
        }
        View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_progress, recyclerView, false);
        return new ProgressFooterViewHolder(viewInflate2);
    }

    public final void addCategory(AlldataItem item) {
        Intrinsics.checkNotNullParameter(item, "r");
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNull(arrayList);
        arrayList.add(item);
        // Index of the new last entry. A list of 3 grows to 4, so one item is reported as inserted
        // at 3.
        int size = arrayList.size() - 1;
        notifyItemRangeInserted(size, 1);
    }

}
