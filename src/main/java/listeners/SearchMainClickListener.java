/*
 * Action 1 calls refreshTemplates(false) without resetting currentPage. Every other action,
 * including 0 and 2, falls to the default and goes back.
 */
package listeners;

import android.view.View;

import digitalclock.wallplive.dispaod.searchclass.activities.SearchMainActivity;

/**
 * Clicks of SearchMainActivity, by action: 0 back, 1 retry after no internet, 2 go back from the
 * not-found state.
 */
public final class SearchMainClickListener implements View.OnClickListener {
    public final SearchMainActivity activity;
    public final int action;

    public SearchMainClickListener(SearchMainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1:
                activity.refreshTemplates(false);
                return;
            default:
                activity.onBackPressed();
        }
    }
}
