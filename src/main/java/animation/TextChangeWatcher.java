/*
 * Drives the search screen from the box's text after each edit. Blank text returns the screen to
 * the history; any other text shows the "search for" row and starts a suggestions request. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package animation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.multi.dispatch.DispatchHandler;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.api.MainAPIRequest;
import digitalclock.wallplive.dispaod.api.RetrofitInstance;
import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity;
import widget.ActivityWrapper;

/**
 * Text watcher of the search box (kind 2). With text, the "search for" row shows it and the
 * categories matching it are asked from the template server as online suggestions
 * (DispatchHandler fills the list). An emptied box hides the row and shows the history again.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final SearchActivity activity;
    public final int kind;

    public TextChangeWatcher(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, whitespace-only input counts as empty, and "  cat " is both shown
        // and sent as "cat".
        String text = s.toString().trim();
        if (text.isEmpty()) {
            activity.forceSearchLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.divider3).setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.reloadHistory();
            return;
        }
        // The row shows the home_search_for string, then a space, then the text in double quotes.
        activity.forceSearchText.setText(activity.getString(R.string.home_search_for) + " \"" + text + "\"");
        activity.forceSearchLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.divider3).setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        // Every non-blank edit sends a new request built from the shared Retrofit instance. The
        // reply goes to a DispatchHandler of kind 2 wrapping this activity, and that handler fills
        // the suggestion list.
        RetrofitInstance.INSTANCE.getInstance().create(MainAPIRequest.class)
                .repoGetMainCategory(text, "showAllTemplateCategory", 1)
                .enqueue(new DispatchHandler(new ActivityWrapper(activity), 2));
    }
}
