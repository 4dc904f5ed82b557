/*
 * Search screen that lists past searches from the app's recent-suggestions provider and opens the
 * results screen. onCreate binds the views, puts a SuggestionAdapter over suggestionItems in a
 * flexbox row layout, sets up the provider URI and the SearchRecentSuggestions helper, and fills
 * the list through reloadHistory. onResume repeats that setup and reload. openSearchResults saves
 * the typed text with an "_0" suffix, and reloadHistory reads that suffix to mark the entry as a
 * typed query rather than a category. historyCursor stays open between reloads and is closed
 * before each new query and in onDestroy.
 */
package digitalclock.wallplive.dispaod.searchclass.activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;
import com.google.nativetemplates.utils.AdManager;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.searchclass.models.RecentSuggestionModel;

import app.wallpaper.callbacks.ContinueCallback;

import androidx.appcompat.app.AppCompatActivity;
import receivers.IndexedRunnable;

import java.util.ArrayList;

import animation.EditorActionHandler;
import animation.FocusChangeHandler;
import animation.TextChangeWatcher;

import retrofit2.Retrofit;

import digitalclock.wallplive.dispaod.searchclass.providers.MySuggestionProvider;

import suggestions.SuggestionAdapter;

import listeners.SearchClickListener;

public class SearchActivity extends AppCompatActivity {

    public static Retrofit retrofit;
    public TextView clearHistoryButton;
    public EditText searchInput;
    public LinearLayout suggestionContainer;
    public ProgressBar progressBar;
    public ImageView emptyImage;
    public TextView emptyText;
    public TextView forceSearchText;
    public LinearLayout forceSearchLayout;
    public LinearLayout historyTab;
    /**
     * This same list object is handed to the adapter in onCreate, and reloadHistory clears and
     * refills it in place before notifying the adapter.
     */
    public final ArrayList suggestionItems = new ArrayList();
    public SuggestionAdapter suggestionAdapter;
    public Uri suggestionUri;
    public SearchRecentSuggestions recentSuggestions;
    public ContentResolver resolver;
    /**
     * Cursor from the last provider query; reloadHistory closes it before querying again, and
     * onDestroy closes the last one.
     */
    public Cursor historyCursor;

    public final ArrayList pendingItems = new ArrayList();

    /**
     * Uses the search box text as the category name for SearchMainActivity; this method does no
     * empty-text check, so an empty box is saved as "_0" and sent as an empty name.
     */
    public final void openSearchResults() {
        String keyword = searchInput.getText().toString();
        String searchValue = searchInput.getText().toString();
        // queries typed by the user are stored with a "_0" suffix to tell them apart from categories
        recentSuggestions.saveRecentQuery(searchInput.getText().toString() + "_0", null);
        // The extra carries the raw text; only the saved history entry gets the "_0" suffix.
        Intent intent = new Intent(this, SearchMainActivity.class);
        intent.putExtra("category_name", keyword);
        this.startActivity(intent);
        AdManager.showInterstitial(SearchActivity.this);
    }

