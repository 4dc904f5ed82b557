package app.handlers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import digitalclock.wallplive.dispaod.activities.SeeAllWatchFacesActivity;

import app.listeners.BaseScrollListener;

/**
 * The constructor overload sets the mode: 0 for the category list with a linear layout, 1 for
 * watch faces with a grid.
 */
public final class PaginationScrollListener extends BaseScrollListener {
	public final int mode;
	public final androidx.appcompat.app.AppCompatActivity activity;

	public PaginationScrollListener(AllCategoryMainWallpaperActivity activity, LinearLayoutManager linearLayoutManager) {
		this.mode = 0;
		this.activity = activity;
		// layoutManager is inherited from BaseScrollListener.
		this.layoutManager = linearLayoutManager;
	}

	public PaginationScrollListener(SeeAllWatchFacesActivity activity, GridLayoutManager gridLayoutManager) {
		this.mode = 1;
		this.activity = activity;
		this.layoutManager = gridLayoutManager;
	}
}
