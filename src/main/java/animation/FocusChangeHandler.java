/*
 * Shows the soft keyboard when the search box gains focus and hides it when focus leaves, through
 * the activity's input method service.
 */
package animation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity;

/**
 * Focus of the search box (kind 1): the keyboard follows the focus.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final SearchActivity activity;
    public final int kind;

    public FocusChangeHandler(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service there is nothing to show or hide, so the focus change is ignored.
        if (imm == null) {
            return;
        }
        if (hasFocus) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding works through the window token of the view rather than the view itself.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
