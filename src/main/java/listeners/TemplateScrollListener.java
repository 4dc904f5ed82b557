/*
 * On each downward scroll, reads the child count, the item count and the first visible position,
 * and decides whether the end of the list is on screen. In mode 0, the counts are also written
 * back to SearchMainActivity, which then advances currentPage and reloads while pages remain by
 * templateData's total. In mode 1, the fragment's page is advanced and backgrounds or stickers
 * load by its category. The refreshing spinner is the only guard: a page is advanced only while it
 * is off.
 */
package listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wallpaper.ui.TemplateFragment;
import digitalclock.wallplive.dispaod.searchclass.activities.SearchMainActivity;

/**
 * Loads the next page when a grid is scrolled to its end. Mode 0: SearchMainActivity with a
 * staggered grid. Mode 1: a TemplateFragment (background or sticker picker page) with a grid. No
 * page is requested while the previous one is still loading (the spinner is on).
 */
public final class TemplateScrollListener extends RecyclerView.OnScrollListener {
    public final Object host;
    public final RecyclerView.LayoutManager layoutManager;
    public final int mode;

    public TemplateScrollListener(Object host, RecyclerView.LayoutManager layoutManager, int mode) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.mode = mode;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and horizontal-only scrolls (dy <= 0) never trigger a load.
        if (dy <= 0 || layoutManager == null) {
            return;
        }
        int visible = layoutManager.getChildCount();
        int total = layoutManager.getItemCount();
        int firstVisible;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Only the first span's position is used. Passing null lets the manager allocate the
            // array.
            int[] first = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            firstVisible = first.length > 0 ? first[0] : 0;
        } else {
            // A manager that is neither staggered nor a GridLayoutManager fails this cast.
            firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        // For example, 6 children shown from position 14 of 20 items gives 6 + 14 = 20 >= 20,
        // which counts as the end. When nothing is laid out the position is -1, which the second
        // test rejects.
        boolean atEnd = visible + firstVisible >= total && firstVisible >= 0;
        if (mode == 0) {
            SearchMainActivity activity = (SearchMainActivity) host;
            activity.visibleItemCount = visible;
            activity.totalItemCount = total;
            activity.lastItemCount = firstVisible;
            Integer totalPages = activity.templateData != null ? activity.templateData.getTotalpage() : null;
            // A null totalPages (no data yet) stops paging. At currentPage 3 of 3, no further page
            // is requested.
            if (atEnd && !activity.swipeRefresh.isRefreshing() && totalPages != null && activity.currentPage < totalPages) {
                activity.currentPage++;
                activity.refreshTemplates(false);
            }
        } else {
            TemplateFragment fragment = (TemplateFragment) host;
            if (atEnd && !((SwipeRefreshLayout) fragment.binding.swipeRefresh).isRefreshing() && fragment.hasMorePages()) {
                fragment.page++;
                // The category compare ignores case, and any other category loads stickers.
                if (fragment.category.equalsIgnoreCase("background")) {
                    fragment.loadBackgrounds(false);
                } else {
                    fragment.loadStickers(false);
                }
            }
        }
    }
}
