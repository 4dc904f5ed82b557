/*
 * Reacts to the keyboard's search or done key on the search box by opening the results, but only
 * when the trimmed text is not empty. The SearchActivity supplies both the box and the results
 * call.
 */
package animation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity;

/**
 * Keyboard action of the search box (kind 1): the search key opens the results for the typed
 * text; an empty box is ignored.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final SearchActivity activity;
    public final int kind;

    public EditorActionHandler(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            if (activity.searchInput.getText().toString().trim().length() > 0) {
                activity.openSearchResults();
            }
            // Both keys count as handled even when the box is blank, so the keyboard's own default
            // for them does not run. Any other action returns false.
            return true;
        }
        return false;
    }
}
