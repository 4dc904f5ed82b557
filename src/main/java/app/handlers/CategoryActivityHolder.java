/*
 * Holds a reference to the category wallpaper screen and has no behaviour of its own.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;

public final class CategoryActivityHolder {
	public final AllCategoryMainWallpaperActivity activity;

	public CategoryActivityHolder(AllCategoryMainWallpaperActivity activity) {
		this.activity = activity;
	}
}
