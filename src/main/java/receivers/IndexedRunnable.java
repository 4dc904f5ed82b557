/*
 * Runnable that asks the input method manager to show the soft keyboard for the search activity's
 * searchInput view.
 */
package receivers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity;

/**
 * Task posted by SearchActivity (index 22): opens the keyboard on the search box once the screen
 * is shown.
 */
public final class IndexedRunnable implements Runnable {
    public final SearchActivity activity;
    public final int index;

    public IndexedRunnable(SearchActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null manager leaves the keyboard closed instead of failing.
        if (imm != null) {
            // SHOW_IMPLICIT is a request the system may decline, and it works only for a focused
            // view in an attached window.
            imm.showSoftInput(activity.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
