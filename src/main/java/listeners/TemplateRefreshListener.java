/*
 * Resets currentPage to 1 before reloading, so the request starts from the first page. This is the
 * only path here that passes true; the paging and retry paths pass false.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import digitalclock.wallplive.dispaod.searchclass.activities.SearchMainActivity;

/**
 * Swipe-to-refresh of SearchMainActivity (reloads page 1, replacing the list) and the listener its
 * template grid reports taps to (CardClickListener reads activity).
 */
public final class TemplateRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchMainActivity activity;

    public TemplateRefreshListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 1;
        activity.refreshTemplates(true);
    }
}
