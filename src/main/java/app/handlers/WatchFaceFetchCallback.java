/*
 * Applies Retrofit replies for the see-all watch faces screen: mode 0 for the first page, mode 1
 * for each further page requested by PaginationScrollListener. Both modes take pageLimit from the
 * reply and append the items to the adapter and to activity.items. Each then either shows a
 * loading row or marks the list as on its last page. Failures are only printed.
 */
package app.handlers;

import android.util.Log;

import digitalclock.wallplive.dispaod.activities.SeeAllWatchFacesActivity;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;
import digitalclock.wallplive.dispaod.mydata.FetchData;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.CategoryAdapter;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WatchFaceFetchCallback implements Callback {
	public final int mode;
	public final SeeAllWatchFacesActivity activity;

	public WatchFaceFetchCallback(SeeAllWatchFacesActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onFailure(Call call, Throwable th) {
		switch (this.mode) {
			case 0:
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(th, "t");
				th.printStackTrace();
				break;
			default:
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(th, "t");
				th.printStackTrace();
				break;
		}
	}

	@Override
	public final void onResponse(Call call, Response response) {
		int i = this.mode;
		SeeAllWatchFacesActivity activity = this.activity;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				// Retrofit gives a null body for a non-2xx reply, so such a reply throws
				// NullPointerException here; totalpage must also be present.
				FetchData fetchData = (FetchData) response.body();
				Intrinsics.checkNotNull(fetchData);
				Integer totalpage = fetchData.getTotalpage();
				Intrinsics.checkNotNull(totalpage);
				activity.pageLimit = totalpage;
				// One copied list is appended to both the adapter and activity.items, so the two
				// receive the same page.
				List<CatDataItem> pageItems = CollectionsKt.toList(fetchData.getAlldata());
				CategoryAdapter adapter = activity.adapter;
				if (adapter != null) {
					Intrinsics.checkNotNull(pageItems);
					adapter.addItems(pageItems);
					activity.items.addAll(pageItems);
					Log.e("suggestionArrList", "loadMoreItems: " + pageItems.size());
					// While currentPage is below pageLimit, a loading row is shown.
					// Otherwise the list is marked as on its last page.
					if (activity.currentPage < activity.pageLimit) {
						CategoryAdapter adapter2 = activity.adapter;
						if (adapter2 != null) {
							adapter2.showLoading();
							return;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("adapter");
							throw null;
						}
					}
					// With currentPage 1 and totalpage 3 a loading row is shown; with totalpage 1,
					// this line is reached.
					activity.isLastPage = true;
					return;
				}
				// Reached when the adapter was never set: throws
				// UninitializedPropertyAccessException instead of dropping the page.
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			default:
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				CategoryAdapter adapter3 = activity.adapter;
				if (adapter3 != null) {
					adapter3.showProgress = false;
					ArrayList arrayList = adapter3.items;
					Intrinsics.checkNotNull(arrayList);
					// Drops the final adapter entry when it is non-null and reports one row
					// removed at that position; an empty list gives index -1 and get throws.
					int size = arrayList.size() - 1;
					if (((CatDataItem) arrayList.get(size)) != null) {
						arrayList.remove(size);
						adapter3.notifyItemRangeRemoved(size, 1);
					}
					// isLoading is cleared before the body is read, so paging can resume on the
					// next scroll even if this reply then throws.
					activity.isLoading = false;
					FetchData fetchData2 = (FetchData) response.body();
					Intrinsics.checkNotNull(fetchData2);
					Integer totalpage2 = fetchData2.getTotalpage();
					Intrinsics.checkNotNull(totalpage2);
					activity.pageLimit = totalpage2;
					List<CatDataItem> moreItems = CollectionsKt.toList(fetchData2.getAlldata());
					ArrayList arrayList2 = activity.items;
					Intrinsics.checkNotNull(moreItems);
					arrayList2.addAll(moreItems);
					CategoryAdapter adapter4 = activity.adapter;
					if (adapter4 != null) {
						adapter4.addItems(moreItems);
						// Compares with inequality: currentPage 3 with pageLimit 3 marks the last
						// page, while currentPage 2 shows a loading row again.
						if (activity.currentPage != activity.pageLimit) {
							CategoryAdapter adapter5 = activity.adapter;
							if (adapter5 != null) {
								adapter5.showLoading();
								return;
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("adapter");
								throw null;
							}
						}
						activity.isLastPage = true;
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
		}
	}
}