    /**
     * Rebuilds suggestionItems from the suggestions provider. With at least one row, the list, the
     * clear button and the tab are shown and the empty placeholder is hidden. A null or empty
     * cursor does the reverse and leaves the list cleared, without notifying the adapter.
     */
    public final void reloadHistory() {
        suggestionItems.clear();
        if (historyCursor != null) {
            historyCursor.close();
        }
        historyCursor = resolver.query(suggestionUri, null, null, null, null);
        RecentSuggestionModel item;
        if ((historyCursor != null) && (historyCursor.getCount() > 0)) {
            suggestionContainer.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
            historyTab.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            // Walks from the last row back to the first, so the list is in reverse cursor order:
            // rows A, B, C become items C, B, A.
            if (historyCursor.moveToLast()) {
                while (!historyCursor.isBeforeFirst()) {
                    item = new RecentSuggestionModel();

                    // Column names come from the platform's QUERIES_PROJECTION_1LINE, read here in
                    // the order _id, date, query and display1.
                    item.set_ID(historyCursor.getString(historyCursor.getColumnIndex(SearchRecentSuggestions.QUERIES_PROJECTION_1LINE[0])));
                    item.setDATE(historyCursor.getString(historyCursor.getColumnIndex(SearchRecentSuggestions.QUERIES_PROJECTION_1LINE[1])));
                    item.setQUERY(historyCursor.getString(historyCursor.getColumnIndex(SearchRecentSuggestions.QUERIES_PROJECTION_1LINE[2])));
                    item.setDISPLAY1(historyCursor.getString(historyCursor.getColumnIndex(SearchRecentSuggestions.QUERIES_PROJECTION_1LINE[3])));
                    item.setONLINE(false);
                    // A display1 value containing "_0" marks an entry saved by openSearchResults,
                    // so it is flagged as not a category; every other entry counts as a category.
                    // The stored display text keeps the suffix.
                    if (historyCursor.getString(historyCursor.getColumnIndex(SearchRecentSuggestions.QUERIES_PROJECTION_1LINE[3])).contains("_0")) {
                        item.setIS_CATEGORY(false);
                    } else {
                        item.setIS_CATEGORY(true);
                    }
                    suggestionItems.add(item);

                    // Stepping back past the first row leaves the cursor before-first, which ends
                    // the loop.
                    historyCursor.moveToPrevious();
                }
            }
            if (suggestionAdapter != null) {
                suggestionAdapter.notifyDataSetChanged();
            }
        } else {
            suggestionContainer.setVisibility(View.GONE);
            clearHistoryButton.setVisibility(View.GONE);
            historyTab.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the action bar and system bars for a full-screen screen; a swipe from the edge
        // shows the bars only briefly.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        Window window = this.getWindow();
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        setContentView(R.layout.activity_search);
        View backButton = this.findViewById(R.id.iv_back);
        emptyImage = this.findViewById(R.id.iv_empty);
        emptyText = this.findViewById(R.id.tv_no_search_history);
        ((ImageView) backButton).setOnClickListener(new SearchClickListener(this, 0));

        searchInput = (EditText) this.findViewById(R.id.et_search);
        suggestionContainer = (LinearLayout) this.findViewById(R.id.ll_suggestion_inside);
        historyTab = (LinearLayout) this.findViewById(R.id.llSearchTab);
        View suggestionListView = this.findViewById(R.id.rv_suggestion);
        RecyclerView suggestionView = (RecyclerView) suggestionListView;
        progressBar = (ProgressBar) this.findViewById(R.id.progress);
        forceSearchText = (TextView) this.findViewById(R.id.tv_search_force);
        forceSearchLayout = (LinearLayout) this.findViewById(R.id.lv_search_force);
        ImageView searchButton = (ImageView) this.findViewById(R.id.iv_search);
        clearHistoryButton = (TextView) this.findViewById(R.id.tv_clear_history);
        // The adapter shares suggestionItems and is assigned to the field before reloadHistory
        // runs, so that first reload can notify it.
        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(this, this.suggestionItems, new ContinueCallback((Object) this), 0);
        this.suggestionAdapter = suggestionAdapter;
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        suggestionView.setLayoutManager(layoutManager);
        suggestionView.setAdapter(this.suggestionAdapter);
        suggestionUri = Uri.parse("content://digitalclock.wallplive.dispaod.searchclass.providers.MySuggestionProvider/suggestions");
        recentSuggestions = new SearchRecentSuggestions(this, MySuggestionProvider.AUTHORITY, MySuggestionProvider.MODE);
        resolver = this.getContentResolver();

        // Runs only after suggestionUri and resolver are set, since it queries the provider
        // through both.
        reloadHistory();

        //Search Button Click Listener
        searchButton.setOnClickListener(new SearchClickListener(this, 1));
        searchInput.setOnEditorActionListener(new EditorActionHandler(this, 1));
        clearHistoryButton.setOnClickListener(new SearchClickListener(this, 2));
        forceSearchLayout.setVisibility(View.GONE);
        findViewById(R.id.divider3).setVisibility(View.GONE);
        forceSearchLayout.setOnClickListener(new SearchClickListener(this, 3));
        searchInput.addTextChangedListener(new TextChangeWatcher(this, 2));
        // Focuses the box now and runs a follow-up task on the main thread 100 ms later.
        searchInput.requestFocus();
        (new Handler(Looper.getMainLooper())).postDelayed(new IndexedRunnable(SearchActivity.this, 22), 100L);

        searchInput.setOnFocusChangeListener(new FocusChangeHandler(this, 1));

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Rereads history each time the screen comes back, so searches saved while another screen
        // was on top appear. On first start, this reads history a second time right after
        // onCreate.
        suggestionUri = Uri.parse("content://digitalclock.wallplive.dispaod.searchclass.providers.MySuggestionProvider/suggestions");
        recentSuggestions = new SearchRecentSuggestions(this, MySuggestionProvider.AUTHORITY, MySuggestionProvider.MODE);
        resolver = this.getContentResolver();

        reloadHistory();
    }

    @Override
    protected void onDestroy() {
        // Closes the cursor that reloadHistory leaves open before the activity is torn down.
        if (historyCursor != null) {
            historyCursor.close();
            historyCursor = null;
        }
        super.onDestroy();
    }


}
