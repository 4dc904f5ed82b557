/*
 * Gives the search screen a recent-suggestions content provider whose database the base class
 * manages, configured once in the constructor.
 */
package digitalclock.wallplive.dispaod.searchclass.providers;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Stores the recent searches of SearchActivity. The authority is the one SearchActivity queries
 * (content://AUTHORITY/suggestions).
 */
public class MySuggestionProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = "digitalclock.wallplive.dispaod.searchclass.providers.MySuggestionProvider";
    /**
     * Stores only each query's text; no second display line is kept.
     */
    public static final int MODE = DATABASE_MODE_QUERIES;

    public MySuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
