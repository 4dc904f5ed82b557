/*
 * Lists the watch faces of one category in a two-column grid with paging. onCreate checks six
 * views in order, builds the binding by assigning its fields, loads an ad into the ads frame and
 * reads the intent. When INTENT_EXTRA_FROM_FIRST_PAGE is true it requests page currentPage for
 * categoryName through SeeAllAPIRequest with WatchFaceFetchCallback; otherwise it shows the list
 * passed in INTENT_EXTRA_ALL at once. A PaginationScrollListener is then attached with the same
 * grid manager. The paging fields are public and the activity is passed to its helper objects,
 * which can therefore read and change them.
 */
package digitalclock.wallplive.dispaod.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;

import animation.NotificationItemBinding;

import com.google.nativetemplates.utils.AdManager;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.api.RetrofitInstance;
import digitalclock.wallplive.dispaod.api.SeeAllAPIRequest;

import app.handlers.PaginationScrollListener;
import app.handlers.SeeAllActivityHolder;
import app.handlers.WatchFaceFetchCallback;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeeAllWatchFacesActivity extends AppCompatActivity {

    // This is Constants declarations
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate assigns it; getBinding throws if it is read earlier.
     */
    public NotificationItemBinding binding;

    /**
     * Replaced by the INTENT_EXTRA_ALL list when the screen is not opened from the first page;
     * onCreate leaves it empty on the API path.
     */
    public ArrayList items = new ArrayList();
    /**
     * Set to this in onCreate and passed to CategoryAdapter; null before that.
     */
    public SeeAllWatchFacesActivity context;
    public String categoryName = "";
    /**
     * Page number sent with the first API request; starts at 1.
     */
    public int currentPage = 1;
    /**
     * Upper page bound that onCreate compares with currentPage.
     */
    public int pageLimit = 10;
    public GridLayoutManager gridLayoutManager;

    public CategoryAdapter adapter;
    /**
     * onCreate never sets isLoading; it sets isLastPage true only when currentPage exceeds
     * pageLimit.
     */
    public boolean isLoading;
    public boolean isLastPage;
    /**
     * Copied from the INTENT_EXTRA_FROM_FIRST_PAGE extra; decides between the API request and the
     * passed list.
     */
    public boolean fromFirstPage;


    /**
     * Returns the binding or throws UninitializedPropertyAccessException via Intrinsics; throw
     * null only closes the branch.
     */
    public final NotificationItemBinding getBinding() {
        NotificationItemBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Also reached from onOptionsItemSelected when the home item is chosen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This line will get the action bar control
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Window insetsBuild = this.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(insetsBuild, insetsBuild.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // here the whole code for updating the layout views
        View root = getLayoutInflater().inflate(R.layout.activity_see_all, null, false);
        // Holds the id of the first missing view; each else branch sets it before the throw at the
        // end.
        int appbar = R.id.appbar;

        FrameLayout appbarView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.appbar);
        if (appbarView != null) {
            FrameLayout fp_ads = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_ads);
            if (fp_ads != null) {

                ImageView iv_back = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_back);
                if (iv_back != null) {

                    TextView logo_maker = (TextView) ViewBindings.findChildViewById(root, R.id.logo_maker);
                    if (logo_maker != null) {

                        RecyclerView rv_watch_faces = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_watch_faces);
                        if (rv_watch_faces != null) {

                            View view = ViewBindings.findChildViewById(root, R.id.view);
                            if (view != null) {

                                // Assembled field by field instead of through a constructor; all
                                // six views are known to be non-null here.
                                binding = new NotificationItemBinding();
                                binding.root = (ConstraintLayout) root;

                                binding.appBar = appbarView;
                                binding.adsFrame = fp_ads;
                                binding.backButton = iv_back;
                                binding.title = logo_maker;
                                binding.list = rv_watch_faces;
                                binding.view = view;

                                // if data is coming from the first page then call api
                                // otherwise will use data and show on the RecyclerView
                                setContentView((ConstraintLayout) getBinding().root);
                                // Runs after setContentView, so the ad frame is already in the
                                // window's view hierarchy.
                                AdManager.loadAd(this, this, (FrameLayout) getBinding().adsFrame);

                                context = this;
                                // A missing extra counts as false.
                                if (getIntent().getBooleanExtra("INTENT_EXTRA_FROM_FIRST_PAGE", false)) {
                                    fromFirstPage = true;
                                } else {
                                    fromFirstPage = false;
                                    // Returns null when the extra is absent, and checkNotNull then
                                    // throws NullPointerException, so callers that do not set the
                                    // first-page flag must send INTENT_EXTRA_ALL.
                                    ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("INTENT_EXTRA_ALL");
                                    Intrinsics.checkNotNull(parcelableArrayListExtra);
                                    items = parcelableArrayListExtra;

                                }
                                // String.valueOf turns a missing extra into the text "null". That
                                // text then appears as the title and, on the API path, is sent as
                                // the category.
                                categoryName = String.valueOf(getIntent().getStringExtra("INTENT_EXTRA_CATEGORY_NAME_KEY"));
                                ((TextView) getBinding().title).setText(categoryName);         // set the text

                                // Span count 2 gives two items per row; the same manager is later
                                // handed to PaginationScrollListener.
                                gridLayoutManager = new GridLayoutManager(this, 2);
                                // set the grid manager on the RecyclerView
                                ((RecyclerView) getBinding().list).setLayoutManager(gridLayoutManager);

                                // check for the data source
                                // either data is coming from API or it is coming from another activity

                                adapter = new CategoryAdapter(context, new SeeAllActivityHolder(this));
                                ((RecyclerView) getBinding().list).setAdapter(adapter);
                                ((RecyclerView) getBinding().list).scheduleLayoutAnimation();

                                // If data is coming from the first then call API

                                if (fromFirstPage) {
                                    // check if data from first page call API
                                    RetrofitInstance.INSTANCE.getInstance().create(SeeAllAPIRequest.class)
                                            .getSeeAllData("", "showTemplateByCategory", currentPage, categoryName).enqueue(new WatchFaceFetchCallback(this, 0));

                                } else {
                                    // If data is not coming from the API then just show data on the list
                                    // below logic use for the pagination, like add and limit
                                    adapter.addItems(items);

                                    // Logs the number of passed items at error level under the tag
                                    // isLastPage.
                                    Log.e("isLastPage", "loadMoreItems: " + items.size());
                                    // With the initial values, 1 <= 10 holds, so the loading
                                    // footer is shown; isLastPage is set only if currentPage
                                    // starts above pageLimit.
                                    if (currentPage <= pageLimit) {
                                        adapter.showLoading();
                                    } else {
                                        isLastPage = true;
                                    }
                                }

                                // add the scroller on the list to perform Pagination
                                ((RecyclerView) getBinding().list).addOnScrollListener(new PaginationScrollListener(this, gridLayoutManager));

                                // when user click on the back button then simply close the activity
                                ((ImageView) getBinding().backButton).setOnClickListener(v -> finish());

                                return;

                            } else {
                                appbar = R.id.view;
                            }
                        } else {
                            appbar = R.id.rv_watch_faces;
                        }
                    } else {
                        appbar = R.id.logo_maker;
                    }
                } else {
                    appbar = R.id.iv_back;
                }
            } else {
                appbar = R.id.fl_ads;
            }
        } else {
            appbar = R.id.appbar;
        }
        // getResourceName gives the full package:type/entry name of the missing view for the
        // message.
        String missingId = root.getResources().getResourceName(appbar);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        // Throws NullPointerException if the framework passes a null item.
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the Up button; it routes to onBackPressed, and the default handling
        // below still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {

        super.onResume();
        // Rebinds every row each time the screen resumes. adapter is set in onCreate, which
        // completes before onResume whenever it does not throw.
        adapter.notifyDataSetChanged();

    }
}
