/*
 * Routes a tap to SearchActivity by the action fixed at construction. The search button opens
 * results only when the input holds non-whitespace text, while action 3, or any unknown value,
 * opens them unconditionally. Clearing history drops the stored suggestions and then reloads the
 * shown list so the two stay in step.
 */
package listeners;

import android.view.View;

import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity;

/**
 * Clicks of SearchActivity, by action: 0 back, 1 the search button, 2 clear history, 3 the
 * "search for" row.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int action;

    public SearchClickListener(SearchActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // An empty box does not search.
                if (activity.searchInput.getText().toString().trim().length() > 0) {
                    activity.openSearchResults();
                }
                return;
            case 2:
                activity.recentSuggestions.clearHistory();
                activity.reloadHistory();
                return;
            default:
                activity.openSearchResults();
        }
    }
}
