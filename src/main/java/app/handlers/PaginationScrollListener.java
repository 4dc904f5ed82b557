/*
 * Loads further pages as a list is scrolled to its end, for either the home category screen or the
 * see-all watch faces screen. The constructor used fixes the mode and layout manager. onScrolled
 * checks the scroll position, then the screen's own pending and page counters. Only then does it
 * bump the page and send the Retrofit request whose callback appends the results.
 */
package app.handlers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.multi.dispatch.DispatchHandler;

import digitalclock.wallplive.dispaod.api.MainAPIRequest;
import digitalclock.wallplive.dispaod.api.RetrofitInstance;
import digitalclock.wallplive.dispaod.api.SeeAllAPIRequest;

import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import digitalclock.wallplive.dispaod.activities.SeeAllWatchFacesActivity;

import app.listeners.BaseScrollListener;

public final class PaginationScrollListener extends BaseScrollListener {
	/**
	 * 0 for AllCategoryMainWallpaperActivity and 1 for SeeAllWatchFacesActivity; onScrolled casts
	 * activity to the matching type.
	 */
	public final int mode;
	public final androidx.appcompat.app.AppCompatActivity activity;

	public PaginationScrollListener(AllCategoryMainWallpaperActivity activity, LinearLayoutManager linearLayoutManager) {
		this.mode = 0;
		this.activity = activity;
		this.layoutManager = linearLayoutManager;
	}

	public PaginationScrollListener(SeeAllWatchFacesActivity activity, GridLayoutManager gridLayoutManager) {
		this.mode = 1;
		this.activity = activity;
		this.layoutManager = gridLayoutManager;
	}

	/**
	 * Asks for the next page once the last rows come into view: mode 0 the next page of home
	 * categories (DispatchHandler kind 1), mode 1 the next page of the category's watch faces
	 * (WatchFaceFetchCallback mode 1). Nothing is asked while a page is pending or after the last
	 * page.
	 */
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// GridLayoutManager extends LinearLayoutManager, so this cast holds for both constructors.
		LinearLayoutManager manager = (LinearLayoutManager) this.layoutManager;
		int visible = manager.getChildCount();
		int total = manager.getItemCount();
		int first = manager.findFirstVisibleItemPosition();
		// Proceeds only on a downward scroll that reaches the end. With 10 children shown from
		// position 40 of 50 items, 10 + 40 = 50 is not below 50, so loading continues; from
		// position 39 it returns.
		if (dy <= 0 || first < 0 || visible + first < total) {
			return;
		}
		switch (mode) {
			case 0: {
				AllCategoryMainWallpaperActivity home = (AllCategoryMainWallpaperActivity) activity;
				if (home.isRequestPending() || home.isFirstLoad() || home.getPageNumber() >= home.getPageSize()) {
					return;
				}
				// The flag and page are set before the call, so later scroll events skip until
				// DispatchHandler handles the reply, and the request carries the new page number.
				home.setRequestPending(true);
				home.setPageNumber(home.getPageNumber() + 1);
				RetrofitInstance.INSTANCE.getInstance().create(MainAPIRequest.class)
						.repoGetMainCategory("", "showAllTemplateCategory", home.getPageNumber())
						.enqueue(new DispatchHandler(home, 1));
				return;
			}
			default: {
				SeeAllWatchFacesActivity seeAll = (SeeAllWatchFacesActivity) activity;
				if (seeAll.isLoading || seeAll.isLastPage || seeAll.currentPage >= seeAll.pageLimit) {
					return;
				}
				// Same ordering here; WatchFaceFetchCallback mode 1 clears isLoading when the page
				// arrives.
				seeAll.isLoading = true;
				seeAll.currentPage++;
				RetrofitInstance.INSTANCE.getInstance().create(SeeAllAPIRequest.class)
						.getSeeAllData("", "showTemplateByCategory", seeAll.currentPage, seeAll.categoryName)
						.enqueue(new WatchFaceFetchCallback(seeAll, 1));
			}
		}
	}
}
