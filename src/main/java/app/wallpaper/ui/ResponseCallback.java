/*
 * Handles Retrofit results for three screens, chosen by kind: 0 loads background templates into a
 * TemplateFragment, 1 loads sticker templates into a TemplateFragment, and any other value loads
 * search results into a SearchMainActivity. The target object is cast to the screen type on every
 * call, so kind and target must be paired when the callback is built, or a ClassCastException
 * follows. On success each branch stores the parsed body on the target, appends items to the
 * target's list and notifies its adapter. On failure or an unusable body it swaps the list for a
 * not-found layout. Every path stops the swipe-refresh spinner.
 */
package app.wallpaper.ui;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.mydata.FetchData;
import digitalclock.wallplive.dispaod.searchclass.activities.SearchMainActivity;

import app.wallpaper.callbacks.ContinueCallback;
import app.wallpaper.callbacks.MultiCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.recyclerview.widget.DefaultItemAnimator;

import cydetec.waeditor.wamaker.newadd.background.CatDataItem;
import cydetec.waeditor.wamaker.newadd.background.WABackgroundTemplatesMyCategoryModel;
import cydetec.waeditor.wamaker.newadd.sticker.WAStickerTemplatesByCategoryModel;

public final class ResponseCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0 for backgrounds, 1 for stickers, and anything else
     * for search, which decides how target is cast.
     */
    public final int kind;
    /**
     * The screen that receives results: a TemplateFragment for kinds 0 and 1, and a
     * SearchMainActivity for every other kind.
     */
    public final Object target;
    /**
     * When true, the target's existing items are dropped before the new page is added, as on the
     * first load started from TemplateFragment.onCreateView.
     */
    public final boolean clearFirst;

    public ResponseCallback(int kind, Object target, boolean clearFirst) {
        this.kind = kind;
        this.target = target;
        this.clearFirst = clearFirst;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // Kinds 0 and 1 fail the same way: the grid is hidden (8 is View.GONE), the not-found
        // layout is shown (0 is View.VISIBLE) and the spinner is stopped.
        switch (this.kind) {
            case 0:
                TemplateFragment templateFragment = (TemplateFragment) this.target;
                ((RecyclerView) templateFragment.binding.recyclerView).setVisibility(8);
                ((ConstraintLayout) templateFragment.binding.notFoundLayout).setVisibility(0);
                ((SwipeRefreshLayout) templateFragment.binding.swipeRefresh).setRefreshing(false);
                call.cancel();
                Log.e("error", " t :: " + t.getMessage());
                break;
            case 1:
                TemplateFragment templateFragment2 = (TemplateFragment) this.target;
                ((RecyclerView) templateFragment2.binding.recyclerView).setVisibility(8);
                ((ConstraintLayout) templateFragment2.binding.notFoundLayout).setVisibility(0);
                ((SwipeRefreshLayout) templateFragment2.binding.swipeRefresh).setRefreshing(false);
                call.cancel();
                Log.e("error", " t :: " + t.getMessage());
                break;
            default:
                // Search failures keep the results already on screen when a later page fails, and
                // switch to the not-found layout only for the first page.
                SearchMainActivity mainActivity = (SearchMainActivity) this.target;
                Log.e(mainActivity.TAG, "onResponse: fail");
                call.cancel();
                mainActivity.swipeRefresh.setRefreshing(false);
                // Example: with currentPage 3 only the no-internet view is hidden, so earlier
                // results stay visible; with currentPage 1 (or 0) the main layout is also hidden
                // and not-found is shown.
                if (mainActivity.currentPage > 1) {
                    if (mainActivity.noInternetLayout.getVisibility() == View.VISIBLE) {
                        mainActivity.noInternetLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (mainActivity.noInternetLayout.getVisibility() == View.VISIBLE) {
                        mainActivity.noInternetLayout.setVisibility(View.GONE);
                    }
                    if (mainActivity.mainLayout.getVisibility() == View.VISIBLE) {
                        mainActivity.mainLayout.setVisibility(View.GONE);
                    }
                    if (mainActivity.notFoundLayout.getVisibility() == View.GONE) {
                        mainActivity.notFoundLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The progress view is looked up by id on each failure and hidden in both page
                // cases.
                mainActivity.findViewById(R.id.progress_load).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Kinds 0 and 1 follow the same steps for backgrounds and stickers; the default kind
        // appends search results without any filtering.
        switch (this.kind) {
            case 0:
                // Only a 2xx response with a parsed body is used; anything else falls through to
                // the not-found layout near the end of this case.
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing happens before the new body is examined, so a refresh that returns
                    // an error or an empty page still leaves the list empty.
                    if (clearFirst) {
                        ((TemplateFragment) target).backgroundItems.clear();
                        if (((TemplateFragment) target).backgroundAdapter != null) {
                            ((TemplateFragment) target).backgroundAdapter.notifyDataSetChanged();
                        }
                    }
                    TemplateFragment templateFragment = (TemplateFragment) target;
                    // The whole body is kept on the fragment, because hasMorePages later reads its
                    // total page count from this field.
                    templateFragment.backgroundModel = (WABackgroundTemplatesMyCategoryModel) response.body();

                    // Both a false error flag and the exact message text Success are required. An
                    // empty data list passes this test but adds nothing and leaves the grid
                    // visible rather than showing not-found.
                    if (!templateFragment.backgroundModel.isError() && templateFragment.backgroundModel.getMessage().equals("Success")) {
                        if (templateFragment.backgroundModel.getAlldata() != null && !templateFragment.backgroundModel.getAlldata().isEmpty()) {
                            TemplateFragment templateFragment2 = (TemplateFragment) target;
                            for (int i = 0; i < templateFragment2.backgroundModel.getAlldata().size(); i++) {
                                CatDataItem currentItem = (CatDataItem) templateFragment2.backgroundModel.getAlldata().get(i);
                                // Only entries whose active flag is the string "1" are kept, so a
                                // page of 10 entries with 3 inactive adds 7 rows.
                                if (currentItem.getBgActive().equals("1")) {
                                    templateFragment2.backgroundItems.add(currentItem);
                                }
                            }
                            TemplateFragment templateFragment3 = (TemplateFragment) target;
                            // An existing adapter is pointed at the same list and notified.
                            // Otherwise an adapter is built once here and attached to the grid.
                            if (templateFragment3.backgroundAdapter != null) {
                                int currentPosition = templateFragment3.backgroundAdapter.getItemCount();
                                TemplateFragment templateFragment4 = (TemplateFragment) target;
                                templateFragment4.backgroundAdapter.items = (templateFragment4.backgroundItems);
                                templateFragment4.backgroundAdapter.notifyDataSetChanged();
                                TemplateFragment templateFragment5 = (TemplateFragment) target;
                                templateFragment5.backgroundAdapter.notifyItemRangeInserted(currentPosition, templateFragment5.backgroundItems.size());
                            } else {
                                TemplateFragment templateFragment6 = (TemplateFragment) target;
                                // The new adapter uses view type 0, so it inflates background rows
                                // and casts every item to the background CatDataItem. Its
                                // ContinueCallback wraps this same fragment.
                                templateFragment6.backgroundAdapter = new TemplateAdapter(templateFragment6.getActivity(), templateFragment6.backgroundItems, new ContinueCallback((TemplateFragment) this.target), 0);
                                ((RecyclerView) ((TemplateFragment) target).binding.recyclerView).setItemAnimator(new DefaultItemAnimator());
                                ((RecyclerView) ((TemplateFragment) target).binding.recyclerView).setAdapter(((TemplateFragment) target).backgroundAdapter);
                                ((RecyclerView) ((TemplateFragment) target).binding.recyclerView).setHasFixedSize(true);
                                ((TemplateFragment) target).backgroundAdapter.clearSelection();
                                TemplateFragment templateFragment7 = (TemplateFragment) target;
                                templateFragment7.backgroundAdapter.items = (templateFragment7.backgroundItems);
                                TemplateFragment templateFragment8 = (TemplateFragment) target;
                                templateFragment8.backgroundAdapter.notifyDataSetChanged();
                                ((RecyclerView) ((TemplateFragment) target).binding.recyclerView).scheduleLayoutAnimation();
                            }
                        }
                    } else {
                        // The server answered but reported an error or a different message, so the
                        // grid is replaced by the not-found layout.
                        TemplateFragment templateFragment9 = (TemplateFragment) target;
                        ((RecyclerView) templateFragment9.binding.recyclerView).setVisibility(8);
                        ((ConstraintLayout) templateFragment9.binding.notFoundLayout).setVisibility(0);
                    }
                } else {
                    TemplateFragment templateFragment10 = (TemplateFragment) target;
                    ((RecyclerView) templateFragment10.binding.recyclerView).setVisibility(8);
                    ((ConstraintLayout) templateFragment10.binding.notFoundLayout).setVisibility(0);
                }
                ((SwipeRefreshLayout) ((TemplateFragment) target).binding.swipeRefresh).setRefreshing(false);
                break;
            // Same flow as kind 0, but it fills stickerItems and stickerAdapter from the sticker
            // model.
            case 1:
                if (response.isSuccessful() && response.body() != null) {
                    if (clearFirst) {
                        ((TemplateFragment) target).stickerItems.clear();
                        if (((TemplateFragment) target).stickerAdapter != null) {
                            ((TemplateFragment) target).stickerAdapter.notifyDataSetChanged();
                        }
                    }
                    TemplateFragment templateFragment11 = (TemplateFragment) target;
                    templateFragment11.stickerModel = (WAStickerTemplatesByCategoryModel) response.body();
                    if (!templateFragment11.stickerModel.isError() && templateFragment11.stickerModel.getMessage().equals("Success")) {
                        if (templateFragment11.stickerModel.getAlldata() != null && !templateFragment11.stickerModel.getAlldata().isEmpty()) {
                            TemplateFragment templateFragment12 = (TemplateFragment) target;
                            for (int i = 0; i < templateFragment12.stickerModel.getAlldata().size(); i++) {
                                cydetec.waeditor.wamaker.newadd.sticker.CatDataItem object = (cydetec.waeditor.wamaker.newadd.sticker.CatDataItem) templateFragment12.stickerModel.getAlldata().get(i);
                                // Stickers use their own active flag, which is also compared with
                                // the string "1".
                                if (object.getStickerActive().equals("1")) {
                                    templateFragment12.stickerItems.add(object);
                                }
                            }
                            TemplateFragment templateFragment13 = (TemplateFragment) target;
                            if (templateFragment13.stickerAdapter != null) {
                                int previousCount = templateFragment13.stickerAdapter.getItemCount();
                                TemplateFragment templateFragment14 = (TemplateFragment) target;
                                templateFragment14.stickerAdapter.items = (templateFragment14.stickerItems);
                                templateFragment14.stickerAdapter.notifyDataSetChanged();
                                TemplateFragment templateFragment15 = (TemplateFragment) target;
                                templateFragment15.stickerAdapter.notifyItemRangeInserted(previousCount, templateFragment15.stickerItems.size());
                            } else {
                                TemplateFragment templateFragment16 = (TemplateFragment) target;
                                // The sticker adapter uses view type 1 and a MultiCallback built
                                // with this fragment and 13.
                                templateFragment16.stickerAdapter = new TemplateAdapter(templateFragment16.getActivity(), templateFragment16.stickerItems, new MultiCallback((TemplateFragment) target, 13), 1);
                                ((RecyclerView) ((TemplateFragment) target).binding.recyclerView).setItemAnimator(new DefaultItemAnimator());
                                ((RecyclerView) ((TemplateFragment) target).binding.recyclerView).setAdapter(((TemplateFragment) target).stickerAdapter);
                                ((RecyclerView) ((TemplateFragment) target).binding.recyclerView).setHasFixedSize(true);
                                ((TemplateFragment) target).stickerAdapter.clearSelection();
                                TemplateFragment templateFragment17 = (TemplateFragment) target;
                                templateFragment17.stickerAdapter.items = (templateFragment17.stickerItems);
                                TemplateFragment templateFragment18 = (TemplateFragment) target;
                                templateFragment18.stickerAdapter.notifyDataSetChanged();
                                ((RecyclerView) ((TemplateFragment) target).binding.recyclerView).scheduleLayoutAnimation();
                            }
                        }
                    } else {
                        TemplateFragment templateFragment19 = (TemplateFragment) target;
                        ((RecyclerView) templateFragment19.binding.recyclerView).setVisibility(8);
                        ((ConstraintLayout) templateFragment19.binding.notFoundLayout).setVisibility(0);
                    }
                } else {
                    TemplateFragment templateFragment20 = (TemplateFragment) target;
                    ((RecyclerView) templateFragment20.binding.recyclerView).setVisibility(8);
                    ((ConstraintLayout) templateFragment20.binding.notFoundLayout).setVisibility(0);
                }
                ((SwipeRefreshLayout) ((TemplateFragment) target).binding.swipeRefresh).setRefreshing(false);
                break;
            default:
                // Search results are appended as received, without the active filter used for
                // templates.
                if (response.isSuccessful() && response.body() != null) {
                    // On clearFirst, the adapter is told that every current row is removed, using
                    // the count read before templates is emptied.
                    if (clearFirst) {
                        ((SearchMainActivity) target).templateAdapter.notifyItemRangeRemoved(0, ((SearchMainActivity) target).templateAdapter.getItemCount());
                        ((SearchMainActivity) target).templates.clear();
                    }
                    ((SearchMainActivity) target).templateData = (FetchData) response.body();
                    // size is the row count before appending and becomes the start of the inserted
                    // range. For example, 20 rows before and 30 after notifies the range (20, 10).
                    int size = ((SearchMainActivity) target).templateAdapter.getItemCount();
                    Log.e("onResponse", "onResponse: " + ((SearchMainActivity) target).templateData.getAlldata().size());
                    ((SearchMainActivity) target).templates.addAll(((SearchMainActivity) target).templateData.getAlldata());
                    Log.e("onResponse", "onResponse------: " + ((SearchMainActivity) target).templates.size());
                    ((SearchMainActivity) target).templateAdapter.notifyItemRangeInserted(size, ((SearchMainActivity) target).templateAdapter.getItemCount() - size);
                    ((SearchMainActivity) target).swipeRefresh.setRefreshing(false);
                } else {
                    ((SearchMainActivity) target).swipeRefresh.setRefreshing(false);
                    // A failed or empty-body response hides the no-internet and main layouts and
                    // shows not-found whatever page was asked for, unlike onFailure, which keeps
                    // earlier pages.
                    if (((SearchMainActivity) target).noInternetLayout.getVisibility() == View.VISIBLE) {
                        ((SearchMainActivity) target).noInternetLayout.setVisibility(View.GONE);
                    }
                    if (((SearchMainActivity) target).mainLayout.getVisibility() == View.VISIBLE) {
                        ((SearchMainActivity) target).mainLayout.setVisibility(View.GONE);
                    }
                    if (((SearchMainActivity) target).notFoundLayout.getVisibility() == View.GONE) {
                        ((SearchMainActivity) target).notFoundLayout.setVisibility(View.VISIBLE);
                    }
                }
                ((SearchMainActivity) target).findViewById(R.id.progress_load).setVisibility(View.GONE);
                break;

        }
    }
}
