/*
 * Results screen that loads templates for the term passed in the "category_name" extra into a
 * staggered grid. onCreate binds the views and sets up the adapter, the scroll and swipe
 * listeners, the stored term and the title, then calls refreshTemplates(false). refreshTemplates
 * checks the connection and either calls fetchTemplates or switches to the no-internet layout.
 * fetchTemplates shows the main layout, starts the spinner and enqueues a FetchTemplates.php
 * request for currentPage. The reply goes to ResponseCallback, which the Retrofit callback
 * executor runs on the main thread.
 */
package digitalclock.wallplive.dispaod.searchclass.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.editor.util.EditorUtils;
import app.wallpaper.ui.ResponseCallback;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.api.RetrofitInstance;
import digitalclock.wallplive.dispaod.api.TemplateAPIRequest;
import digitalclock.wallplive.dispaod.mydata.FetchData;

import androidx.appcompat.app.AppCompatActivity;
import receivers.IndexedTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import suggestions.SuggestionAdapter;

import listeners.SearchMainClickListener;
import listeners.TemplateRefreshListener;
import listeners.TemplateScrollListener;

public class SearchMainActivity extends AppCompatActivity {
    public final String TAG = this.getClass().getSimpleName();
    public FetchData templateData;
    /**
     * This same list object is given to the adapter in onCreate; it starts empty.
     */
    public final ArrayList templates = new ArrayList();
    public SuggestionAdapter templateAdapter;
    /**
     * The most recently enqueued request; each fetchTemplates call replaces it.
     */
    public Call templateCall;
    public boolean isLoading = false;
    public int visibleItemCount;
    public int totalItemCount;
    public int lastItemCount;
    /**
     * Page number sent as currentpage, so the first request asks for page 1.
     */
    public int currentPage = 1;
    /**
     * Sent as search_tag; it stays empty when the launching intent has no category_name extra.
     */
    public String categoryName = "";
    public SwipeRefreshLayout swipeRefresh;
    public ConstraintLayout notFoundLayout;
    public ConstraintLayout mainLayout;
    public ConstraintLayout noInternetLayout;
    /**
     * Static, so it is built on the first fetch and then shared by every instance of this
     * activity.
     */
    public static Retrofit retrofit;

    /**
     * isScroll goes to fetchTemplates and to the task given to the connectivity check. When the
     * check returns false, the spinner stops and only the no-internet layout stays visible. Each
     * layout is changed only when it is in the opposite state.
     */
    public final void refreshTemplates(boolean isScroll) {
        if (EditorUtils.checkInternetAndShowDialog(this, false, false, new IndexedTask(6, this, isScroll))) {
            fetchTemplates(isScroll);
        } else {
            swipeRefresh.setRefreshing(false);
            if (mainLayout.getVisibility() == View.VISIBLE) {
                mainLayout.setVisibility(View.GONE);
            }
            if (notFoundLayout.getVisibility() == View.VISIBLE) {
                notFoundLayout.setVisibility(View.GONE);
            }
            if (noInternetLayout.getVisibility() == View.GONE) {
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows only the main layout and turns the spinner on before the request. This method never
     * turns the spinner off.
     */
    public final void fetchTemplates(boolean isScroll) {
        if (notFoundLayout.getVisibility() == View.VISIBLE) {
            notFoundLayout.setVisibility(View.GONE);
        }
        if (noInternetLayout.getVisibility() == View.VISIBLE) {
            noInternetLayout.setVisibility(View.GONE);
        }
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
        swipeRefresh.setRefreshing(true);
        // Uses the same settings as RetrofitInstance: no logging, the shared base URL, Gson, and
        // callbacks posted to the main looper. It still builds its own client and Retrofit object,
        // on the first fetch only.
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = (new okhttp3.OkHttpClient.Builder()).addInterceptor(logging).build();
            retrofit = (new retrofit2.Retrofit.Builder())
                    .client(client)
                    .baseUrl(RetrofitInstance.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }

        TemplateAPIRequest wallpaperByCategoryAPIRequest = retrofit.create(TemplateAPIRequest.class);
        Log.e("onResponse", "category_name: " + categoryName);

        // Concatenating with "" turns a null name into the text "null"; tag is always
        // "showAllTemplate".
        this.templateCall = wallpaperByCategoryAPIRequest.repoGetTemplate(categoryName + "", "showAllTemplate",
                currentPage);
        Call call0 = templateCall;
        // isScroll is passed on to the callback that handles the reply.
        ResponseCallback callback = new ResponseCallback(2, this, isScroll);
        call0.enqueue(callback);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        Window window = this.getWindow();
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        this.setContentView(R.layout.activity_template_by_category);
        View view = this.findViewById(R.id.iv_back);
        ((ImageView) view).setOnClickListener(new SearchMainClickListener(this, 0));


        View otherView = this.findViewById(R.id.tv_title);
        TextView titleView = (TextView) otherView;
        view = this.findViewById(R.id.rvStaggered);
        RecyclerView recyclerView = (RecyclerView) view;
        otherView = this.findViewById(R.id.swipeMain);
        swipeRefresh = (SwipeRefreshLayout) otherView;
        view = this.findViewById(R.id.cl_not_found);
        notFoundLayout = (ConstraintLayout) view;
        view = this.findViewById(R.id.cl_no_internet);
        noInternetLayout = (ConstraintLayout) view;
        otherView = this.findViewById(R.id.cl_main);
        mainLayout = (ConstraintLayout) otherView;
        view = this.findViewById(R.id.btn_internet_retry);
        View btnRetry = (TextView) view;
        view = this.findViewById(R.id.btn_go_back);
        View btnGoBack = (TextView) view;
        ((TextView) btnRetry).setOnClickListener(new SearchMainClickListener(this, 1));
        ((TextView) btnGoBack).setOnClickListener(new SearchMainClickListener(this, 2));

        Log.e("onResponse", "onCreate: " + this.templates.size());
        // The adapter and the swipe listener each get their own TemplateRefreshListener.
        this.templateAdapter = new SuggestionAdapter(this, this.templates, new TemplateRefreshListener(this), 1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this.templateAdapter);
        recyclerView.setHasFixedSize(false);
        // The layout manager comes from the layout file, and any other manager type would fail
        // this cast. GAP_HANDLING_NONE stops the staggered grid from moving items between spans to
        // close gaps.
        RecyclerView.LayoutManager mLayout = recyclerView.getLayoutManager();
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) mLayout;
        if (manager != null) {
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        // The scroll listener receives the manager, which is null if the layout file sets none.
        recyclerView.addOnScrollListener(new TemplateScrollListener(this, manager, 0));
        swipeRefresh.setOnRefreshListener(new TemplateRefreshListener(this));
        Intent intent = this.getIntent();
        // categoryName must be set before refreshTemplates, which sends it as search_tag. Without
        // the extra, the title keeps its layout text and an empty term is sent.
        if (intent.hasExtra("category_name")) {
            view = titleView;
            String category_name = intent.getStringExtra("category_name");
            Log.e("category_name", "onCreate: " + category_name);
            this.categoryName = category_name;
            ((TextView) view).setText(this.categoryName);
        }

        // First load, so isScroll is false.
        this.refreshTemplates(false);

    }




}
