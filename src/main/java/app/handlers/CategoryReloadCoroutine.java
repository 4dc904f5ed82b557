/*
 * Rebuilds the category screen's wallpaper list from the files under its preview path and installs
 * the result on the activity.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;

import app.support.AppUtils;

import java.util.ArrayList;

public final class CategoryReloadCoroutine extends la.i_2 implements ra.e_2 {
	public final AllCategoryMainWallpaperActivity activity;

	public CategoryReloadCoroutine(AllCategoryMainWallpaperActivity activity, ja.e_2 continuation2) {
		super(2, continuation2);
		this.activity = activity;
	}

	@Override
	public final ja.e_2 create(Object obj, ja.e_2 continuation2) {
		// The first argument is not used; each call returns a fresh instance bound to the given
		// continuation.
		return new CategoryReloadCoroutine(activity, continuation2);
	}

	@Override
	public final Object f(Object obj, Object obj2) {
		// Builds a fresh instance through create and runs its body at once, returning the same
		// value it passed in.
		CategoryReloadCoroutine coroutineVCT = (CategoryReloadCoroutine) create((bb.y_2) obj, (ja.e_2) obj2);
		ga.m_2 unit = ga.m_2.a;
		coroutineVCT.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ka.a_2 coroutineSingletons = ka.a_2.COROUTINE_SUSPENDED;
		com.bumptech.glide.d_2.P(obj);
		AllCategoryMainWallpaperActivity activity = this.activity;
		// Clearing first also empties the old list object, so any other holder of that reference
		// sees it empty even though a new list is installed below.
		activity.wallpaperList.clear();
		ArrayList dirImg = AppUtils.listFilesInDirectory(activity.previewPath, true);
		ArrayList arrayList = new ArrayList();
		ha.n_2.P(dirImg, arrayList);
		activity.wallpaperList = arrayList;
		return ga.m_2.a;
	}
}
